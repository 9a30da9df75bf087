/*
 * Connects TeamVisitNoticeListActivity's annotated fields and click handler to views in its
 * layout. The constructor looks up the title, more, rv_member and view_water_mark views and
 * assigns them to the activity, then attaches debounced click listeners on back and
 * ll_add_visit_notice that both call limitClick. unbind reverses this by nulling the fields and
 * detaching the listeners, and may run only once.
 */
package com.solnevex.funciton.view.teamvisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class TeamVisitNoticeListActivity_ViewBinding implements Unbinder {
    private TeamVisitNoticeListActivity target;

    /**
     * Kept so unbind can remove the listener from the back view.
     */
    private View view2131820956;

    /**
     * Kept so unbind can remove the listener from the ll_add_visit_notice view.
     */
    private View view2131821424;

    @UiThread
    public TeamVisitNoticeListActivity_ViewBinding(TeamVisitNoticeListActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamVisitNoticeListActivity_ViewBinding(final TeamVisitNoticeListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the string names the field in
        // that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
        target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
        target.mViewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mViewWaterMark'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131820956 = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so a rapid
        // double tap reaches limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_visit_notice, "method 'limitClick'");
        view2131821424 = view;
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
        TeamVisitNoticeListActivity target = this.target;
        // Throws on a second call, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMore = null;
        target.mRvMember = null;
        target.mViewWaterMark = null;

        view2131820956.setOnClickListener(null);
        view2131820956 = null;
        view2131821424.setOnClickListener(null);
        view2131821424 = null;
    }
}
