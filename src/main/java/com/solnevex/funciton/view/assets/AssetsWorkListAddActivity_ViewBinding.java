/*
 * Binds an AssetsWorkListAddActivity's layout to its fields and sends clicks on nine views to its
 * limitClick method, then undoes both on unbind. The one-argument constructor passes the
 * activity's window decor view as the lookup root to the two-argument constructor, which resolves
 * every view by id. Thirteen views go into activity fields. The nine clickable views are also kept
 * here, because unbind must reach them to detach their listeners. A binding can be cleared only
 * once.
 */
package com.solnevex.funciton.view.assets;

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

import com.solnevex.park.function.R;

public class AssetsWorkListAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and also acts as the "still bound" flag that unbind checks.
   */
  private AssetsWorkListAddActivity target;

  /**
   * These nine fields are the clickable views. mMore is the only one that also has an activity
   * field, so the other eight are reachable only through these references.
   */
  private View moreView;
  private View backView;
  private View llAddView;
  private View llScanView;
  private View rlRepairDateView;
  private View rlRepairUserView;
  private View rlPicUserView;
  private View rlStateView;
  private View rlRepairResultView;

  @UiThread
  public AssetsWorkListAddActivity_ViewBinding(AssetsWorkListAddActivity target) {
    // Searching from the decor view covers the whole window content, so each id must appear
    // somewhere in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsWorkListAddActivity_ViewBinding(final AssetsWorkListAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the stated class; the
    // quoted text names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // R.id.more is looked up only once as a plain View. That same object is then cast for the
    // mMore field and given the click listener, so the field and the click source are always the
    // same view.
    View view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another before its reset
    // runs, so a double tap calls limitClick once. All nine listeners pass the clicked view, so
    // limitClick must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvRepairDate = Utils.findRequiredViewAsType(source, R.id.tv_repair_date, "field 'tvRepairDate'", TextView.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.tvRepairUser = Utils.findRequiredViewAsType(source, R.id.tv_repair_user, "field 'tvRepairUser'", TextView.class);
    target.tvPicUser = Utils.findRequiredViewAsType(source, R.id.tv_pic_user, "field 'tvPicUser'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvRepairResult = Utils.findRequiredViewAsType(source, R.id.tv_repair_result, "field 'tvRepairResult'", TextView.class);
    target.llRepairResult = Utils.findRequiredViewAsType(source, R.id.ll_repair_result, "field 'llRepairResult'", LinearLayout.class);
    // From here on, views are looked up only for their click handler and not stored on the
    // activity. The error text therefore names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'limitClick'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'limitClick'");
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repair_date, "method 'limitClick'");
    rlRepairDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repair_user, "method 'limitClick'");
    rlRepairUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic_user, "method 'limitClick'");
    rlPicUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_state, "method 'limitClick'");
    rlStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repair_result, "method 'limitClick'");
    rlRepairResultView = view;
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
    // The target is copied into a local before the field is cleared, so the nulling below can
    // still reach the activity.
    AssetsWorkListAddActivity target = this.target;
    // A second call finds target already null and throws here rather than nulling fields again or
    // failing later on a null view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the binding counts as spent even if a
    // later step fails.
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.viewWaterMark = null;
    target.rvImg = null;
    target.swipeTarget = null;
    target.edContent = null;
    target.tvRepairDate = null;
    target.edPrice = null;
    target.tvRepairUser = null;
    target.tvPicUser = null;
    target.tvState = null;
    target.tvRepairResult = null;
    target.llRepairResult = null;

    // Each listener is an anonymous class that captures target. Removing it stops the view from
    // keeping the activity alive, and nulling the field drops this binding's own hold on the view.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    rlRepairDateView.setOnClickListener(null);
    rlRepairDateView = null;
    rlRepairUserView.setOnClickListener(null);
    rlRepairUserView = null;
    rlPicUserView.setOnClickListener(null);
    rlPicUserView = null;
    rlStateView.setOnClickListener(null);
    rlStateView = null;
    rlRepairResultView.setOnClickListener(null);
    rlRepairResultView = null;
  }
}
