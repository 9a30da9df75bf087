/*
 * Connects the views of VisitWorkScanActivity's layout to that activity's fields and sends clicks
 * on six views to its limitClick method, then reverses this on unbind. The constructor looks up
 * each view by id under a source view and casts it when a typed field needs it. It keeps every
 * clickable view in its own field so that unbind can detach the listener later. unbind nulls the
 * target's fields, removes the listeners and clears target, so a second call throws
 * IllegalStateException.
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

public class VisitWorkScanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings were already cleared.
   */
  private VisitWorkScanActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove its listener, including
   * the back and select views, which have no field on the activity.
   */
  private View view2131820785;
  private View view2131820786;
  private View view2131821923;
  private View view2131821924;
  private View view2131820956;
  private View view2131821293;

  @UiThread
  public VisitWorkScanActivity_ViewBinding(VisitWorkScanActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitWorkScanActivity_ViewBinding(final VisitWorkScanActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is absent under source, and the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, so the cast field and the
    // listener share the same instance.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'limitClick'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    view2131820785 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click's handling finishes, so a fast double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same limitClick, and the activity tells the views apart by
        // id.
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
    view = Utils.findRequiredView(source, R.id.deadline_start_time, "field 'mDeadlineStartTime' and method 'limitClick'");
    target.mDeadlineStartTime = Utils.castView(view, R.id.deadline_start_time, "field 'mDeadlineStartTime'", TextView.class);
    view2131821923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deadline_end_time, "field 'mDeadlineEndTime' and method 'limitClick'");
    target.mDeadlineEndTime = Utils.castView(view, R.id.deadline_end_time, "field 'mDeadlineEndTime'", TextView.class);
    view2131821924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEdCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mEdCompanyName'", EditText.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // The back view is bound only for clicks, so only the listener's view is stored.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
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
    VisitWorkScanActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mDeadlineStartTime = null;
    target.mDeadlineEndTime = null;
    target.mEdCompanyName = null;
    target.mUserName = null;
    target.viewWaterMark = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131820785.setOnClickListener(null);
    view2131820785 = null;
    view2131820786.setOnClickListener(null);
    view2131820786 = null;
    view2131821923.setOnClickListener(null);
    view2131821923 = null;
    view2131821924.setOnClickListener(null);
    view2131821924 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
    view2131821293.setOnClickListener(null);
    view2131821293 = null;
  }
}
