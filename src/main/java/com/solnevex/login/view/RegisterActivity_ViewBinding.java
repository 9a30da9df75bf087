/*
 * Connects a RegisterActivity to the views of its layout. The constructor looks up each required
 * view by id under the given root, or under the window's decor view when no root is passed. It
 * stores ten of these views in the activity's fields and attaches debouncing click listeners to
 * seven, each forwarding to limitClick. unbind undoes this only once: it clears the activity
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Holds the register view so unbind can detach its listener. The other six view fields below do
   * the same for the remaining click targets.
   */
  private View view2131755512;

  private View view2131755525;

  private View view2131755526;

  private View view2131755517;

  private View view2131755290;

  private View view2131755520;

  private View view2131755518;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view makes the lookups cover the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing from the layout. The string names
    // the field in that failure's message.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", CleanEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", CleanEditText.class);
    // Views that are both a field and a click target are found once and then cast, so the same
    // instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'limitClick'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    view2131755512 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
    // limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_login, "field 'mGoToLogin' and method 'limitClick'");
    target.mGoToLogin = Utils.castView(view, R.id.go_to_login, "field 'mGoToLogin'", TextView.class);
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mContain = Utils.findRequiredViewAsType(source, R.id.register_contain, "field 'mContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'mLlAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.is_agree, "field 'mIvAgree' and method 'limitClick'");
    target.mIvAgree = Utils.castView(view, R.id.is_agree, "field 'mIvAgree'", ImageView.class);
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Close, user agreement and registered agree only have click handlers and are assigned to no
    // activity field.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    view2131755290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'limitClick'");
    view2131755520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_agree, "method 'limitClick'");
    view2131755518 = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer holds the views after unbinding.
    target.mLogo = null;
    target.mPhone = null;
    target.mVerificationCode = null;
    target.mPassword = null;
    target.mRegister = null;
    target.mGoToLogin = null;
    target.mContain = null;
    target.mGetCode = null;
    target.mLlAgreement = null;
    target.mIvAgree = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // into the activity.
    view2131755512.setOnClickListener(null);
    view2131755512 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755517.setOnClickListener(null);
    view2131755517 = null;
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755520.setOnClickListener(null);
    view2131755520 = null;
    view2131755518.setOnClickListener(null);
    view2131755518 = null;
  }
}
