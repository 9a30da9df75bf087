/*
 * Binds the views and click handlers of CompanyVisitingRecordActivity by looking each one up by id
 * in a source view and storing it in the activity's fields, then undoes all of it in unbind. The
 * more, back and add views all send their debounced clicks to the activity's single limitClick
 * method, which tells them apart by view id. The three views that get listeners are kept in fields
 * here so that unbind can detach them. Each binding can be unbound only once.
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

public class CompanyVisitingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the binding has already been released.
   */
  private CompanyVisitingRecordActivity target;

  private View moreView;

  private View backView;

  private View addView;

  @UiThread
  public CompanyVisitingRecordActivity_ViewBinding(CompanyVisitingRecordActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyVisitingRecordActivity_ViewBinding(final CompanyVisitingRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception Butter Knife throws when the id is
    // missing from the layout. A missing view therefore fails here at bind time, not later as a
    // null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // re-enabled clicks, so a double tap calls limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // No activity field takes this view. It is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'limitClick'");
    addView = view;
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
    CompanyVisitingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the work, so a second unbind call hits the
    // exception above instead of running on null fields.
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.viewWaterMark = null;

    // The anonymous listeners hold a reference to the activity, so removing them stops the views
    // from referencing it.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
