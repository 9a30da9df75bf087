/*
 * Connects a ReadilyPhotoReviewActivity to its layout. The constructor stores five views in the
 * activity's fields and routes clicks on back, to_review and to_acceptance to limitClick through
 * debounced listeners, keeping those three views so unbind can detach them. unbind nulls the
 * fields and listeners and fails on a second call.
 */
package com.solnevex.funciton.view.repairphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.function.R;

public class ReadilyPhotoReviewActivity_ViewBinding implements Unbinder {
  private ReadilyPhotoReviewActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity has no fields for these
   * buttons.
   */
  private View backView;
  private View toReviewView;
  private View toAcceptanceView;

  @UiThread
  public ReadilyPhotoReviewActivity_ViewBinding(ReadilyPhotoReviewActivity target) {
    // Searches the window's decor view, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadilyPhotoReviewActivity_ViewBinding(final ReadilyPhotoReviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // mEditName is looked up as CleanEditText, so the layout's edit_name view must be that type or
    // a subclass, otherwise binding throws.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", CleanEditText.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Debouncing drops rapid repeat taps, so one quick double tap on a button reaches limitClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_review, "method 'limitClick'");
    toReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_acceptance, "method 'limitClick'");
    toAcceptanceView = view;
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
    ReadilyPhotoReviewActivity target = this.target;
    // A second call fails fast here; the view fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditName = null;
    target.mNum = null;
    target.mSwipeTarget = null;
    target.viewWaterMark = null;

    backView.setOnClickListener(null);
    backView = null;
    toReviewView.setOnClickListener(null);
    toReviewView = null;
    toAcceptanceView.setOnClickListener(null);
    toAcceptanceView = null;
  }
}
