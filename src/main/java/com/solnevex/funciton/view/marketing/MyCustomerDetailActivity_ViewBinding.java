/*
 * Looks up the views of MyCustomerDetailActivity inside a source view and stores them in the
 * activity's fields. It routes taps on tv_tel and back to the activity's limitClick through
 * debouncing listeners. unbind undoes this once by clearing those fields and detaching both
 * listeners. Each lookup requires its view to exist with the expected type, so binding fails at
 * once if the layout lacks one.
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

public class MyCustomerDetailActivity_ViewBinding implements Unbinder {
  private MyCustomerDetailActivity target;

  private View tvTelView;
  private View backView;

  @UiThread
  public MyCustomerDetailActivity_ViewBinding(MyCustomerDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerDetailActivity_ViewBinding(final MyCustomerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvNmae = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvNmae'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // A single lookup serves both the field and the click binding, and the description names both
    // so an error for a missing view says which bindings failed.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'limitClick'");
    target.mTvTel = Utils.castView(view, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    // The view is kept here because unbind nulls the activity field and still needs to detach this
    // listener.
    tvTelView = view;
    // ButterKnife's debouncing listener drops taps that arrive while an earlier tap is still being
    // handled, so rapid repeats reach limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mRvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'mRvProperty'", RecyclerView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mViewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mViewWaterMark'", LinearLayout.class);
    // Back has no field, only a click binding, so limitClick must tell it apart from tv_tel by
    // view id.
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
    MyCustomerDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvNmae = null;
    target.mTvTime = null;
    target.mTvTel = null;
    target.mRvProperty = null;
    target.mSwipeTarget = null;
    target.mViewWaterMark = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
