/*
 * Shows the address passed in the "email" extra. From one click handler it either asks the server
 * to send a code to that address or submits the code to bind it. A successful bind opens
 * ModifyCompleteActivity with the address and closes this screen.
 */
package com.solnevex.login.view;

import android.content.Intent;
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
 * Binds the address typed on the previous screen ("email" extra) with the code sent to it.
 */
public class BindingEmailActivity extends BaseActivity implements View.OnClickListener {
    private String mEmail;
    private EditText mCode;

    @Override
    public void setRootView() {
        setContentView(R.layout.binding_email);
    }

    @Override
    protected void initData() {
        // The address is fixed for the life of this screen, and both requests send it.
        mEmail = getIntent().getStringExtra("email");
        ((TextView) findViewById(R.id.title)).setText(R.string.bind_email);
        ((TextView) findViewById(R.id.email_text)).setText(mEmail);
        mCode = findViewById(R.id.verification_code);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.get_code).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Built on every click, back included, because both requests start from the same email
        // field.
        Map<String, String> params = new HashMap<>();
        params.put("email", mEmail);
        // Back is checked before the address format, so the screen can be left even with a bad
        // address; the other two buttons need a valid one.
        if (v.getId() == R.id.back) {
            finish();
        } else if (!StringUtils.isEmail(mEmail)) {
            ToastUtils.toast("邮箱格式不正确");
        } else if (v.getId() == R.id.get_code) {
            NetHelper.reqPost(this, SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/SendEmailCode"), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("验证码已发送至邮箱");
                }
            }, false);
        } else {
            // Only the bind request carries the code, sent exactly as typed; it is not checked
            // here, even when empty.
            params.put("VerificationCode", mCode.getText().toString());
            NetHelper.reqPost(this, SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/BindEmail"), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The completion screen gets type "email" and the bound address.
                    startActivity(new Intent(BindingEmailActivity.this, ModifyCompleteActivity.class)
                            .putExtra("type", "email").putExtra("email", mEmail));
                    finish();
                }
            }, true);
        }
    }
}
