/*
 * Binds VisitWorkAddActivity's views and clicks in the Butter Knife style. The constructor looks
 * up each view by id under the source view and assigns it to the matching activity field. It
 * attaches a DebouncingOnClickListener to the six clickable ids, each forwarding to limitClick.
 * unbind clears those fields and listeners and can run only once per binding.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.function.R;

public class VisitWorkAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private VisitWorkAddActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; back and the three rows
   * have no activity field, so these are their only references here.
   */
  private View moreView;
  private View ivContactsView;
  private View backView;
  private View llUserNameView;
  private View llVisitingTimeView;
  private View llDeadlineStartTimeView;

  @UiThread
  public VisitWorkAddActivity_ViewBinding(VisitWorkAddActivity target) {
    // With no explicit source, lookups start from the window's decor view, which covers the whole
    // content set by setRootView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitWorkAddActivity_ViewBinding(final VisitWorkAddActivity target, View source) {
    this.target = target;

    // A scratch variable, reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType fails with an exception naming the given field text if the id is
    // missing from the layout or has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // The debounced listener lets rapid repeated taps reach limitClick once, which keeps a double
    // tap on save from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEdCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'mEdCompanyName'", EditText.class);
    target.mTvVisitingTime = Utils.findRequiredViewAsType(source, R.id.tv_visiting_time, "field 'mTvVisitingTime'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mEtType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mEtType'", EditText.class);
    target.mTvDeadlineStartTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_start_time, "field 'mTvDeadlineStartTime'", TextView.class);
    target.mEdFollowUp = Utils.findRequiredViewAsType(source, R.id.ed_follow_up, "field 'mEdFollowUp'", CleanEditText.class);
    target.mTvFollowUpNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_num, "field 'mTvFollowUpNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_contacts, "field 'mIvIconContacts' and method 'limitClick'");
    target.mIvIconContacts = Utils.castView(view, R.id.iv_contacts, "field 'mIvIconContacts'", ImageView.class);
    ivContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mIvVisiting = Utils.findRequiredViewAsType(source, R.id.iv_visiting, "field 'mIvVisiting'", ImageView.class);
    target.mIvUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'mIvUserName'", ImageView.class);
    target.mIvDeadlineStartTime = Utils.findRequiredViewAsType(source, R.id.iv_deadline_start_time, "field 'mIvDeadlineStartTime'", ImageView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // These views get only a click listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'limitClick'");
    llUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visiting_time, "method 'limitClick'");
    llVisitingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deadline_start_time, "method 'limitClick'");
    llDeadlineStartTimeView = view;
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
    // The target is read into a local and the field is cleared first, so a second unbind hits the
    // null check and throws.
    VisitWorkAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mTitle = null;
    target.mMore = null;
    target.mEdCompanyName = null;
    target.mTvVisitingTime = null;
    target.mTvUserName = null;
    target.mEtType = null;
    target.mTvDeadlineStartTime = null;
    target.mEdFollowUp = null;
    target.mTvFollowUpNum = null;
    target.mIvIconContacts = null;
    target.mIvVisiting = null;
    target.mIvUserName = null;
    target.mIvDeadlineStartTime = null;
    target.viewWaterMark = null;

    // The listeners are removed because each anonymous listener keeps a reference to target.
    moreView.setOnClickListener(null);
    moreView = null;
    ivContactsView.setOnClickListener(null);
    ivContactsView = null;
    backView.setOnClickListener(null);
    backView = null;
    llUserNameView.setOnClickListener(null);
    llUserNameView = null;
    llVisitingTimeView.setOnClickListener(null);
    llVisitingTimeView = null;
    llDeadlineStartTimeView.setOnClickListener(null);
    llDeadlineStartTimeView = null;
  }
}
