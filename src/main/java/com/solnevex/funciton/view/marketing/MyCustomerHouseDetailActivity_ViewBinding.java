/*
 * Looks up the title, pay, name, list and watermark views of MyCustomerHouseDetailActivity inside
 * a source view and stores them in its fields. It routes back taps through a debouncing listener
 * to limitClick, where finish closes the screen. unbind may run only once: it clears those fields
 * and the listener.
 */
package com.solnevex.funciton.view.marketing;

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

public class MyCustomerHouseDetailActivity_ViewBinding implements Unbinder {
  private MyCustomerHouseDetailActivity target;

  private View backView;

  @UiThread
  public MyCustomerHouseDetailActivity_ViewBinding(MyCustomerHouseDetailActivity target) {
    // Searches from the window's decor view, so the content view set in setRootView must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerHouseDetailActivity_ViewBinding(final MyCustomerHouseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mViewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mViewWaterMark'", LinearLayout.class);
    // Back has only a click binding, so the view is kept for unbind to detach its listener.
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
    MyCustomerHouseDetailActivity target = this.target;
    // Calling unbind twice throws instead of clearing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvPay = null;
    target.mTvName = null;
    target.mSwipeTarget = null;
    target.mViewWaterMark = null;

    // Detaching the listener drops the reference from the back view to the activity held by the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
