/*
 * Connects PropertyPatrolActivity's title and watermark fields and its single click handler to the
 * layout. The constructor looks up each required view and assigns the two fields. It attaches a
 * listener to the back, task, listing and manager views that forwards each click to limitClick,
 * where the view id picks the action. unbind clears the fields, removes the four listeners and
 * drops the stored views, and may run only once.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class PropertyPatrolActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which throws if it is already null.
   */
  private PropertyPatrolActivity target;

  /**
   * The four click views are kept only so that unbind can detach their listeners.
   */
  private View view2131820956;

  private View view2131821415;

  private View view2131821416;

  private View view2131821417;

  @UiThread
  public PropertyPatrolActivity_ViewBinding(PropertyPatrolActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyPatrolActivity_ViewBinding(final PropertyPatrolActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131820956 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking, so
    // a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'limitClick'");
    view2131821415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_listing, "method 'limitClick'");
    view2131821416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager, "method 'limitClick'");
    view2131821417 = view;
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
    PropertyPatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWaterMark = null;

    view2131820956.setOnClickListener(null);
    view2131820956 = null;
    view2131821415.setOnClickListener(null);
    view2131821415 = null;
    view2131821416.setOnClickListener(null);
    view2131821416 = null;
    view2131821417.setOnClickListener(null);
    view2131821417 = null;
  }
}
