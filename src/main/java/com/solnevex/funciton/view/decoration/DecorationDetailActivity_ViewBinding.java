/*
 * Binds the detail screen's views into fields of a DecorationDetailActivity and sends taps on the
 * add_lin row and the back button to its limitClick method. The constructor looks up each view by
 * id and stores it in the matching activity field. It also keeps its own references to the two
 * clickable views. unbind later nulls the activity fields and detaches those two listeners, and it
 * may run only once per binding.
 */
package com.solnevex.funciton.view.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.solnevex.park.function.R;

public class DecorationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private DecorationDetailActivity target;

  /**
   * Kept apart from target.addLin because unbind clears the activity field before it detaches this
   * view's listener.
   */
  private View addLinView;

  private View backView;

  @UiThread
  public DecorationDetailActivity_ViewBinding(DecorationDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationDetailActivity_ViewBinding(final DecorationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.licenceId = Utils.findRequiredViewAsType(source, R.id.licence_id, "field 'licenceId'", TextView.class);
    // add_lin is both a field and a click source, so it is first fetched as a plain View and then
    // cast; a missing id or a wrong widget type fails here with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.add_lin, "field 'addLin' and method 'limitClick'");
    target.addLin = Utils.castView(view, R.id.add_lin, "field 'addLin'", LinearLayout.class);
    addLinView = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so limitClick runs once per quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.descriptionLin = Utils.findRequiredViewAsType(source, R.id.description_lin, "field 'descriptionLin'", LinearLayout.class);
    target.concealedLin = Utils.findRequiredViewAsType(source, R.id.concealed_lin, "field 'concealedLin'", LinearLayout.class);
    target.rectificationLin = Utils.findRequiredViewAsType(source, R.id.rectification_lin, "field 'rectificationLin'", LinearLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mConcealed = Utils.findRequiredViewAsType(source, R.id.concealed, "field 'mConcealed'", TextView.class);
    target.mRectification = Utils.findRequiredViewAsType(source, R.id.rectification, "field 'mRectification'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.decorationUnit = Utils.findRequiredViewAsType(source, R.id.decoration_unit, "field 'decorationUnit'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ImageView.class);
    // back has no field on the activity; only the listener and backView refer to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    DecorationDetailActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already dropped the
    // target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBanner = null;
    target.userName = null;
    target.licenceId = null;
    target.addLin = null;
    target.descriptionLin = null;
    target.concealedLin = null;
    target.rectificationLin = null;
    target.mDescription = null;
    target.mConcealed = null;
    target.mRectification = null;
    target.mTime = null;
    target.decorationUnit = null;
    target.mStatus = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // callbacks, which capture target.
    addLinView.setOnClickListener(null);
    addLinView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
