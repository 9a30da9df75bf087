/*
 * Connects EnterpriseHomeActivity's annotated view fields and its click handler to the layout the
 * activity has inflated. The constructor looks up each required view by ID, casting the typed
 * ones, and assigns the eight view fields on the activity. It also attaches a
 * DebouncingOnClickListener to each of the six clickable views, which forwards the click to
 * limitClick. Each clickable view is kept here so that unbind can detach its listener, and unbind
 * clears the activity's fields and may run only once.
 */
package com.solnevex.funciton.view.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.NoScrollViewPager;
import com.solnevex.park.function.R;

public class EnterpriseHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  private EnterpriseHomeActivity target;

  /**
   * Each of these six fields keeps one clickable view so its listener can be removed in unbind.
   */
  private View view2131820958;

  private View view2131820956;

  private View view2131821073;

  private View view2131821272;

  private View view2131821276;

  private View view2131821280;

  @UiThread
  public EnterpriseHomeActivity_ViewBinding(EnterpriseHomeActivity target) {
    // This form searches the window's decor view, so it only finds the views after the layout has
    // been set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseHomeActivity_ViewBinding(final EnterpriseHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more view is both a field and a click source, so it is looked up once and then cast;
    // findRequiredView throws if the ID is not found.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131820958 = view;
    // The debouncing listener ignores any further click on a bound view until the main thread has
    // run once after the last accepted click, so a double tap does not reach limitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTvHaveVisitedCount = Utils.findRequiredViewAsType(source, R.id.tv_have_visited_count, "field 'mTvHaveVisitedCount'", TextView.class);
    target.mTvNotVisitedCount = Utils.findRequiredViewAsType(source, R.id.tv_not_visited_count, "field 'mTvNotVisitedCount'", TextView.class);
    target.mLineMyAdd = Utils.findRequiredView(source, R.id.line_my_add, "field 'mLineMyAdd'");
    target.mLineHaveVisited = Utils.findRequiredView(source, R.id.line_have_visited, "field 'mLineHaveVisited'");
    target.mLineNotVisited = Utils.findRequiredView(source, R.id.line_not_visited, "field 'mLineNotVisited'");
    // The back view has no field; it is looked up only so that it can receive clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'limitClick'");
    view2131821073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_add, "method 'limitClick'");
    view2131821272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_have_visited, "method 'limitClick'");
    view2131821276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_not_visited, "method 'limitClick'");
    view2131821280 = view;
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
    EnterpriseHomeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mViewPager = null;
    target.mTvHaveVisitedCount = null;
    target.mTvNotVisitedCount = null;
    target.mLineMyAdd = null;
    target.mLineHaveVisited = null;
    target.mLineNotVisited = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // target that each anonymous listener captures.
    view2131820958.setOnClickListener(null);
    view2131820958 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
    view2131821073.setOnClickListener(null);
    view2131821073 = null;
    view2131821272.setOnClickListener(null);
    view2131821272 = null;
    view2131821276.setOnClickListener(null);
    view2131821276 = null;
    view2131821280.setOnClickListener(null);
    view2131821280 = null;
  }
}
