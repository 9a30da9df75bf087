package com.solnevex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.solnevex.library.utils.AppManager;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: lays out the view, binds it, then fills it.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.addActivity(this);
        setRootView();
        // The bindings search the decor view, so setContentView has run by now. They are not
        // unbound: countdowns and replies may still reach the views after the screen closes.
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    public abstract void setRootView();

    protected void initData() {
    }

    protected void initWidget() {
    }

    /** Every bound click passes here before the screen's own handling. */
    public void limitClick(View v) {
    }

    @Override
    protected void onDestroy() {
        AppManager.removeActivity(this);
        super.onDestroy();
    }
}
