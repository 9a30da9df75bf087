/*
 * Binds CardStopActivity's title, search box, list, footer, pull-to-load layout and watermark
 * container from a root view, and routes taps on the back button and the image to the activity's
 * limitClick. The constructor fills the activity's fields and attaches the listeners. It keeps the
 * two clickable views so that unbind can detach their listeners later. unbind clears this
 * binding's target before anything else, so a second call fails instead of running twice.
 */
package com.solnevex.funciton.view.cardapproval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;

public class CardStopActivity_ViewBinding implements Unbinder {
  private CardStopActivity target;

  private View view2131820956;

  private View view2131821048;

  @UiThread
  public CardStopActivity_ViewBinding(CardStopActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardStopActivity_ViewBinding(final CardStopActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent from the layout
    // or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mEdSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // Kept only so unbind can remove this listener.
    view2131820956 = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled, so limitClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "method 'limitClick'");
    view2131821048 = view;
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
    CardStopActivity target = this.target;
    // The target is the marker of a live binding: once it is null, the fields and listeners have
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEdSearch = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.viewWaterMark = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by these
    // views.
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
    view2131821048.setOnClickListener(null);
    view2131821048 = null;
  }
}
