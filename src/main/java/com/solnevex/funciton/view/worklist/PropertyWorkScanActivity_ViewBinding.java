/*
 * Looks up the five views of PropertyWorkScanActivity that carry @BindView and assigns them to its
 * fields, then routes clicks on back_iv and tv_search to its limitClick. The constructor must run
 * after the layout is set, since each lookup throws on a missing id. unbind must run once, and it
 * undoes every assignment and listener.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;

public class PropertyWorkScanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null here marks the bindings as cleared.
   */
  private PropertyWorkScanActivity target;

  /**
   * Holds the back_iv view so unbind can remove its listener; view2131820940 does the same for
   * tv_search.
   */
  private View view2131820939;

  private View view2131820940;

  @UiThread
  public PropertyWorkScanActivity_ViewBinding(PropertyWorkScanActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyWorkScanActivity_ViewBinding(final PropertyWorkScanActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    view2131820939 = view;
    // The debouncing listener drops clicks that follow an accepted one before clicks are
    // re-enabled on the main thread, so a fast double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'limitClick'");
    view2131820940 = view;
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
    PropertyWorkScanActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.viewWaterMark = null;

    // Detaching the listeners drops the views' references to the activity.
    view2131820939.setOnClickListener(null);
    view2131820939 = null;
    view2131820940.setOnClickListener(null);
    view2131820940 = null;
  }
}
