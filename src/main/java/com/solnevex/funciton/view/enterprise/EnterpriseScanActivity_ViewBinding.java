/*
 * Binds the search screen's views into the activity's fields and routes clicks on the back, select
 * and both date views to limitClick through debouncing listeners. By default views are looked up
 * under the decor view. unbind nulls the fields and removes the four listeners, and a second call
 * throws.
 */
package com.solnevex.funciton.view.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class EnterpriseScanActivity_ViewBinding implements Unbinder {
  private EnterpriseScanActivity target;

  /**
   * One reference per clickable view, kept only so unbind can detach its listener.
   */
  private View view2131820785;

  private View view2131820786;

  private View view2131820956;

  private View view2131821293;

  @UiThread
  public EnterpriseScanActivity_ViewBinding(EnterpriseScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseScanActivity_ViewBinding(final EnterpriseScanActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The date views are both fields and click targets, so each one is found once, cast, and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'limitClick'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    view2131820785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'limitClick'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
    view2131820786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The text inputs and the watermark container are bound as fields only, with no click
    // handling.
    target.mEdCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mEdCompanyName'", EditText.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Select is a click target only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.select, "method 'limitClick'");
    view2131821293 = view;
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
    EnterpriseScanActivity target = this.target;
    // The target is nulled first, so any further call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mEdCompanyName = null;
    target.mUserName = null;
    target.viewWaterMark = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    view2131820785.setOnClickListener(null);
    view2131820785 = null;
    view2131820786.setOnClickListener(null);
    view2131820786 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
    view2131821293.setOnClickListener(null);
    view2131821293 = null;
  }
}
