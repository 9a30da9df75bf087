/*
 * Connects a DecorationArchivesFrament to its inflated layout. The constructor looks up each
 * required view by id, checks its type and stores it in the matching fragment field. It also
 * attaches debounced click listeners to the two phone views, and both listeners forward to
 * limitClick. unbind reverses all of this by clearing every field and both listeners, and it can
 * run only once per binding.
 */
package com.solnevex.funciton.fragment;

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

public class DecorationArchivesFrament_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared. unbind sets it to null, which also marks the
   * binding as spent.
   */
  private DecorationArchivesFrament target;

  /**
   * Keeps the user_phone view so unbind can detach its listener; view2131821485 does the same for
   * charge_phone.
   */
  private View view2131821479;

  private View view2131821485;

  @UiThread
  public DecorationArchivesFrament_ViewBinding(final DecorationArchivesFrament target,
      View source) {
    this.target = target;

    View view;
    target.archivesId = Utils.findRequiredViewAsType(source, R.id.archives_id, "field 'archivesId'", TextView.class);
    target.lincenceDate = Utils.findRequiredViewAsType(source, R.id.licence_date, "field 'lincenceDate'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // Found as a plain View first because it serves both as a field and as a click source.
    // castView then checks that it is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.user_phone, "field 'userPhone' and method 'limitClick'");
    target.userPhone = Utils.castView(view, R.id.user_phone, "field 'userPhone'", TextView.class);
    view2131821479 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap triggers limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.yield = Utils.findRequiredViewAsType(source, R.id.yield, "field 'yield'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.chargeName = Utils.findRequiredViewAsType(source, R.id.charge_name, "field 'chargeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.charge_phone, "field 'chargePhone' and method 'limitClick'");
    target.chargePhone = Utils.castView(view, R.id.charge_phone, "field 'chargePhone'", TextView.class);
    view2131821485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    target.mUnitRv = Utils.findRequiredViewAsType(source, R.id.unit_rv, "field 'mUnitRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationArchivesFrament target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.archivesId = null;
    target.lincenceDate = null;
    target.userName = null;
    target.userPhone = null;
    target.customerName = null;
    target.yield = null;
    target.company = null;
    target.chargeName = null;
    target.chargePhone = null;
    target.content = null;
    target.viewWaterMark = null;
    target.mUnitRv = null;

    // Removing the listeners ensures the kept views no longer reach the fragment through the
    // anonymous listener classes once the binding is cleared.
    view2131821479.setOnClickListener(null);
    view2131821479 = null;
    view2131821485.setOnClickListener(null);
    view2131821485 = null;
  }
}
