/*
 * Finds the six views of the completion screen under a given root and routes clicks on
 * selscted_tag and tag_title_one to limitClick through debouncing listeners. Both click views are
 * kept so unbind can detach them; unbind also clears the activity's fields and throws if called
 * twice.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.login.R;

public class ModifyCompleteActivity_ViewBinding implements Unbinder {
  private ModifyCompleteActivity target;

  /**
   * Kept only for detaching listeners in unbind.
   */
  private View mLoginNowView;
  private View mLoginLaterView;

  @UiThread
  public ModifyCompleteActivity_ViewBinding(ModifyCompleteActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCompleteActivity_ViewBinding(final ModifyCompleteActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class throws here, before any later field is assigned.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selscted_tag, "field 'mLoginNow' and method 'limitClick'");
    target.mLoginNow = Utils.castView(view, R.id.selscted_tag, "field 'mLoginNow'", TextView.class);
    mLoginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_title_one, "field 'mLoginLater' and method 'limitClick'");
    target.mLoginLater = Utils.castView(view, R.id.tag_title_one, "field 'mLoginLater'", TextView.class);
    mLoginLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Text-only views are bound after the click views and get no listener.
    target.mModifyComplete = Utils.findRequiredViewAsType(source, R.id.loopView2, "field 'mModifyComplete'", TextView.class);
    target.mModifyCompleteTip = Utils.findRequiredViewAsType(source, R.id.selected_label_count, "field 'mModifyCompleteTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyCompleteActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use its bound fields.
    target.mTitle = null;
    target.mBack = null;
    target.mLoginNow = null;
    target.mLoginLater = null;
    target.mModifyComplete = null;
    target.mModifyCompleteTip = null;

    // Detaching the listeners stops clicks from reaching the activity once unbound.
    mLoginNowView.setOnClickListener(null);
    mLoginNowView = null;
    mLoginLaterView.setOnClickListener(null);
    mLoginLaterView = null;
  }
}
