/*
 * Connects an AddRenovationItemActivity to the views of its layout, and later disconnects them.
 * The constructor looks up each required view by id and stores it in a field of the activity. It
 * also sends clicks from seven views to the activity's one limitClick handler: more, the three
 * photos, the two tab layouts and back. unbind reverses both steps, first clearing the activity's
 * fields and then removing the listeners through the views this class kept.
 */
package com.solnevex.funciton.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class AddRenovationItemActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private AddRenovationItemActivity target;

  /**
   * This field and the six after it hold the clickable views, kept only so unbind can remove their
   * listeners. The back view has no activity field, so its copy here is the only one.
   */
  private View view2131820958;

  private View view2131820819;

  private View view2131820820;

  private View view2131820821;

  private View view2131820813;

  private View view2131820815;

  private View view2131820956;

  @UiThread
  public AddRenovationItemActivity_ViewBinding(AddRenovationItemActivity target) {
    // Searches the window's decor view, so a view anywhere in the activity's layout can be found.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRenovationItemActivity_ViewBinding(final AddRenovationItemActivity target, View source) {
    this.target = target;

    // A scratch reference, reused for each view that needs both an activity field and a click
    // listener.
    View view;
    // A required lookup throws if no view with this id exists. The quoted text names the field in
    // that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    // castView throws if the view found is not a TextView, so the layout and the field type must
    // agree.
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131820958 = view;
    // The debouncing listener drops a click that comes too soon after another, so limitClick sees
    // one call per tap. All seven views share this handler, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Input fields that only hold text get no listener, so this class keeps no copy of them.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mWorkNature = Utils.findRequiredViewAsType(source, R.id.work_nature, "field 'mWorkNature'", EditText.class);
    target.nativePlace = Utils.findRequiredViewAsType(source, R.id.native_place, "field 'nativePlace'", EditText.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", EditText.class);
    // Each photo view is bound the same way as more: it is cast to ImageView, stored on the
    // activity, kept here and given the shared handler.
    view = Utils.findRequiredView(source, R.id.positive_photo, "field 'mPositivePhoto' and method 'limitClick'");
    target.mPositivePhoto = Utils.castView(view, R.id.positive_photo, "field 'mPositivePhoto'", ImageView.class);
    view2131820819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_photo, "field 'mOtherPhoto' and method 'limitClick'");
    target.mOtherPhoto = Utils.castView(view, R.id.other_photo, "field 'mOtherPhoto'", ImageView.class);
    view2131820820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'limitClick'");
    target.mPhoto = Utils.castView(view, R.id.photo, "field 'mPhoto'", ImageView.class);
    view2131820821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The two tab layouts must be LinearLayouts in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin' and method 'limitClick'");
    target.tabLeftRadiusLin = Utils.castView(view, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin'", LinearLayout.class);
    view2131820813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin' and method 'limitClick'");
    target.tabRightRadiusLin = Utils.castView(view, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin'", LinearLayout.class);
    view2131820815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopMgmtStatus = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_status, "field 'shopMgmtStatus'", TextView.class);
    target.shopMgmtClass = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class, "field 'shopMgmtClass'", TextView.class);
    // Back is bound only for clicks; the activity has no field for it.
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
    AddRenovationItemActivity target = this.target;
    // On a second call, target is already null and unbind fails here instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so every later call is rejected by the check above.
    this.target = null;

    // Dropping the activity's references lets these views be released together with the layout.
    target.mTitle = null;
    target.mMore = null;
    target.mEtName = null;
    target.mWorkNature = null;
    target.nativePlace = null;
    target.idNumber = null;
    target.mPositivePhoto = null;
    target.mOtherPhoto = null;
    target.mPhoto = null;
    target.tabLeftRadiusLin = null;
    target.tabRightRadiusLin = null;
    target.shopMgmtStatus = null;
    target.shopMgmtClass = null;

    // Each listener captured the activity as target, so removing it also removes that reference.
    view2131820958.setOnClickListener(null);
    view2131820958 = null;
    view2131820819.setOnClickListener(null);
    view2131820819 = null;
    view2131820820.setOnClickListener(null);
    view2131820820 = null;
    view2131820821.setOnClickListener(null);
    view2131820821 = null;
    view2131820813.setOnClickListener(null);
    view2131820813 = null;
    view2131820815.setOnClickListener(null);
    view2131820815 = null;
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
  }
}
