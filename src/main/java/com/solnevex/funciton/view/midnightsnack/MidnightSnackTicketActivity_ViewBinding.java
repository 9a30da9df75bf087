/*
 * Connects a MidnightSnackTicketActivity to its layout. Six views are looked up by id, cast to
 * their types and assigned to the activity's fields: the title, the list, the swipe-to-load
 * container with its header and footer, and the watermark. The back and ll_add views get
 * debouncing listeners that call limitClick. unbind clears those fields and listeners and may be
 * called only once.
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

public class MidnightSnackTicketActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to reject a second call.
   */
  private MidnightSnackTicketActivity target;

  /**
   * Kept only so unbind can detach the back listener; the next field does the same for ll_add.
   */
  private View view2131820956;

  private View view2131821073;

  @UiThread
  public MidnightSnackTicketActivity_ViewBinding(MidnightSnackTicketActivity target) {
    // Uses the window's decor view as the search root, which covers the activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidnightSnackTicketActivity_ViewBinding(final MidnightSnackTicketActivity target,
      View source) {
    this.target = target;

    View view;
    // Assigning straight to the activity's fields requires them to be non-private, which is why
    // the activity declares its bound views package-visible or public.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The same local view is reassigned here, so the back view survives only through the field
    // stored just before.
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
    MidnightSnackTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.viewWaterMark = null;

    // Removing the listeners means a tap after unbind no longer reaches the activity.
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
    view2131821073.setOnClickListener(null);
    view2131821073 = null;
  }
}
