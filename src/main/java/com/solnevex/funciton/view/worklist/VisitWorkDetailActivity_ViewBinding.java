/*
 * Binds VisitWorkDetailActivity's title, its edit button (more), eight detail views and the back
 * button from a root view. more and back get debounced listeners that both call limitClick, which
 * tells them apart by the clicked view. The one-argument constructor uses the window's decor view
 * as root; a missing required id makes construction throw. unbind nulls every field and listener
 * and throws if the bindings are already cleared.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

/**
 * Binds the order's fields, the edit button (more) and back; both buttons go to limitClick.
 */
public class VisitWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are gone.
   */
  private VisitWorkDetailActivity target;

  /**
   * Holds the more view so unbind can remove its listener.
   */
  private View view_more;
  /**
   * Holds the back view, which the activity has no field for.
   */
  private View view_back;

  @UiThread
  public VisitWorkDetailActivity_ViewBinding(VisitWorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitWorkDetailActivity_ViewBinding(final VisitWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more is looked up once and used both as the mMore field and as the click source.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view_more = view;
    // Debounced, so rapid repeat taps on the edit button call limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // tv_company_name is cast to TextView, so the layout must use a TextView or a subclass for it.
    target.mEdCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mEdCompanyName'", TextView.class);
    target.mTvVisitingTime = Utils.findRequiredViewAsType(source, R.id.tv_visiting_time, "field 'mTvVisitingTime'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvDeadlineStartTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_start_time, "field 'mTvDeadlineStartTime'", TextView.class);
    target.mTvFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_follow_up, "field 'mTvFollowUp'", TextView.class);
    target.mTvFollowUpNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_num, "field 'mTvFollowUpNum'", TextView.class);
    target.mIvDeadlineStartTime = Utils.findRequiredViewAsType(source, R.id.iv_deadline_start_time, "field 'mIvDeadlineStartTime'", ImageView.class);
    // view_water_mark is cast to LinearLayout, and a different view type there makes the cast
    // throw.
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // back is needed only for its click, so it gets no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view_back = view;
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
    VisitWorkDetailActivity target = this.target;
    // Checking and nulling target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding views after unbind.
    target.mTitle = null;
    target.mMore = null;
    target.mEdCompanyName = null;
    target.mTvVisitingTime = null;
    target.mTvUserName = null;
    target.mTvDeadlineStartTime = null;
    target.mTvFollowUp = null;
    target.mTvFollowUpNum = null;
    target.mIvDeadlineStartTime = null;
    target.viewWaterMark = null;

    // Removing both listeners releases the anonymous classes that reference the activity.
    view_more.setOnClickListener(null);
    view_more = null;
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
