/*
 * Connects the login activity's annotated fields to views found under a given root and routes
 * clicks from ten views to limitClick. Each lookup is required, so a layout lacking any of these
 * ids fails while the binding is built. Click listeners are debouncing listeners, which collapse
 * rapid repeated taps into one call. The click views are kept so unbind can detach their listeners
 * and clear the activity's fields.
 */
package com.solnevex.login.view;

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

import com.solnevex.park.login.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value here is how a second unbind is detected.
   */
  private LoginNewActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; close, register, wechat_login,
   * registered_agree, user_agreement and privacy_policy have no matching field in the activity.
   */
  private View mLoginView;
  private View mCanNotLoginView;
  private View mTvChoseView;
  private View mIvAgreeView;
  private View mCloseView;
  private View mRegisterView;
  private View mWechatLoginView;
  private View mRegisteredAgreeView;
  private View mUserAgreementView;
  private View mPrivacyPolicyView;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    // Views that are both a field and a click target are found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'limitClick'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.can_not_login, "field 'mCanNotLogin' and method 'limitClick'");
    target.mCanNotLogin = Utils.castView(view, R.id.can_not_login, "field 'mCanNotLogin'", TextView.class);
    mCanNotLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mContain = Utils.findRequiredViewAsType(source, R.id.login_contain, "field 'mContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvChoseService, "field 'mTvChose' and method 'limitClick'");
    target.mTvChose = Utils.castView(view, R.id.tvChoseService, "field 'mTvChose'", TextView.class);
    mTvChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.is_agree, "field 'mIvAgree' and method 'limitClick'");
    target.mIvAgree = Utils.castView(view, R.id.is_agree, "field 'mIvAgree'", ImageView.class);
    mIvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Views bound only for clicks are never cast, so their view class is not checked.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'limitClick'");
    mRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'limitClick'");
    mWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_agree, "method 'limitClick'");
    mRegisteredAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'limitClick'");
    mUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'limitClick'");
    mPrivacyPolicyView = view;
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
    LoginNewActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the activity must not touch its bound fields.
    target.mPhone = null;
    target.mPassword = null;
    target.mLogin = null;
    target.mCanNotLogin = null;
    target.mContain = null;
    target.mTvChose = null;
    target.mIvLogo = null;
    target.mIvAgree = null;

    // Removing each listener stops clicks from reaching the activity after unbinding.
    mLoginView.setOnClickListener(null);
    mLoginView = null;
    mCanNotLoginView.setOnClickListener(null);
    mCanNotLoginView = null;
    mTvChoseView.setOnClickListener(null);
    mTvChoseView = null;
    mIvAgreeView.setOnClickListener(null);
    mIvAgreeView = null;
    mCloseView.setOnClickListener(null);
    mCloseView = null;
    mRegisterView.setOnClickListener(null);
    mRegisterView = null;
    mWechatLoginView.setOnClickListener(null);
    mWechatLoginView = null;
    mRegisteredAgreeView.setOnClickListener(null);
    mRegisteredAgreeView = null;
    mUserAgreementView.setOnClickListener(null);
    mUserAgreementView = null;
    mPrivacyPolicyView.setOnClickListener(null);
    mPrivacyPolicyView = null;
  }
}
