/*
 * Wires ModifyEmailActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields, and hooks the back row and send button to the
 * activity's limitClick through debouncing click listeners. The two clickable views are also kept
 * here so unbind can detach their listeners later. unbind is meant to run once after construction;
 * a second call throws.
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

public class ModifyEmailActivity_ViewBinding implements Unbinder {
  private ModifyEmailActivity target;

  private View view2131755376;

  private View view2131755546;

  @UiThread
  public ModifyEmailActivity_ViewBinding(ModifyEmailActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyEmailActivity_ViewBinding(final ModifyEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    // Fetched untyped first so the same view can be cast into mBack and also given the click
    // listener; if the id is absent, the exception message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mModifyEmailEt = Utils.findRequiredViewAsType(source, R.id.modify_email_et, "field 'mModifyEmailEt'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'limitClick'");
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", TextView.class);
    view2131755546 = view;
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
    ModifyEmailActivity target = this.target;
    // Clearing target before anything else is what makes a repeated unbind fail fast instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mBack = null;
    target.mModifyEmailEt = null;
    target.mSendCode = null;

    // Listeners are removed as well as references, so a view that outlives the activity no longer
    // calls back into it.
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755546.setOnClickListener(null);
    view2131755546 = null;
  }
}
