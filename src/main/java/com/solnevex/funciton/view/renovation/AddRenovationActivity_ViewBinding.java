/*
 * Connects AddRenovationActivity's views to its fields and sends clicks on six views to its
 * limitClick method, then undoes all of this in unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument one searches any given root. Each lookup goes
 * through ButterKnife's required-view helpers, which throw if the id is absent or the view has the
 * wrong type, so the layout must contain every id used here. unbind clears the activity's fields
 * and detaches the listeners, and it may run only once.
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

public class AddRenovationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null is how a second unbind is detected.
   */
  private AddRenovationActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; back, item_add_car and
   * item_add_apply have no field on the activity and are reachable only through these.
   */
  private View moreView;
  private View startTimeView;
  private View endTimeView;
  private View backView;
  private View itemAddCarView;
  private View itemAddApplyView;

  @UiThread
  public AddRenovationActivity_ViewBinding(AddRenovationActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRenovationActivity_ViewBinding(final AddRenovationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mMore field and its click listener; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // Each tap goes through ButterKnife's debouncing listener before limitClick, so a burst of
    // rapid taps is reduced to a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.createUserName = Utils.findRequiredViewAsType(source, R.id.create_user_name, "field 'createUserName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.constructionSite = Utils.findRequiredViewAsType(source, R.id.construction_site, "field 'constructionSite'", EditText.class);
    target.constructionUnit = Utils.findRequiredViewAsType(source, R.id.construction_unit, "field 'constructionUnit'", EditText.class);
    target.issuingUnit = Utils.findRequiredViewAsType(source, R.id.issuing_unit, "field 'issuingUnit'", EditText.class);
    target.relationCarTarget = Utils.findRequiredViewAsType(source, R.id.relation_car_target, "field 'relationCarTarget'", RecyclerView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // back is bound only for its click, so no cast or field assignment is done.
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
    // Taking a local copy and nulling the field before any other work makes a repeated call fail
    // at the null check instead of clearing things twice.
    AddRenovationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping views alive through this binding
    // once it is unbound.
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

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped.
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
