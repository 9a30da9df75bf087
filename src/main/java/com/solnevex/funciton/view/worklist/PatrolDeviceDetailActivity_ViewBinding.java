/*
 * Connects PatrolDeviceDetailActivity's annotated fields and click handler to its layout. The
 * constructor fills four view fields and sets a click listener on the "more" and "back" views,
 * each forwarding to limitClick. The "more" view serves as both a field and a click target. unbind
 * clears the fields and detaches both listeners once.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

public class PatrolDeviceDetailActivity_ViewBinding implements Unbinder {
    private PatrolDeviceDetailActivity target;

    /**
     * These fields hold the two clickable views so unbind can remove their listeners.
     */
    private View view2131820958;

    private View view2131820956;

    @UiThread
    public PatrolDeviceDetailActivity_ViewBinding(PatrolDeviceDetailActivity target) {
        // Searches from the window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatrolDeviceDetailActivity_ViewBinding(final PatrolDeviceDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The "more" view is looked up once, cast to TextView for mMore, and reused as the click
        // target for limitClick.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131820958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", LinItemView.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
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
        PatrolDeviceDetailActivity target = this.target;
        // A null target means unbind already ran; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMore = null;
        target.mItemView = null;
        target.viewWaterMark = null;

        // Each listener is removed before its reference is dropped, so no tap reaches the activity
        // after unbinding.
        view2131820958.setOnClickListener(null);
        view2131820958 = null;
        view2131820956.setOnClickListener(null);
        view2131820956 = null;
    }
}
