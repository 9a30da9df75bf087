/*
 * Connects SelectRepairSubListActivity's annotated fields to views found under a source view, and
 * routes clicks on the more and back views to limitClick through debouncing listeners. The
 * activity constructor searches the window's decor view. unbind reverses every binding and may run
 * only once per instance.
 */
package com.solnevex.funciton.view.repairphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.park.function.R;

public class SelectRepairSubListActivity_ViewBinding implements Unbinder {
    private SelectRepairSubListActivity target;

    /**
     * Kept so that unbind can detach the click listeners it set.
     */
    private View moreView;
    private View backView;

    @UiThread
    public SelectRepairSubListActivity_ViewBinding(SelectRepairSubListActivity target) {
        // Searching the decor view covers the whole window content set by setRootView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRepairSubListActivity_ViewBinding(final SelectRepairSubListActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // The description string appears in the exception thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        moreView = view;
        // The debouncing listener ignores a repeated click that arrives before the previous one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectRepairSubListActivity target = this.target;
        // The first unbind clears target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.more = null;
        target.swipeTarget = null;
        target.mSwipeToLoadLayout = null;

        // Clearing the listeners stops the views from still holding the activity through the
        // anonymous callbacks.
        moreView.setOnClickListener(null);
        moreView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
