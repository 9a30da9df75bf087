/*
 * Connects a ChattelMortgageDetailsActivity to its layout. The constructor looks up each required
 * view under a root view, stores it in the activity's fields, and routes taps on the back view to
 * the activity's limitClick. unbind reverses this by clearing the stored views and the one click
 * listener, and it may run only once per binding.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CompanyCustomItem;
import com.solnevex.park.function.R;

public class ChattelMortgageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ChattelMortgageDetailsActivity target;

  /**
   * Back view, kept only so unbind can remove its listener; no activity field holds it.
   */
  private View view2131820956;

  /**
   * Uses the window's decor view as the search root, so every bound id must be reachable from the
   * activity's whole window.
   */
  @UiThread
  public ChattelMortgageDetailsActivity_ViewBinding(ChattelMortgageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattelMortgageDetailsActivity_ViewBinding(final ChattelMortgageDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type. A layout change therefore fails here at bind time instead of leaving
    // a null field to fail later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.viewWaterMark = Utils.findRequiredView(source, R.id.view_water_mark, "field 'viewWaterMark'");
    target.mTvRegistrationAuthority = Utils.findRequiredViewAsType(source, R.id.tv_registration_authority, "field 'mTvRegistrationAuthority'", TextView.class);
    target.mMortgageInfo = Utils.findRequiredViewAsType(source, R.id.mortgage_info, "field 'mMortgageInfo'", CompanyCustomItem.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mPersonInfo = Utils.findRequiredViewAsType(source, R.id.person_info, "field 'mPersonInfo'", CompanyCustomItem.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTheTerm = Utils.findRequiredViewAsType(source, R.id.tv_the_term, "field 'mTvTheTerm'", TextView.class);
    target.mCreditInfo = Utils.findRequiredViewAsType(source, R.id.credit_info, "field 'mCreditInfo'", CompanyCustomItem.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
    // The listener captures the target parameter, so the activity stays reachable through this
    // view until unbind removes the listener; the debouncing base class collapses rapid repeat
    // taps into one call.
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
    ChattelMortgageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of touching an
    // already released activity.
    this.target = null;

    target.mTitle = null;
    target.viewWaterMark = null;
    target.mTvRegistrationAuthority = null;
    target.mMortgageInfo = null;
    target.mTvName = null;
    target.mPersonInfo = null;
    target.mTvAddress = null;
    target.mTvTheTerm = null;
    target.mCreditInfo = null;
    target.mTvRange = null;
    target.mTvRemark = null;

    // Removing the listener drops the view's path back to the activity through the captured
    // target.
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
