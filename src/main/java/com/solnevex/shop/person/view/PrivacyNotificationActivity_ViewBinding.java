/*
 * Binds the views of a privacy-notification screen to a PrivacyNotificationActivity and wires
 * their clicks. The constructor looks up each view by id under a root view and stores it in the
 * activity's fields. It sends clicks from six of those views, through debouncing listeners, to the
 * single handler target.limitClick. The binding also keeps its own references to the clickable
 * views so that unbind can detach their listeners. unbind then clears both sets of references, and
 * it may be called only once per binding.
 */
package com.solnevex.shop.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.SwitchView;
import com.solnevex.park.person.R;

public class PrivacyNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private PrivacyNotificationActivity target;

  /**
   * These references exist only so unbind can remove the listeners; the activity's own fields are
   * cleared separately.
   */
  private View mBackView;
  private View mReceiveNotifyView;
  private View mDisplayMsgView;
  private View mAppReceiveMessageView;
  private View mShortReceiveMessageView;
  private View mSelectMgsView;

  @UiThread
  public PrivacyNotificationActivity_ViewBinding(PrivacyNotificationActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated or the required-view lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyNotificationActivity_ViewBinding(final PrivacyNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The title gets no click listener, so no view reference is kept for unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receive_notification_message, "field 'mReceiveNotify' and method 'limitClick'");
    target.mReceiveNotify = Utils.castView(view, R.id.receive_notification_message, "field 'mReceiveNotify'", SwitchView.class);
    mReceiveNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_message_preview, "field 'mDisplayMsg' and method 'limitClick'");
    target.mDisplayMsg = Utils.castView(view, R.id.display_message_preview, "field 'mDisplayMsg'", SwitchView.class);
    mDisplayMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_receive_message, "field 'mAppReceiveMessage' and method 'limitClick'");
    target.mAppReceiveMessage = Utils.castView(view, R.id.app_receive_message, "field 'mAppReceiveMessage'", SwitchView.class);
    mAppReceiveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_receive_message, "field 'mShortReceiveMessage' and method 'limitClick'");
    target.mShortReceiveMessage = Utils.castView(view, R.id.short_receive_message, "field 'mShortReceiveMessage'", SwitchView.class);
    mShortReceiveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // This row is bound only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.select_mgs_lin, "method 'limitClick'");
    mSelectMgsView = view;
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
    PrivacyNotificationActivity target = this.target;
    // A second call to unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mReceiveNotify = null;
    target.mDisplayMsg = null;
    target.mAppReceiveMessage = null;
    target.mShortReceiveMessage = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer hold the activity through them.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mReceiveNotifyView.setOnClickListener(null);
    mReceiveNotifyView = null;
    mDisplayMsgView.setOnClickListener(null);
    mDisplayMsgView = null;
    mAppReceiveMessageView.setOnClickListener(null);
    mAppReceiveMessageView = null;
    mShortReceiveMessageView.setOnClickListener(null);
    mShortReceiveMessageView = null;
    mSelectMgsView.setOnClickListener(null);
    mSelectMgsView = null;
  }
}
