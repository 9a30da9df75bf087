/*
 * Connects SelectRepairListActivity's fields to views in a source view, or in its window's decor
 * view when only the activity is given. Each lookup fails with the quoted field name if the id is
 * absent or the view has another type. unbind clears the target first, so a second call throws. It
 * then nulls the four fields and detaches the back listener.
 */
package com.solnevex.funciton.view.repairphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.park.function.R;

/**
 * Binds the title, the list and its refresh layout and the more label; back goes to limitClick.
 */
public class SelectRepairListActivity_ViewBinding implements Unbinder {
  private SelectRepairListActivity target;

  /**
   * Held so unbind can remove the listener from the back view.
   */
  private View view_back;

  @UiThread
  public SelectRepairListActivity_ViewBinding(SelectRepairListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRepairListActivity_ViewBinding(final SelectRepairListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view_back = view;
    // The debouncing listener ignores a tap that comes right after another one, so a double tap
    // does not run limitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRepairListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mSwipeToLoadLayout = null;
    target.swipeTarget = null;
    target.more = null;

    view_back.setOnClickListener(null);
    view_back = null;
  }
}
