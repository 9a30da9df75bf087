/*
 * Wires MidnightSnackBlackListActivity's title, tab indicator and view pager fields to views found
 * by id, and sends taps on the back view to its limitClick. The one-argument constructor searches
 * the window's decor view. The two-argument constructor searches the given source and fails at
 * once if a view is absent or has the wrong type. unbind clears the target before anything else,
 * so a second call throws instead of clearing twice, and then it nulls the fields and detaches the
 * click listener.
 */
package com.solnevex.funciton.view.midnightsnack;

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

public class MidnightSnackBlackListActivity_ViewBinding implements Unbinder {
  private MidnightSnackBlackListActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back view.
   */
  private View view2131820956;

  @UiThread
  public MidnightSnackBlackListActivity_ViewBinding(MidnightSnackBlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidnightSnackBlackListActivity_ViewBinding(final MidnightSnackBlackListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
    // DebouncingOnClickListener ignores a tap that arrives before it re-enables after the previous
    // one, so a double tap runs limitClick once.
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
    MidnightSnackBlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabs = null;
    target.mViewPager = null;

    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
