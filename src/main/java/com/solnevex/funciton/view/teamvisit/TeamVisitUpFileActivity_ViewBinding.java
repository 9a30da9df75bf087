/*
 * Connects TeamVisitUpFileActivity's title, tabs and viewpager fields to views in its layout and
 * routes clicks on back, iv_more and more to its limitClick. The constructor assigns the fields
 * and attaches debounced listeners, keeping each clicked view so unbind can detach it. unbind
 * clears the fields and listeners and throws if called a second time.
 */
package com.solnevex.funciton.view.teamvisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class TeamVisitUpFileActivity_ViewBinding implements Unbinder {
    private TeamVisitUpFileActivity target;

    /**
     * Kept so unbind can remove the listener from the back view.
     */
    private View view2131820956;

    /**
     * Kept so unbind can remove the listener from the iv_more view.
     */
    private View view2131820959;

    /**
     * Kept so unbind can remove the listener from the more view.
     */
    private View view2131820958;

    @UiThread
    public TeamVisitUpFileActivity_ViewBinding(TeamVisitUpFileActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamVisitUpFileActivity_ViewBinding(final TeamVisitUpFileActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // Throws, naming mTabs, if the tabs view is missing or is not a TabPageIndicator.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131820956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'limitClick'");
        view2131820959 = view;
        // All three views call the same limitClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
        view2131820958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TeamVisitUpFileActivity target = this.target;
        // Throws on a second call, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mTitle = null;
        target.mTabs = null;
        target.mViewPager = null;

        view2131820956.setOnClickListener(null);
        view2131820956 = null;
        view2131820959.setOnClickListener(null);
        view2131820959 = null;
        view2131820958.setOnClickListener(null);
        view2131820958 = null;
    }
}
