/*
 * Connects an AddDecorationActivity to its layout with ButterKnife. The constructor looks up each
 * required view under a root view, stores it in the activity's fields, and wires the clickable
 * rows to the activity's limitClick. Views that get a listener are also kept in this object's own
 * fields so unbind can detach them later. unbind may run once: it sets the activity's fields to
 * null and stops the bound views from forwarding clicks, and a second call throws.
 */
package com.solnevex.funciton.view.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class AddDecorationActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this and checks it first, so it also records whether the bindings are still
   * live.
   */
  private AddDecorationActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove it;
   * shopInfoLogoView is the one with no matching field on the activity.
   */
  private View backView;
  private View moreView;
  private View rlActivityTitleView;
  private View rlShopInfoPhoneView;
  private View rlShopInfoAddressView;
  private View rlResultView;
  private View shopInfoLogoView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's content hierarchy once setContentView has run.
   */
  @UiThread
  public AddDecorationActivity_ViewBinding(AddDecorationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDecorationActivity_ViewBinding(final AddDecorationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view long enough to store it on the
    // activity, cast to its widget type, and in the matching field here.
    View view;
    // Each required lookup fails with the quoted description when the id is missing or the view is
    // not of the requested class, so a layout mismatch shows up at bind time rather than on first
    // use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    backView = view;
    // Every listener attached in this constructor calls the same limitClick, which has to tell the
    // rows apart by the clicked view's id; the debouncing wrapper drops repeat clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.licenceId = Utils.findRequiredViewAsType(source, R.id.licence_id, "field 'licenceId'", EditText.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", LinearLayout.class);
    target.shopInfoName = Utils.findRequiredViewAsType(source, R.id.shop_info_name, "field 'shopInfoName'", TextView.class);
    target.shopInfoNameHint = Utils.findRequiredViewAsType(source, R.id.shop_info_name_hint, "field 'shopInfoNameHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_title, "field 'rlActivityTitle' and method 'limitClick'");
    target.rlActivityTitle = Utils.castView(view, R.id.rl_activity_title, "field 'rlActivityTitle'", LinearLayout.class);
    rlActivityTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoPhone = Utils.findRequiredViewAsType(source, R.id.shop_info_phone, "field 'shopInfoPhone'", TextView.class);
    target.shopInfoPhoneHint = Utils.findRequiredViewAsType(source, R.id.shop_info_phone_hint, "field 'shopInfoPhoneHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_info_phone, "field 'rlShopInfoPhone' and method 'limitClick'");
    target.rlShopInfoPhone = Utils.castView(view, R.id.rl_shop_info_phone, "field 'rlShopInfoPhone'", LinearLayout.class);
    rlShopInfoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopInfoAddress = Utils.findRequiredViewAsType(source, R.id.shop_info_address, "field 'shopInfoAddress'", TextView.class);
    // The field upperLimit is filled from the id upper_limit_hint, so the layout must keep that id
    // for this lookup to succeed.
    target.upperLimit = Utils.findRequiredViewAsType(source, R.id.upper_limit_hint, "field 'upperLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_info_address, "field 'rlShopInfoAddress' and method 'limitClick'");
    target.rlShopInfoAddress = Utils.castView(view, R.id.rl_shop_info_address, "field 'rlShopInfoAddress'", LinearLayout.class);
    rlShopInfoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.scanLogoLin = Utils.findRequiredViewAsType(source, R.id.scan_logo_lin, "field 'scanLogoLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_result, "field 'rlResult' and method 'limitClick'");
    target.rlResult = Utils.castView(view, R.id.rl_result, "field 'rlResult'", LinearLayout.class);
    rlResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.resultHint = Utils.findRequiredViewAsType(source, R.id.result_hint, "field 'resultHint'", TextView.class);
    target.shopInfoEnvironment = Utils.findRequiredViewAsType(source, R.id.shop_info_environment, "field 'shopInfoEnvironment'", TextView.class);
    target.rlShopInfoEnvironment = Utils.findRequiredViewAsType(source, R.id.rl_shop_info_environment, "field 'rlShopInfoEnvironment'", LinearLayout.class);
    target.shopInfoPics = Utils.findRequiredViewAsType(source, R.id.shop_info_pics, "field 'shopInfoPics'", RecyclerView.class);
    // This view is found but not stored on the activity; its only effect is to forward clicks to
    // limitClick.
    view = Utils.findRequiredView(source, R.id.shop_info_logo, "method 'limitClick'");
    shopInfoLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  /**
   * Call this on the UI thread; afterwards every field this object assigned on the activity reads
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddDecorationActivity target = this.target;
    // Fails fast on a second call instead of dereferencing the listener fields that the first call
    // already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBack = null;
    target.mMore = null;
    target.licenceId = null;
    target.rlCover = null;
    target.shopInfoName = null;
    target.shopInfoNameHint = null;
    target.rlActivityTitle = null;
    target.shopInfoPhone = null;
    target.shopInfoPhoneHint = null;
    target.rlShopInfoPhone = null;
    target.shopInfoAddress = null;
    target.upperLimit = null;
    target.rlShopInfoAddress = null;
    target.scanLogoLin = null;
    target.rlResult = null;
    target.resultHint = null;
    target.shopInfoEnvironment = null;
    target.rlShopInfoEnvironment = null;
    target.shopInfoPics = null;

    // Detaching the listeners means a view that outlives the activity no longer holds the
    // anonymous listeners, which capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    rlActivityTitleView.setOnClickListener(null);
    rlActivityTitleView = null;
    rlShopInfoPhoneView.setOnClickListener(null);
    rlShopInfoPhoneView = null;
    rlShopInfoAddressView.setOnClickListener(null);
    rlShopInfoAddressView = null;
    rlResultView.setOnClickListener(null);
    rlResultView = null;
    shopInfoLogoView.setOnClickListener(null);
    shopInfoLogoView = null;
  }
}
