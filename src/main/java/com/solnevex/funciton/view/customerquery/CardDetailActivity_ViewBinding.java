/*
 * Binds CardDetailActivity's detail views from a root view and routes taps on the phone number,
 * the image and the back button to the activity's limitClick. The phone and image views are both
 * fields and click targets. Each is looked up once, cast into its field and given a listener. The
 * three clickable views are kept so unbind can detach their listeners. unbind clears the target
 * first, so a second call throws instead of clearing again.
 */
package com.solnevex.funciton.view.customerquery;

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

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  private View view2131820827;

  private View view2131821048;

  private View view2131820956;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // Searches the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'mCardNum'", TextView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'mCardType'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    // Looked up once as a plain View, because it serves both the field and the click listener; the
    // cast below then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.user_tel, "field 'mUserTel' and method 'limitClick'");
    target.mUserTel = Utils.castView(view, R.id.user_tel, "field 'mUserTel'", TextView.class);
    // Kept only so unbind can remove the listener from this view.
    view2131820827 = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mLLEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLLEndTime'", LinearLayout.class);
    // Same pattern as the phone view: one lookup, a checked cast to ImageView, and a stored
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'limitClick'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    view2131821048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The back button is a click target only, so it is stored but never assigned to a field.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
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
    CardDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewWaterMark = null;
    target.mTitle = null;
    target.mCardNum = null;
    target.mCardType = null;
    target.mUserName = null;
    target.mUserTel = null;
    target.mType = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mLLEndTime = null;
    target.mIvImg = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    view2131820827.setOnClickListener(null);
    view2131820827 = null;
    view2131821048.setOnClickListener(null);
    view2131821048 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
