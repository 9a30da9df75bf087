/*
 * Connects MidnightSnackDetailActivity to its layout. It assigns the title, the watermark
 * container and the item list view to the activity's fields. It attaches debouncing click
 * listeners to back and rl_next that forward to limitClick. unbind reverses all of this once,
 * clearing the fields, the listeners and its own view references.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.LinItemContentLeftView;
import com.solnevex.park.function.R;

public class MidnightSnackDetailActivity_ViewBinding implements Unbinder {
  private MidnightSnackDetailActivity target;

  private View backView;

  private View rlNextView;

  @UiThread
  public MidnightSnackDetailActivity_ViewBinding(MidnightSnackDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidnightSnackDetailActivity_ViewBinding(final MidnightSnackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // The view class is checked here, so a layout with a different view class under
    // item_management_view throws when binding, not later in initView.
    target.mItemManagementView = Utils.findRequiredViewAsType(source, R.id.item_management_view, "field 'mItemManagementView'", LinItemContentLeftView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'limitClick'");
    rlNextView = view;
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
    MidnightSnackDetailActivity target = this.target;
    // target is set to null before anything else is cleared, so a second call fails at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewWaterMark = null;
    target.mItemManagementView = null;

    // The listeners are detached before the references are dropped, so rl_next and back stop
    // calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
