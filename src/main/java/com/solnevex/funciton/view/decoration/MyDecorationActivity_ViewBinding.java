/*
 * Links MyDecorationActivity's title, more, tabs and viewpager fields to views in its layout and
 * sends taps on more and back to limitClick. The constructor resolves every id from the given root
 * and fails at once if one is missing or has the wrong type. unbind undoes this once, nulling the
 * fields and removing both listeners.
 */
package com.solnevex.funciton.view.decoration;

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

public class MyDecorationActivity_ViewBinding implements Unbinder {
  private MyDecorationActivity target;

  /**
   * Kept here because unbind nulls target.more before it removes the listener.
   */
  private View moreView;

  private View backView;

  @UiThread
  public MyDecorationActivity_ViewBinding(MyDecorationActivity target) {
    // Searching from the decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDecorationActivity_ViewBinding(final MyDecorationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // more is both a field and a click source, so it is found as a View first and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    // Debouncing keeps a quick double tap from calling limitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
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
    MyDecorationActivity target = this.target;
    // Throws if bindings were already cleared, so a second unbind is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
    target.mTabs = null;
    target.mViewpager = null;

    // Dropping the listeners removes the link from the views to the activity that the callbacks
    // capture.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
