/*
 * Fills a work-order activity's title, list, load-more footer, swipe layout and watermark fields
 * from its view tree, and sends taps on back to its limitClick. unbind undoes all of it once. The
 * one-argument constructor searches the activity's decor view, so it must run after the content
 * view is set. The back view is kept only so unbind can remove its listener.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;

/**
 * Binds the company work order list: title, the refresh/load-more list with its footer, the
 * watermark, and back to limitClick.
 */
public class CompanyWorkOrderActivity_ViewBinding implements Unbinder {
  private CompanyWorkOrderActivity target;

  /**
   * Keeps the back view after the target is released, so unbind can still detach its listener.
   */
  private View view2131820956;

  @UiThread
  public CompanyWorkOrderActivity_ViewBinding(CompanyWorkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyWorkOrderActivity_ViewBinding(final CompanyWorkOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back reaches
    // limitClick once.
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
    CompanyWorkOrderActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.viewWaterMark = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
