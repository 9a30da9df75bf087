/*
 * Connects a VisitWorkScanDetailActivity to its layout. The constructor looks up five views by id
 * into the activity's fields and routes taps on the back view to limitClick. unbind nulls those
 * fields and detaches that listener. The one-argument constructor searches the window's decor
 * view, so the activity's content view must be set before it runs.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;

/**
 * Binds the result list, its footer and refresh layout, the title and the watermark; back goes to
 * limitClick.
 */
public class VisitWorkScanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker that the binding is still
   * live.
   */
  private VisitWorkScanDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view_back;

  @UiThread
  public VisitWorkScanDetailActivity_ViewBinding(VisitWorkScanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitWorkScanDetailActivity_ViewBinding(final VisitWorkScanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view_back = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap reaches limitClick once.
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
    VisitWorkScanDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.viewWaterMark = null;

    // Detaching the listener drops its reference to the activity through the captured target.
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
