/*
 * Resets a forgotten password with two requests from one click handler. get_code asks for an SMS
 * code to the typed phone, then disables its button for a 90-second countdown; the more button
 * posts phone, code and new password and closes the screen on success. Every button except back
 * first needs an 11-character phone, and only the reset also checks the password with
 * StringUtils.isPassword.
 */
package com.solnevex.login.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.login.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Reset a forgotten password: an SMS code to the phone, then the new password.
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText mPhone;
    private EditText mCode;
    private EditText mPassword;

    @Override
    public void setRootView() {
        setContentView(R.layout.reset_password);
    }

    @Override
    protected void initData() {
        mPhone = findViewById(R.id.phone);
        mCode = findViewById(R.id.verification_code);
        mPassword = findViewById(R.id.password);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.get_code).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = mPhone.getText().toString();
        if (v.getId() == R.id.back) {
            finish();
        } else if (phone.length() != 11) {
            ToastUtils.toast("请输入正确的手机号");
        } else if (v.getId() == R.id.get_code) {
            Map<String, String> params = new HashMap<>();
            params.put("mobileNo", phone);
            params.put("Smstype", "1");
            NetHelper.reqGet(this, SolneVexConfig.getZLUserHttpUrl("/api/park_user/GenBindSms"), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The button is disabled only after the server accepts the request, so a
                    // failed send can be retried at once.
                    final TextView button = findViewById(R.id.get_code);
                    button.setEnabled(false);
                    // 90 000 ms in total, with a tick every 1 000 ms.
                    new CountDownTimer(90000, 1000) {
                        @Override
                        public void onTick(long left) {
                            // Adding 999 before dividing rounds up: 89 400 ms left shows 90, and
                            // the last tick under a second shows 1 rather than 0.
                            button.setText(getString(R.string.already_send) + (left + 999) / 1000 + ")s");
                        }

                        @Override
                        public void onFinish() {
                            // Restores the label and lets a new code be requested.
                            button.setText(R.string.get_code);
                            button.setEnabled(true);
                        }
                    }.start();
                }
            }, false);
        } else if (!StringUtils.isPassword(this, mPassword.getText().toString())) {
            ToastUtils.toast(getString(R.string.bad_password_format));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_account", phone);
            params.put("VerificationCode", mCode.getText().toString());
            params.put("user_pwd", mPassword.getText().toString());
            // Success only shows a toast and finishes; no login happens on this screen.
            NetHelper.reqPost(this, SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/ResetPwd"), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("密码已重置，请重新登录");
                    finish();
                }
            }, true);
        }
    }
}
