/*
 * Binds the label screen's views from its layout into the activity's fields and routes clicks on
 * the back and save views to limitClick through debouncing listeners. Views are looked up under
 * the decor view unless a source view is given. unbind reverses all of this, nulls the fields and
 * detaches the listeners, and may run only once.
 */
package com.solnevex.funciton.view.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class EnterpriseLabelActivity_ViewBinding implements Unbinder {
  private EnterpriseLabelActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131820958;

  private View view2131820956;

  @UiThread
  public EnterpriseLabelActivity_ViewBinding(EnterpriseLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseLabelActivity_ViewBinding(final EnterpriseLabelActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The save view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131820958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mRlTradeLabel = Utils.findRequiredViewAsType(source, R.id.rl_trade_label, "field 'mRlTradeLabel'", RecyclerView.class);
    target.mRlTradeLabelNew = Utils.findRequiredViewAsType(source, R.id.rl_trade_label_new, "field 'mRlTradeLabelNew'", RecyclerView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // The back view is only a click target and is never stored on the activity.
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
    EnterpriseLabelActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
    target.mRlTradeLabel = null;
    target.mRlTradeLabelNew = null;
    target.viewWaterMark = null;

    view2131820958.setOnClickListener(null);
    view2131820958 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
