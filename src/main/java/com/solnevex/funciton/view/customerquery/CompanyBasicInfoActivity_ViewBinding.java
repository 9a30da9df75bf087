/*
 * Connects a CompanyBasicInfoActivity to its layout. It finds fifteen views under a root view,
 * stores them in the activity's fields, and attaches a debounced listener to seven views so their
 * taps reach limitClick. Six of the clickable views are also fields; the back view is only a click
 * target. Each clickable view is also kept here so unbind can detach its listener after clearing
 * the activity's fields. A binding is single-use, and a second unbind throws.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CompanyCustomItem;
import com.solnevex.library.widget.FolderTextView;
import com.solnevex.park.function.R;

public class CompanyBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-unbound marker.
   */
  private CompanyBasicInfoActivity target;

  /**
   * This field and the six after it each keep one clickable view so unbind can detach the
   * listeners. In order they hold tv_desc_more, tv_website, tv_tel, tv_email, tv_address,
   * tv_business_scope and back.
   */
  private View view2131821376;

  private View view2131821377;

  private View view2131821016;

  private View view2131821379;

  private View view2131821369;

  private View view2131821381;

  private View view2131820956;

  @UiThread
  public CompanyBasicInfoActivity_ViewBinding(CompanyBasicInfoActivity target) {
    // Searches from the window's decor view, so every bound id must be reachable from the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyBasicInfoActivity_ViewBinding(final CompanyBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the quoted field, so
    // layout mismatches fail here at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mCompanyCustomItem = Utils.findRequiredViewAsType(source, R.id.company_custom_item, "field 'mCompanyCustomItem'", CompanyCustomItem.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then castView
    // checks its type before it is stored. The uncast reference goes into the matching view field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_desc_more, "field 'mTvDescMore' and method 'limitClick'");
    target.mTvDescMore = Utils.castView(view, R.id.tv_desc_more, "field 'mTvDescMore'", TextView.class);
    view2131821376 = view;
    // This listener and the ones below all forward to the same limitClick, which tells the views
    // apart by id. Each anonymous listener captures target, keeping the activity reachable from
    // its view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_website, "field 'mTvWebsite' and method 'limitClick'");
    target.mTvWebsite = Utils.castView(view, R.id.tv_website, "field 'mTvWebsite'", TextView.class);
    view2131821377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'limitClick'");
    target.mTvTel = Utils.castView(view, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view2131821016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Fax and work address are display-only, so they are bound without listeners.
    target.mTvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'mTvFax'", TextView.class);
    target.mTvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'mTvWorkAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'mTvEmail' and method 'limitClick'");
    target.mTvEmail = Utils.castView(view, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view2131821379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'limitClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view2131821369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_scope, "field 'mTvBusinessScope' and method 'limitClick'");
    target.mTvBusinessScope = Utils.castView(view, R.id.tv_business_scope, "field 'mTvBusinessScope'", TextView.class);
    view2131821381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    // mTvTurnover must be a FolderTextView, not just a TextView, for this lookup to pass.
    target.mTvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'mTvTurnover'", FolderTextView.class);
    target.viewWaterMark = Utils.findRequiredView(source, R.id.view_water_mark, "field 'viewWaterMark'");
    // Back has no field in the activity; only its listener is bound.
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
    CompanyBasicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second unbind hits the exception above.
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds the bound views after
    // unbind.
    target.mTitle = null;
    target.mScrollView = null;
    target.mCompanyCustomItem = null;
    target.mTvDesc = null;
    target.mTvDescMore = null;
    target.mTvWebsite = null;
    target.mTvTel = null;
    target.mTvFax = null;
    target.mTvWorkAddress = null;
    target.mTvEmail = null;
    target.mTvAddress = null;
    target.mTvBusinessScope = null;
    target.mTvIndustry = null;
    target.mTvTurnover = null;
    target.viewWaterMark = null;

    // Detaching each listener removes the view's reference to the captured activity; the field is
    // then cleared so this binding holds no views either.
    view2131821376.setOnClickListener(null);
    view2131821376 = null;
    view2131821377.setOnClickListener(null);
    view2131821377 = null;
    view2131821016.setOnClickListener(null);
    view2131821016 = null;
    view2131821379.setOnClickListener(null);
    view2131821379 = null;
    view2131821369.setOnClickListener(null);
    view2131821369 = null;
    view2131821381.setOnClickListener(null);
    view2131821381 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
