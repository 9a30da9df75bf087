/*
 * Binds ModifyVerifyPasswordActivity's seven view fields under a root view and sends clicks on
 * back, more and forget_password to its limitClick. Each required lookup throws if the id is
 * missing or the view has the wrong type, so a layout mismatch shows up during binding. The three
 * clickable views are also kept in fields so unbind can remove their listeners after it nulls
 * every bound field. unbind may run only once.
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

public class ModifyVerifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyVerifyPasswordActivity target;

  private View view2131755376;

  private View view2131755600;

  private View view2131755373;

  @UiThread
  public ModifyVerifyPasswordActivity_ViewBinding(ModifyVerifyPasswordActivity target) {
    // Roots the lookups at the decor view, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyVerifyPasswordActivity_ViewBinding(final ModifyVerifyPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text appears only in the
    // exception message when the lookup or the cast fails.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    // back is both a field and a click target, so the view is found once and then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener passes the tapped view itself, which lets limitClick branch on its id.
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The password field only needs a field reference; its text watcher is added by the activity
    // in initWidget.
    target.mModifyPhoneEt = Utils.findRequiredViewAsType(source, R.id.modify_phone_et, "field 'mModifyPhoneEt'", CleanEditText.class);
    // forget_password is a LinearLayout here, so a layout that changes its type makes castView
    // throw during binding.
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'limitClick'");
    target.mForgetPassword = Utils.castView(view, R.id.forget_password, "field 'mForgetPassword'", LinearLayout.class);
    view2131755373 = view;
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
    ModifyVerifyPasswordActivity target = this.target;
    // A null target means unbind has already run, and a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled, so activity code that runs after unbind would see null views.
    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mBack = null;
    target.mMore = null;
    target.mModifyPhoneEt = null;
    target.mForgetPassword = null;

    // Clearing each listener before dropping the stored view releases the reference from the
    // listener to the activity.
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755600.setOnClickListener(null);
    view2131755600 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
  }
}
