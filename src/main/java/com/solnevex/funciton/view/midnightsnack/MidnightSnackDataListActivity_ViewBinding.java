/*
 * Binds six views of MidnightSnackDataListActivity: the title, the RecyclerView, the
 * SwipeToLoadLayout with its header and footer, and the watermark container. It also sends
 * debounced clicks on back, ll_add and tv_date to the activity's single limitClick, which tells
 * them apart by view ID. unbind clears those fields, detaches the three listeners and drops the
 * target. It may run only once; a second call throws IllegalStateException.
 */
package com.solnevex.funciton.view.midnightsnack;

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
import com.solnevex.library.widget.HeaderView;
import com.solnevex.park.function.R;

public class MidnightSnackDataListActivity_ViewBinding implements Unbinder {
  private MidnightSnackDataListActivity target;

  /**
   * These three views are held only so unbind can remove their listeners; the activity keeps no
   * field for them.
   */
  private View viewBack;
  private View viewLlAdd;
  private View viewTvDate;

  @UiThread
  public MidnightSnackDataListActivity_ViewBinding(MidnightSnackDataListActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidnightSnackDataListActivity_ViewBinding(final MidnightSnackDataListActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the ID is
    // missing from the layout or the view is of a different type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // The debouncing listener drops extra clicks until the main loop has run once, so a double tap
    // on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'limitClick'");
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // tv_date has no field in the activity; it is found here only to receive the click.
    view = Utils.findRequiredView(source, R.id.tv_date, "method 'limitClick'");
    viewTvDate = view;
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
    MidnightSnackDataListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails on the check above instead of nulling fields a
    // second time.
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.viewWaterMark = null;

    // Each anonymous listener captures the activity, so removing the listeners means these views
    // no longer keep it alive.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
  }
}
