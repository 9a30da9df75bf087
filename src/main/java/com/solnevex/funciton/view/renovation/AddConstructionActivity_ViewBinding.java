/*
 * Looks up the activity's views by resource id under one root view, stores eleven of them in the
 * activity's fields, and sends clicks on six of them to the activity's limitClick handler. The
 * constructor does all lookups and listener setup at once, and unbind undoes both. The target
 * field is shared state between the two: unbind needs it non-null, clears it first, and so can
 * succeed only once per binding.
 */
package com.solnevex.funciton.view.renovation;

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

public class AddConstructionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private AddConstructionActivity target;

  /**
   * These six views are kept only so unbind can later detach their click listeners.
   */
  private View moreView;
  private View startTimeView;
  private View endTimeView;
  private View backView;
  private View itemAddCarView;
  private View itemAddApplyView;

  @UiThread
  public AddConstructionActivity_ViewBinding(AddConstructionActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set. Each
    // required lookup fails when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddConstructionActivity_ViewBinding(final AddConstructionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mMore field and the click listener. The message names both uses
    // so a lookup failure points to the right binding.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // The debouncing listener ignores clicks that arrive before its earlier click has been
    // handled, so a rapid double tap reaches limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same handler with the clicked view, so limitClick must
        // tell the six sources apart, for example by view id.
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'limitClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'limitClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // These inputs and the two lists below are bound as fields only and get no listener.
    target.createUserName = Utils.findRequiredViewAsType(source, R.id.create_user_name, "field 'createUserName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.constructionSite = Utils.findRequiredViewAsType(source, R.id.construction_site, "field 'constructionSite'", EditText.class);
    target.constructionUnit = Utils.findRequiredViewAsType(source, R.id.construction_unit, "field 'constructionUnit'", EditText.class);
    target.issuingUnit = Utils.findRequiredViewAsType(source, R.id.issuing_unit, "field 'issuingUnit'", EditText.class);
    target.relationCarTarget = Utils.findRequiredViewAsType(source, R.id.relation_car_target, "field 'relationCarTarget'", RecyclerView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // The back view is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_add_car, "method 'limitClick'");
    itemAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_add_apply, "method 'limitClick'");
    itemAddApplyView = view;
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
    AddConstructionActivity target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbind.
    target.mTitle = null;
    target.mMore = null;
    target.startTime = null;
    target.endTime = null;
    target.createUserName = null;
    target.phone = null;
    target.constructionSite = null;
    target.constructionUnit = null;
    target.issuingUnit = null;
    target.relationCarTarget = null;
    target.swipeTarget = null;

    // The anonymous listeners capture the activity, so each one is removed to stop the views from
    // keeping the activity reachable.
    moreView.setOnClickListener(null);
    moreView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    itemAddCarView.setOnClickListener(null);
    itemAddCarView = null;
    itemAddApplyView.setOnClickListener(null);
    itemAddApplyView = null;
  }
}
