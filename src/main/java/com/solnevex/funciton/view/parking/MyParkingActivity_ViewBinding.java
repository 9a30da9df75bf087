/*
 * Connects MyParkingActivity's fields to views in its layout and sends clicks on the back, scan
 * icon and pass views to limitClick. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up each required view, casts it to the field's type,
 * and keeps the three clickable views so that unbind can detach their listeners. unbind sets every
 * bound field to null and can run only once per binding.
 */
package com.solnevex.funciton.view.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.park.function.R;

public class MyParkingActivity_ViewBinding implements Unbinder {
    private MyParkingActivity target;

    /**
     * These keep the clickable views so their listeners can be removed in unbind.
     */
    private View view2131820959;
    private View view2131820956;
    private View view2131820916;

    @UiThread
    public MyParkingActivity_ViewBinding(MyParkingActivity target) {
        // The window's decor view is used as the root that every lookup below searches.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyParkingActivity_ViewBinding(final MyParkingActivity target, View source) {
        this.target = target;

        View view;
         target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // iv_more is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'limitClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view2131820959 = view;
        // Every click listener calls the same limitClick, which tells the views apart by id. The
        // debouncing listener drops repeated taps in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
        // back and pass have no field, so only their listeners are installed.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131820956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.pass, "method 'limitClick'");
        view2131820916 = view;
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
        MyParkingActivity target = this.target;
        // A second unbind fails with IllegalStateException because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.ivMore = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mSwipeLoadMoreFooter = null;
        target.viewWaterMark = null;

        // Removing the listeners stops the views from still calling into the activity after
        // unbinding.
        view2131820959.setOnClickListener(null);
        view2131820959 = null;
        view2131820956.setOnClickListener(null);
        view2131820956 = null;
        view2131820916.setOnClickListener(null);
        view2131820916 = null;
    }
}
