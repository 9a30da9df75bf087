/*
 * Connects WorkListActivity's tab indicator, pager and add button to its fields and sends clicks
 * on the add and back views to limitClick. The two-argument constructor looks up each view by id
 * under source, and the one-argument form uses the window's decor view. unbind nulls the fields,
 * detaches both listeners and clears target, so calling it twice throws IllegalStateException.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class WorkListActivity_ViewBinding implements Unbinder {
  private WorkListActivity target;

  /**
   * These two fields keep the click targets so unbind can remove their listeners; the back view
   * has no field on the activity.
   */
  private View view2131820656;
  private View view2131820956;

  @UiThread
  public WorkListActivity_ViewBinding(WorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkListActivity_ViewBinding(final WorkListActivity target, View source) {
    this.target = target;

    View view;
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The add view is looked up once, then cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'limitClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view2131820656 = view;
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
    WorkListActivity target = this.target;
    // A second unbind throws here before touching the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.add = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view2131820656.setOnClickListener(null);
    view2131820656 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
