/*
 * Binds the title and watermark container fields of MidnightSnackAddActivity and sends debounced
 * clicks on the back view to its limitClick. unbind reverses this once; a second call throws
 * IllegalStateException.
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

public class MidnightSnackAddActivity_ViewBinding implements Unbinder {
  private MidnightSnackAddActivity target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View viewBack;

  @UiThread
  public MidnightSnackAddActivity_ViewBinding(MidnightSnackAddActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidnightSnackAddActivity_ViewBinding(final MidnightSnackAddActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // The anonymous listener keeps a reference to the activity until unbind removes it.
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
    MidnightSnackAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind stops at the check above instead of acting on cleared
    // views.
    this.target = null;

    target.title = null;
    target.viewWaterMark = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
