/*
 * Binds the hub's title, the three summary rows' text views and the watermark container to the
 * activity's fields. It also routes taps on back and on the plan, task and list rows to
 * limitClick. The four clickable views are kept so unbind can detach their listeners. All lookups
 * are required, so a layout without one of these ids fails when binding. unbind may run only once:
 * it nulls the target first, so a second call throws.
 */
package com.solnevex.funciton.view.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class InspectionMgentActivity_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind, and the guard in unbind checks it.
   */
  private InspectionMgentActivity target;

  private View backView;

  /**
   * The plan row is bound and clickable even when initData hides it. A hidden row receives no
   * taps.
   */
  private View planView;

  private View userView;

  private View listView;

  @UiThread
  public InspectionMgentActivity_ViewBinding(InspectionMgentActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionMgentActivity_ViewBinding(final InspectionMgentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call both finds the view and checks that it is the expected
    // type. The description string names the field in the error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tvInspectionPlan = Utils.findRequiredViewAsType(source, R.id.tv_inspection_plan, "field 'tvInspectionPlan'", TextView.class);
    target.tvInspectionUserNum = Utils.findRequiredViewAsType(source, R.id.tv_inspection_user_num, "field 'tvInspectionUserNum'", TextView.class);
    target.tvInspectionUser = Utils.findRequiredViewAsType(source, R.id.tv_inspection_user, "field 'tvInspectionUser'", TextView.class);
    target.tvInspectionListNum = Utils.findRequiredViewAsType(source, R.id.tv_inspection_list_num, "field 'tvInspectionListNum'", TextView.class);
    target.tvInspectionList = Utils.findRequiredViewAsType(source, R.id.tv_inspection_list, "field 'tvInspectionList'", TextView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing listener passes only the first of several quick taps to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_plan, "method 'limitClick'");
    planView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_user, "method 'limitClick'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_list, "method 'limitClick'");
    listView = view;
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
    InspectionMgentActivity target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mTitle = null;
    target.tvInspectionPlan = null;
    target.tvInspectionUserNum = null;
    target.tvInspectionUser = null;
    target.tvInspectionListNum = null;
    target.tvInspectionList = null;
    target.viewWaterMark = null;

    // Each listener is removed before its view reference is dropped, which cuts the listener's tie
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
    planView.setOnClickListener(null);
    planView = null;
    userView.setOnClickListener(null);
    userView = null;
    listView.setOnClickListener(null);
    listView = null;
  }
}
