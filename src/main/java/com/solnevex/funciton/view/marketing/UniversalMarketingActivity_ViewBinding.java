/*
 * Binds three fields of UniversalMarketingActivity (two TextViews and a LinearLayout) to views
 * found by ID under a root view. It also sends clicks on three other views to the activity's
 * single limitClick method, which can tell them apart by view ID. unbind undoes all of this and
 * may run only once, because a second call finds target null and throws.
 */
package com.solnevex.funciton.view.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class UniversalMarketingActivity_ViewBinding implements Unbinder {
  private UniversalMarketingActivity target;

  /**
   * Kept only so unbind can remove the click listeners, since the activity holds no field for
   * these three views.
   */
  private View viewBack;
  private View viewLlAllClient;
  private View viewLlMyClient;

  @UiThread
  public UniversalMarketingActivity_ViewBinding(UniversalMarketingActivity target) {
    // The root is the window's decor view, so the activity must already have set its content view
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversalMarketingActivity_ViewBinding(final UniversalMarketingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mLLbom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'mLLbom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // ButterKnife's debouncing listener ignores further clicks until the main loop has run once
    // after a click, so a quick double tap calls limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_client, "method 'limitClick'");
    viewLlAllClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_client, "method 'limitClick'");
    viewLlMyClient = view;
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
    UniversalMarketingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails on the check above instead of
    // touching views that are already released.
    this.target = null;

    target.mTitle = null;
    target.mNum = null;
    target.mLLbom = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLlAllClient.setOnClickListener(null);
    viewLlAllClient = null;
    viewLlMyClient.setOnClickListener(null);
    viewLlMyClient = null;
  }
}
