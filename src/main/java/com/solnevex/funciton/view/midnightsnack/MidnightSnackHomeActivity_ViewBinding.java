/*
 * Connects a MidnightSnackHomeActivity to its layout. The title text and the watermark container
 * are looked up by id and stored on the activity. Six clickable views each get a debouncing
 * listener that calls the activity's limitClick with the tapped view. Each clickable view is also
 * kept in a field here, so unbind can detach its listener later. Binding happens in the
 * constructor and is undone by unbind, which may run only once; a second call throws.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class MidnightSnackHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to the activity at construction and cleared by unbind; a null here is how unbind detects a
   * repeated call.
   */
  private MidnightSnackHomeActivity target;

  /**
   * Holds the R.id.back view only so unbind can remove its click listener. The next five fields do
   * the same for rl_data, rl_data_list, ll_content_ed, ll_ticket and ll_black_list.
   */
  private View view2131820956;

  private View view2131821660;

  private View view2131821661;

  private View view2131821662;

  private View view2131821663;

  private View view2131821664;

  @UiThread
  public MidnightSnackHomeActivity_ViewBinding(MidnightSnackHomeActivity target) {
    // Searches the window's whole decor view, so the bound ids may sit anywhere in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidnightSnackHomeActivity_ViewBinding(final MidnightSnackHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error the lookup raises when the id is absent from
    // the layout or has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // The single local view is reused for every lookup, so storing it in a field straight after
    // each lookup is what keeps each reference for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data, "method 'limitClick'");
    view2131821660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_list, "method 'limitClick'");
    view2131821661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content_ed, "method 'limitClick'");
    view2131821662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ticket, "method 'limitClick'");
    view2131821663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black_list, "method 'limitClick'");
    view2131821664 = view;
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
    MidnightSnackHomeActivity target = this.target;
    // Reading and clearing target before anything else makes a second call fail at once instead of
    // dereferencing views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.viewWaterMark = null;

    // Detaching each listener stops taps after unbinding from calling into the activity.
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
    view2131821660.setOnClickListener(null);
    view2131821660 = null;
    view2131821661.setOnClickListener(null);
    view2131821661 = null;
    view2131821662.setOnClickListener(null);
    view2131821662 = null;
    view2131821663.setOnClickListener(null);
    view2131821663 = null;
    view2131821664.setOnClickListener(null);
    view2131821664 = null;
  }
}
