/*
 * Connects PatrolTaskDetailStopActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view and assigns the watermark, reason box and submit fields. It
 * gives the submit and back views listeners that forward to limitClick, and keeps those two views
 * so that unbind can later clear the fields, detach the listeners and drop every reference.
 */
package com.solnevex.funciton.view.worklist;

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

public class PatrolTaskDetailStopActivity_ViewBinding implements Unbinder {
  private PatrolTaskDetailStopActivity target;

  private View view2131820956;

  private View view2131820958;

  @UiThread
  public PatrolTaskDetailStopActivity_ViewBinding(PatrolTaskDetailStopActivity target) {
    // With no root given, lookups search the whole window from its decor view, so the activity's
    // content must already be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolTaskDetailStopActivity_ViewBinding(PatrolTaskDetailStopActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mWaterMark'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEditText'", EditText.class);
    // The submit view is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131820958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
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
    PatrolTaskDetailStopActivity target = this.target;
    // target doubles as a bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaterMark = null;
    target.mEditText = null;
    target.mMore = null;

    view2131820958.setOnClickListener(null);
    view2131820958 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
