/*
 * Looks up the four views of VisitWorkActivity marked @BindView and assigns them, then sends
 * clicks on iv_more, back and ll_add to limitClick. iv_more is both a field and a click source, so
 * it is found once and cast. unbind clears the fields and removes the three listeners, and it may
 * run only once.
 */
package com.solnevex.funciton.view.worklist;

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

public class VisitWorkActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private VisitWorkActivity target;

  /**
   * view2131820959 keeps iv_more, view2131820956 keeps back and view2131821073 keeps ll_add, so
   * unbind can detach their listeners.
   */
  private View view2131820959;

  private View view2131820956;

  private View view2131821073;

  @UiThread
  public VisitWorkActivity_ViewBinding(VisitWorkActivity target) {
    // Every lookup searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitWorkActivity_ViewBinding(final VisitWorkActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    // castView throws if iv_more is not an ImageView; findRequiredView above throws if it is
    // absent.
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131820959 = view;
    // Clicks pass through a debouncing listener, so a fast double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'limitClick'");
    view2131821073 = view;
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
    VisitWorkActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mTabs = null;
    target.mViewPager = null;

    // Removing the listeners releases the views' hold on the activity.
    view2131820959.setOnClickListener(null);
    view2131820959 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
    view2131821073.setOnClickListener(null);
    view2131821073 = null;
  }
}
