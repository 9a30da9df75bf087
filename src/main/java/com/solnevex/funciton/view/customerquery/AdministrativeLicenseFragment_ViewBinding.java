/*
 * Fills the fragment's tab indicator and pager fields from an inflated view, and unbind empties
 * them again. The constructor must get a view that already holds both ids, since each lookup
 * throws when the view is missing or of another type. unbind may run only once.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

/**
 * Binds the tab strip and the pager of the business-info fragment, by the ids the sibling tab
 * screens use (tabs, viewpager).
 */
public class AdministrativeLicenseFragment_ViewBinding implements Unbinder {
  private AdministrativeLicenseFragment target;

  @UiThread
  public AdministrativeLicenseFragment_ViewBinding(AdministrativeLicenseFragment target,
      View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministrativeLicenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind fails at the check above and does not touch the
    // fragment again.
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
  }
}
