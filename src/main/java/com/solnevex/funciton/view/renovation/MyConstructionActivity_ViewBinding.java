/*
 * Binds MyConstructionActivity to its layout. more, title, the tab indicator and the view pager go
 * into the activity's fields, and clicks on more and on back both go to limitClick. unbind clears
 * those fields, removes the two listeners and refuses to run a second time.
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

public class MyConstructionActivity_ViewBinding implements Unbinder {
  private MyConstructionActivity target;

  private View view2131820958;

  private View view2131820956;

  @UiThread
  public MyConstructionActivity_ViewBinding(MyConstructionActivity target) {
    // Looks up views in the window's decor view, which works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConstructionActivity_ViewBinding(final MyConstructionActivity target, View source) {
    this.target = target;

    View view;
    // more needs both a field and a click listener, so the view found is cast for the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131820958 = view;
    // Rapid repeat taps are filtered before limitClick, which tells more and back apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // Back has no activity field, so this binding holds the only reference used to remove its
    // listener.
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
    MyConstructionActivity target = this.target;
    // Fails on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.mTitle = null;
    target.mTabs = null;
    target.mViewpager = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131820958.setOnClickListener(null);
    view2131820958 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
