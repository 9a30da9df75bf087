/*
 * Binds the repair result screen's title, more button, item list and watermark container to the
 * activity's fields, and sends taps on the more and back views to the activity's limitClick. The
 * clickable views are kept so that unbind can remove their listeners. The one-argument constructor
 * searches the window's decor view. unbind clears everything and can run only once.
 */
package com.solnevex.funciton.view.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class AssetsWorkRepairResultActivity_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind. A null value is how a second unbind call is detected.
   */
  private AssetsWorkRepairResultActivity target;

  private View moreView;

  private View backView;

  @UiThread
  public AssetsWorkRepairResultActivity_ViewBinding(AssetsWorkRepairResultActivity target) {
    // Searching from the decor view reaches every view in the window, including the title bar's
    // back and more views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsWorkRepairResultActivity_ViewBinding(final AssetsWorkRepairResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // This view is both a field and a click source, so it is found untyped first and cast
    // afterwards. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // The debouncing listener ignores taps that come too soon after an earlier one, and passes the
    // rest to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    AssetsWorkRepairResultActivity target = this.target;
    // Clearing target before the fields means a repeated call throws here and touches nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.rvItem = null;
    target.viewWaterMark = null;

    // Removing the listener also drops the anonymous listener's reference back to the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
