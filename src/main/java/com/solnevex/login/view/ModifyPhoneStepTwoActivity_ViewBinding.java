/*
 * Binds ModifyPhoneStepTwoActivity's title, back row, get-code button, phone and code fields and
 * submit button into the activity. Clicks on the back row, get-code and submit views are routed
 * through debouncing listeners to limitClick. The three clickable views are held in fields so
 * unbind can clear their listeners. unbind nulls the activity's bound fields and throws if called
 * a second time.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

public class ModifyPhoneStepTwoActivity_ViewBinding implements Unbinder {
  private ModifyPhoneStepTwoActivity target;

  private View view2131755376;

  private View view2131755526;

  private View view2131755550;

  @UiThread
  public ModifyPhoneStepTwoActivity_ViewBinding(ModifyPhoneStepTwoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneStepTwoActivity_ViewBinding(final ModifyPhoneStepTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The get-code view is both stored as mGetCode, whose label and enabled state the countdown
    // changes, and wired to limitClick.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", CleanEditText.class);
    // The cast to Button fails with an exception naming mSubmit if the layout's submit view has
    // another type.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'limitClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    view2131755550 = view;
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
    ModifyPhoneStepTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second call throw instead of repeating the cleanup.
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mGetCode = null;
    target.mPhone = null;
    target.mVerificationCode = null;
    target.mSubmit = null;

    // Removing the listeners stops late clicks on these views from reaching an activity whose
    // fields are now null.
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755550.setOnClickListener(null);
    view2131755550 = null;
  }
}
