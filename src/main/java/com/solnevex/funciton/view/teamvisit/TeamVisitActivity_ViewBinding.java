/*
 * Looks up the activity's required views in the given root view, stores them in its fields and
 * attaches debounced click listeners, keeping each clicked view so unbind can detach it later. The
 * one-argument constructor uses the window's decor view as that root. Construction needs the
 * activity's content view to be in place, because the required-view lookups throw when an id is
 * missing. unbind is meant to run once: a second call throws IllegalStateException.
 */
package com.solnevex.funciton.view.teamvisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

/**
 * Binds the pager, tab strip, title and calendar icon of TeamVisitActivity, and routes back and
 * iv_more clicks into its limitClick.
 */
public class TeamVisitActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled; unbind nulls it, and that null also marks the bindings
     * as already cleared.
     */
    private TeamVisitActivity target;

    /**
     * Holds the back view, which has no field on the activity, so unbind can remove its listener.
     */
    private View view2131820956;

    /**
     * Holds the iv_more view so unbind can remove its listener.
     */
    private View view2131820959;

    @UiThread
    public TeamVisitActivity_ViewBinding(TeamVisitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamVisitActivity_ViewBinding(final TeamVisitActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // A single lookup serves both the field and the click handler, so iv_more is found once
        // and then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        view2131820959 = view;
        // The debouncing listener ignores repeat clicks that land in quick succession, so a double
        // tap reaches limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // back is wired only for clicks, so the view is kept here and nowhere on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131820956 = view;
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
        TeamVisitActivity target = this.target;
        // Copying to a local and nulling the field first makes a second unbind fail at once
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabs = null;
        target.mTitle = null;
        target.mIvMore = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131820959.setOnClickListener(null);
        view2131820959 = null;
        view2131820956.setOnClickListener(null);
        view2131820956 = null;
    }
}
