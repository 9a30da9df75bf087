/*
 * Connects ParkingAddCarActivity's plate view, keyboard, add button and title to views in its
 * layout. It sends clicks on the add and back views to limitClick. unbind sets those fields to
 * null, removes both click listeners, and can run only once.
 */
package com.solnevex.funciton.view.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.funciton.widget.CarNumView;
import com.solnevex.funciton.widget.LicenseKeyboardView;
import com.solnevex.park.function.R;

public class ParkingAddCarActivity_ViewBinding implements Unbinder {
    private ParkingAddCarActivity target;

    /**
     * These keep the two clickable views so unbind can remove their listeners.
     */
    private View view2131821012;
    private View view2131820956;

    @UiThread
    public ParkingAddCarActivity_ViewBinding(ParkingAddCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkingAddCarActivity_ViewBinding(final ParkingAddCarActivity target, View source) {
        this.target = target;

        View view;
        target.mCarNumView = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNumView'", CarNumView.class);
        target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboardView'", LicenseKeyboardView.class);
        // add_car is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.add_car, "field 'mAddCar' and method 'limitClick'");
        target.mAddCar = Utils.castView(view, R.id.add_car, "field 'mAddCar'", TextView.class);
        view2131821012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // back has no field and only gets a listener.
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
        ParkingAddCarActivity target = this.target;
        // A second unbind fails with IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarNumView = null;
        target.mKeyboardView = null;
        target.mAddCar = null;
        target.mTitle = null;

        view2131821012.setOnClickListener(null);
        view2131821012 = null;
        view2131820956.setOnClickListener(null);
        view2131820956 = null;
    }
}
