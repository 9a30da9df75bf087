/*
 * Binds ModifyRealNameActivity's view fields and its limitClick handler to views found under a
 * root view, and undoes that binding in unbind. The constructor looks up each required view by id
 * and stores it in the activity's field. It puts a debouncing listener on back,
 * submit_authentication and look_for, and keeps those three views so unbind can detach the
 * listeners. unbind works once; a second call throws.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

public class ModifyRealNameActivity_ViewBinding implements Unbinder {
  private ModifyRealNameActivity target;

  private View view2131755376;

  private View view2131755552;

  private View view2131755553;

  @UiThread
  public ModifyRealNameActivity_ViewBinding(ModifyRealNameActivity target) {
    // Uses the window's decor view as the root so lookups cover the whole content layout, which
    // means binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyRealNameActivity_ViewBinding(final ModifyRealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing, so
    // a layout mismatch fails here instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755376 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", CleanEditText.class);
    target.mIDNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'mIDNum'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_authentication, "field 'mSubmitAuthentication' and method 'limitClick'");
    target.mSubmitAuthentication = Utils.castView(view, R.id.submit_authentication, "field 'mSubmitAuthentication'", TextView.class);
    view2131755552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // look_for has no activity field; the view is kept only here so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.look_for, "method 'limitClick'");
    view2131755553 = view;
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
    ModifyRealNameActivity target = this.target;
    // Clearing target before the rest makes any repeated unbind fail loudly instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mName = null;
    target.mIDNum = null;
    target.mSubmitAuthentication = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755552.setOnClickListener(null);
    view2131755552 = null;
    view2131755553.setOnClickListener(null);
    view2131755553 = null;
  }
}
