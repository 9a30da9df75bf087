/*
 * Shows the registration-complete layout and routes each of its three buttons, by ARouter path, to
 * joining a company, the main home screen or creating a company. Every click first goes through
 * BaseActivity's limitClick.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

public class RegisterSuccessActivity extends BaseActivity {
    @Override
    public void setRootView() {
        setContentView(R.layout.register_complete);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 控制界面上按钮点击跳转事件
     */
    @OnClick({R2.id.join_in, R2.id.look_at_look, R2.id.create_company})
    @Override
    public void limitClick(View v) {
        // Calls the base handling before any navigation, for all three buttons alike.
        super.limitClick(v);
        if (v.getId() == R.id.join_in) {
            ARouter.getInstance().build("/join/company").navigation();
        } else if (v.getId() == R.id.look_at_look) {
            ARouter.getInstance().build("/main/main_home").navigation();
        } else if (v.getId() == R.id.create_company) {
            ARouter.getInstance().build("/create/company").navigation();
        }
    }

    /**
     * Adds nothing to the base result handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
