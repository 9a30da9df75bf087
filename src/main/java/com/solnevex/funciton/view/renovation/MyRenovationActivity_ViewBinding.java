/*
 * Binds MyRenovationActivity to its layout. It fills more, title, the tab indicator and the view
 * pager, and sends clicks on more and on back to limitClick. unbind undoes both steps, and a
 * repeated unbind throws IllegalStateException.
 */
package com.solnevex.funciton.view.renovation;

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

public class MyRenovationActivity_ViewBinding implements Unbinder {
  private MyRenovationActivity target;

  private View view2131820958;

  private View view2131820956;

  @UiThread
  public MyRenovationActivity_ViewBinding(MyRenovationActivity target) {
    // Uses the whole decor view as the search root; the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRenovationActivity_ViewBinding(final MyRenovationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no more view, or if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131820958 = view;
    // The debouncing listener lets one click through per tap before calling limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // Only the click is bound for back; the reference kept here is what unbind uses to clear it.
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
    MyRenovationActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.mTitle = null;
    target.mTabs = null;
    target.mViewpager = null;

    // Detaching the listeners releases the activity they captured.
    view2131820958.setOnClickListener(null);
    view2131820958 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
