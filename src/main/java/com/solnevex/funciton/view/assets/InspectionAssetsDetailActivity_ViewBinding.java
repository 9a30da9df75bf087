/*
 * Connects the detail activity's tab strip, pager and watermark container to its fields, and
 * forwards taps on back, filter and submit to its limitClick. Those three views are kept so unbind
 * can remove their listeners. Every lookup is required, so a layout missing any of these ids fails
 * during binding. unbind clears the fields and listeners once, and a second call throws.
 */
package com.solnevex.funciton.view.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class InspectionAssetsDetailActivity_ViewBinding implements Unbinder {
  private InspectionAssetsDetailActivity target;

  /**
   * These views are held only so unbind can reach them again to remove their listeners.
   */
  private View backView;

  private View filterView;

  private View submitView;

  @UiThread
  public InspectionAssetsDetailActivity_ViewBinding(InspectionAssetsDetailActivity target) {
    // The decor view is the search root, so views anywhere in the window's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionAssetsDetailActivity_ViewBinding(final InspectionAssetsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Each listener is debounced, so quick repeated taps reach limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'limitClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The submit view is bound even when initData later hides it. A hidden view receives no taps.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'limitClick'");
    submitView = view;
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
    InspectionAssetsDetailActivity target = this.target;
    // Setting target to null first makes any later call fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.viewWaterMark = null;

    // Removing each listener breaks the listener's link to the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
