/*
 * Fills an enterprise-operation activity's title, tab indicator, pager and search button fields
 * from its view tree. Taps on the search button and on back both go to its limitClick, which must
 * tell them apart by view id. The one-argument constructor searches the decor view, so it needs
 * the content view already set. unbind clears the fields and both listeners once.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

/**
 * Binds the enterprise operation screen: title, tabs, pager and the search button (iv_more, both
 * field and click target), and back to limitClick.
 */
public class EnterpriseOperationActivity_ViewBinding implements Unbinder {
  private EnterpriseOperationActivity target;

  /**
   * The iv_more view, kept so unbind can detach its listener.
   */
  private View view2131821103;

  /**
   * The back view, kept for the same reason.
   */
  private View view2131820956;

  @UiThread
  public EnterpriseOperationActivity_ViewBinding(EnterpriseOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseOperationActivity_ViewBinding(final EnterpriseOperationActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // iv_more is looked up once and serves both as the mIvMore field and as a click source;
    // castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131821103 = view;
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
    EnterpriseOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mIvMore = null;

    // Both listeners are removed after the fields are nulled; each captured the activity, so this
    // releases it from the views.
    view2131821103.setOnClickListener(null);
    view2131821103 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
