/*
 * Shows the outcome of a real-name check from a JSON string in the "result" extra: a pass or fail
 * icon, two state texts, and the submitted name and ID number. The block that holds the result
 * details is visible only when the check passed. Both back and re-authenticate just close the
 * screen.
 */
package com.solnevex.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

/**
 * 实名认证结果
 */
@Route(path = "/real_name/result")
public class RealNameAuthResultActivity extends BaseActivity{

    @BindView(R2.id.back)
    LinearLayout mBack;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.icon)
    ImageView mIcon;
    @BindView(R2.id.re_authentication)
    TextView mReAuthentication;
    @BindView(R2.id.real_name)
    TextView mRealName;
    @BindView(R2.id.id_num)
    TextView mIdNum;
    @BindView(R2.id.auth_state)
    TextView mAuthState;
    @BindView(R2.id.auth_state_tip)
    TextView mAuthStateTip;
    @BindView(R2.id.auth_result_ll)
    LinearLayout mAuthResultLl;

    @Override
    public void setRootView() {
        setContentView(R.layout.real_name_auth_result);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.real_name_auth));
        // what the server answered to the submitted name and ID number
        JSONObject result = JSON.parseObject(getIntent().getStringExtra("result"));
        // fastjson returns null for a null or empty extra, and in that case the inflated layout is
        // left unchanged; malformed text makes parseObject throw.
        if (result != null) {
            // getBooleanValue yields false when "passed" is missing, so an incomplete reply is
            // shown as failed.
            boolean passed = result.getBooleanValue("passed");
            mIcon.setImageResource(passed ? R.drawable.auth_passed : R.drawable.auth_failed);
            mAuthState.setText(result.getString("auth_state"));
            mAuthStateTip.setText(result.getString("auth_state_tip"));
            // getString returns null for a missing key, and the concatenation then shows the word
            // null after the label.
            mRealName.setText("姓名：" + result.getString("real_name"));
            mIdNum.setText("身份证号：" + result.getString("id_num"));
            mAuthResultLl.setVisibility(passed ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R2.id.back, R2.id.re_authentication})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Re-authenticate only finishes; the input screen that opened this one is still on the
        // stack, so the user lands back on the form.
        if (v.getId() == R.id.back || v.getId() == R.id.re_authentication) {
            finish();
        }
    }

}
