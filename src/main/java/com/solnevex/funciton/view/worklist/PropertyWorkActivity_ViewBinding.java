/*
 * Binds PropertyWorkActivity's title, add text, scan icon, tabs and pager from a root view, and
 * gives iv_more and back debounced listeners that call limitClick. The one-argument constructor
 * uses the window's decor view as root, and the required-view lookups throw if the layout lacks an
 * id. unbind nulls the fields and removes both listeners, and throws IllegalStateException if it
 * is called a second time.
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

/**
 * Binds the title, the scan icon, the tabs and the pager; the scan icon (iv_more) and back go to
 * limitClick.
 */
public class PropertyWorkActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which also uses that null to detect a repeated unbind.
   */
  private PropertyWorkActivity target;

  /**
   * Kept only so unbind can remove the iv_more listener.
   */
  private View view_iv_more;
  /**
   * back has no field on the activity, so this is the only reference unbind can use to detach it.
   */
  private View view_back;

  @UiThread
  public PropertyWorkActivity_ViewBinding(PropertyWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyWorkActivity_ViewBinding(final PropertyWorkActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // add is bound as a field only; no listener is attached to it here.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    // A single lookup feeds both the mIvMore field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view_iv_more = view;
    // The debouncing listener ignores rapid repeat clicks, so one double tap reaches limitClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view_back = view;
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
    PropertyWorkActivity target = this.target;
    // The local copy and the early null let a second call fail before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.add = null;
    target.mIvMore = null;
    target.mViewPager = null;
    target.mTabs = null;

    // Removing the listeners ends their hold on the activity.
    view_iv_more.setOnClickListener(null);
    view_iv_more = null;
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
