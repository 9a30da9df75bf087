/*
 * Connects MidnightSnackDataOutActivity to its views. The constructor looks up five required views
 * by id and assigns them to the activity's fields. It then finds the four clickable views and
 * gives each a DebouncingOnClickListener that forwards to limitClick. It keeps references to those
 * clickable views so unbind can detach their listeners; unbind clears the fields and references
 * and may run only once.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class MidnightSnackDataOutActivity_ViewBinding implements Unbinder {
  private MidnightSnackDataOutActivity target;

  private View backView;

  private View llAddView;

  private View rlStartTimeView;

  private View rlEndTimeView;

  @UiThread
  public MidnightSnackDataOutActivity_ViewBinding(MidnightSnackDataOutActivity target) {
    // This form searches from the window's decor view, so the activity's content view must already
    // be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidnightSnackDataOutActivity_ViewBinding(final MidnightSnackDataOutActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the string names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", EditText.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap on back, a
    // date row or the add row reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'limitClick'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'limitClick'");
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'limitClick'");
    rlEndTimeView = view;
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
    MidnightSnackDataOutActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mEditEmail = null;
    target.viewWaterMark = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    backView.setOnClickListener(null);
    backView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
  }
}
