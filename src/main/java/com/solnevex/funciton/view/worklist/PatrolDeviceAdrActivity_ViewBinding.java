/*
 * Connects PatrolDeviceAdrActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up six views by id and stores them in the activity's fields, then sets a
 * click listener on four ids (back, more, ll_next, add_adr), each forwarding to limitClick. Each
 * clicked view is kept in a field so unbind can remove its listener. unbind clears the activity's
 * fields and the listeners and can run only once.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.function.R;

public class PatrolDeviceAdrActivity_ViewBinding implements Unbinder {
    private PatrolDeviceAdrActivity target;

    /**
     * These four fields hold the views that carry click listeners, one per id, kept only so unbind
     * can detach them.
     */
    private View view2131820956;

    private View view2131820958;

    private View view2131821047;

    private View view2131821737;

    @UiThread
    public PatrolDeviceAdrActivity_ViewBinding(PatrolDeviceAdrActivity target) {
        // Uses the window's decor view as the search root, so this must run after setContentView
        // or the required lookups below find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatrolDeviceAdrActivity_ViewBinding(final PatrolDeviceAdrActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the view by id and casts it to the given type; the text names the
        // target field for the error raised when the view is missing or of another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvParent = Utils.findRequiredViewAsType(source, R.id.tv_node_content, "field 'mTvParent'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.ed_addr_content, "field 'mEtName'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'mEtRemark'", CleanEditText.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131820956 = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding the tapped view to
        // limitClick, which picks the action by view id.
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
        view = Utils.findRequiredView(source, R.id.ll_next, "method 'limitClick'");
        view2131821047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_adr, "method 'limitClick'");
        view2131821737 = view;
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
        PatrolDeviceAdrActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call throws
        // instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvParent = null;
        target.mEtName = null;
        target.mEtRemark = null;
        target.mTvTip = null;
        target.viewWaterMark = null;

        // Removing listeners before dropping the references stops the views from calling back into
        // the activity after unbinding.
        view2131820956.setOnClickListener(null);
        view2131820956 = null;
        view2131820958.setOnClickListener(null);
        view2131820958 = null;
        view2131821047.setOnClickListener(null);
        view2131821047 = null;
        view2131821737.setOnClickListener(null);
        view2131821737 = null;
    }
}
