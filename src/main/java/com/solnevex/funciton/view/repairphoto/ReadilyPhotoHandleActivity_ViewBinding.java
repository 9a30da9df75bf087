/*
 * Connects a ReadilyPhotoHandleActivity to its layout. The constructor finds each required view
 * under the source view and stores it in the activity's fields. It routes clicks on five views to
 * the activity's limitClick through debounced listeners. Views that only carry a click handler are
 * kept in this object's own fields, so unbind can later detach their listeners. unbind reverses
 * all of this once, nulling the activity's fields and the listeners, and refuses a second call.
 */
package com.solnevex.funciton.view.repairphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class ReadilyPhotoHandleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private ReadilyPhotoHandleActivity target;

  /**
   * Each of these holds a clicked view only so unbind can remove its listener; apart from more,
   * the activity has no field for any of them.
   */
  private View moreView;
  private View backView;
  private View rlSelectReadilyView;
  private View rlEmergencyDegreeView;
  private View rlDepartmentHeadsView;

  @UiThread
  public ReadilyPhotoHandleActivity_ViewBinding(ReadilyPhotoHandleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadilyPhotoHandleActivity_ViewBinding(final ReadilyPhotoHandleActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has the wrong type. A layout edit that drops or retypes one of
    // these views therefore fails here, at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more is both a field and a click target, so it is looked up once as a plain View, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // Debounced listeners drop rapid repeat taps, so a fast double tap reaches limitClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mEmergencyDegree = Utils.findRequiredViewAsType(source, R.id.emergency_degree, "field 'mEmergencyDegree'", TextView.class);
    target.mServiceComment = Utils.findRequiredViewAsType(source, R.id.service_comment, "field 'mServiceComment'", EditText.class);
    target.mSelectReadily = Utils.findRequiredViewAsType(source, R.id.select_readily, "field 'mSelectReadily'", TextView.class);
    target.mDepartmentHeads = Utils.findRequiredViewAsType(source, R.id.department_heads, "field 'mDepartmentHeads'", TextView.class);
    target.mEdLocation = Utils.findRequiredViewAsType(source, R.id.ed_location, "field 'mEdLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_readily, "method 'limitClick'");
    rlSelectReadilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_emergency_degree, "method 'limitClick'");
    rlEmergencyDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_department_heads, "method 'limitClick'");
    rlDepartmentHeadsView = view;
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
    ReadilyPhotoHandleActivity target = this.target;
    // A second call fails fast here instead of dereferencing the already cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.swipeTarget = null;
    target.mEmergencyDegree = null;
    target.mServiceComment = null;
    target.mSelectReadily = null;
    target.mDepartmentHeads = null;
    target.mEdLocation = null;

    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlSelectReadilyView.setOnClickListener(null);
    rlSelectReadilyView = null;
    rlEmergencyDegreeView.setOnClickListener(null);
    rlEmergencyDegreeView = null;
    rlDepartmentHeadsView.setOnClickListener(null);
    rlDepartmentHeadsView = null;
  }
}
