/*
 * Completion screen with two outcomes chosen by the "type" extra. With type "email" it shows the
 * bound address, hides the second button and relabels the first as confirm; any other or missing
 * type keeps the phone-change title and both buttons. Clicks route to /account/safe, to
 * /login_new/home on a cleared task, or to /main/main_home with the stored user removed.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

/**
 * @title：修改完成页面
 */
public class ModifyCompleteActivity extends BaseActivity {


    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.tv_title)
    LinearLayout mBack;
    @BindView(R2.id.selscted_tag)
    TextView mLoginNow; //立即登录
    @BindView(R2.id.tag_title_one)
    TextView mLoginLater; //稍后登录
    @BindView(R2.id.loopView2)
    TextView mModifyComplete;
    @BindView(R2.id.selected_label_count)
    TextView mModifyCompleteTip;
    /**
     * Null when the intent lacks the extra; comparisons call equals on the literal, so a null type
     * takes the non-email path.
     */
    private String mType;

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_complete);
    }

    @Override
    protected void initData() {
        super.initData();
        // Default title, replaced only in the email case.
        String title = getResources().getString(R.string.modify_phone_num_3);
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getStringExtra("type");
            if ("email".equals(mType))// 如果是绑定邮箱  只显示确认按钮
            {
                title = getResources().getString(R.string.bind_email);
                String email = intent.getStringExtra("email");
                mLoginLater.setVisibility(View.GONE);
                mModifyComplete.setText(getResources().getString(R.string.email_already_binding));
                mModifyCompleteTip.setText(email);
                mLoginNow.setText(getResources().getString(R.string.comfirm));
            }
        }
        // The back view is hidden in both cases, leaving the buttons as the screen's exits.
        mBack.setVisibility(View.GONE);
        mTitle.setText(title);
    }

    @Override
    @OnClick({R2.id.selscted_tag, R2.id.tag_title_one})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.selscted_tag) {//立即登录
            if ("email".equals(mType))// 如果是绑定邮箱，到账户安全设置页面
            {
                ARouter.getInstance().build("/account/safe").navigation();
            } else {
                // New-task plus clear-task flags drop every activity in the task before the login
                // screen starts.
                ARouter.getInstance().build("/login_new/home")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
            }
        } else if (view.getId() == R.id.tag_title_one) {
            //切换到首页，并清除用户
            ARouter.getInstance().build("/main/main_home").navigation();
            // The "user" preference entry is removed after navigation is requested, then this
            // screen is finished.
            SharedPreferencesHelper.remove(this, "user");
            AppManager.finishActivity(ModifyCompleteActivity.class);
        }
    }
}
