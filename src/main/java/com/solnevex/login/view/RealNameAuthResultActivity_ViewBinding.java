/*
 * Binds RealNameAuthResultActivity's nine view fields under a root view and sends clicks on back
 * and re_authentication to its limitClick. Only those two views are also kept in binder fields,
 * because they are the only ones with listeners to remove later. unbind nulls all nine activity
 * fields, detaches both listeners, and throws if it is called a second time.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.login.R;

public class RealNameAuthResultActivity_ViewBinding implements Unbinder {
  private RealNameAuthResultActivity target;

  private View view2131755376;

  private View view2131755622;

  @UiThread
  public RealNameAuthResultActivity_ViewBinding(RealNameAuthResultActivity target) {
    // Uses the decor view as the root, so binding needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthResultActivity_ViewBinding(final RealNameAuthResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing back id makes findRequiredView throw with this description, which names both the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755376 = view;
    // The debouncing listener lets only one click through per main-thread pass, so rapid taps do
    // not call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    // re_authentication is cast to TextView; a layout that gives this id a different view type
    // fails here during binding.
    view = Utils.findRequiredView(source, R.id.re_authentication, "field 'mReAuthentication' and method 'limitClick'");
    target.mReAuthentication = Utils.castView(view, R.id.re_authentication, "field 'mReAuthentication'", TextView.class);
    view2131755622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The four text views and the result block only need assignment; the activity fills them in
    // from the JSON in initData.
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", TextView.class);
    target.mIdNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'mIdNum'", TextView.class);
    target.mAuthState = Utils.findRequiredViewAsType(source, R.id.auth_state, "field 'mAuthState'", TextView.class);
    target.mAuthStateTip = Utils.findRequiredViewAsType(source, R.id.auth_state_tip, "field 'mAuthStateTip'", TextView.class);
    target.mAuthResultLl = Utils.findRequiredViewAsType(source, R.id.auth_result_ll, "field 'mAuthResultLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthResultActivity target = this.target;
    // Checking target first makes a repeated unbind throw instead of calling setOnClickListener on
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mReAuthentication = null;
    target.mRealName = null;
    target.mIdNum = null;
    target.mAuthState = null;
    target.mAuthStateTip = null;
    target.mAuthResultLl = null;

    // Only the two views with listeners are stored, so these are the only views that need cleanup
    // here.
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755622.setOnClickListener(null);
    view2131755622 = null;
  }
}
