/*
 * Changes the logged-in user's password and is reachable through the router path
 * "/update_user/home". The activity watches all three password fields itself and enables the Save
 * text only when each holds something. On Save, limitClick checks that the two new entries match
 * and pass StringUtils.isPassword, then updateUserPwd posts the old and new password to the park
 * server. On success the new password is written into the stored user, any fingerprint-login copy
 * and the user cache before the screen closes. The forget-password row opens ResetPasswordActivity
 * instead.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/update_user/home")
public class ModifyPasswordActivity extends BaseActivity implements TextWatcher {
    @BindView(R2.id.back_iv)
    ImageView mBackIv;
    @BindView(R2.id.back_text)
    TextView mBackText;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.back)
    LinearLayout mBack;
    @BindView(R2.id.more)
    TextView mMore;
    @BindView(R2.id.old_password)
    CleanEditText mOldPassword;
    @BindView(R2.id.new_password)
    CleanEditText mNewPassword;
    @BindView(R2.id.new_password_again)
    CleanEditText mNewPasswordAgain;
    @BindView(R2.id.forget_password)
    LinearLayout mForgetPassword;

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_password);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.modify_password));
        mBackText.setText(getResources().getString(R.string.cancel));
        mBackIv.setVisibility(View.GONE);
        mMore.setText(getResources().getString(R.string.save));
    }

    @Override
    protected void initWidget() {
        // One watcher instance serves all three fields, so onTextChanged rechecks every field
        // rather than looking at the changed text s.
        mOldPassword.addTextChangedListener(this);
        mNewPassword.addTextChangedListener(this);
        mNewPasswordAgain.addTextChangedListener(this);
    }

    @OnClick({R2.id.back, R2.id.more, R2.id.forget_password})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            // The match check runs before the format check; for example "abc123" and "abc124" stop
            // at the mismatch toast without isPassword being called.
            boolean isSame = TextUtils.equals(mNewPassword.getText().toString(), mNewPasswordAgain.getText().toString());
            if (isSame) {
                boolean isLetterDigit = StringUtils.isPassword(this, mNewPassword.getText().toString());
                if (isLetterDigit) {
                    updateUserPwd();
                } else {
                    ToastUtils.toast(getResources().getString(R.string.bad_password_format));
                }

            } else {
                ToastUtils.toast(getResources().getString(R.string.pwd_not_same));
            }
        } else if (v.getId() == R.id.forget_password) {
            startActivity(new Intent(ModifyPasswordActivity.this, ResetPasswordActivity.class));
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-emptiness is tested here, leaving match and format to the Save click; old "x",
        // new "a" and an empty repeat keep Save disabled and grey.
        if (mOldPassword.getText().length() > 0 && mNewPassword.getText().length() > 0 &&
                mNewPasswordAgain.getText().length() > 0) {
            mMore.setEnabled(true);
            mMore.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
        } else {
            mMore.setEnabled(false);
            mMore.setTextColor(getResources().getColor(R.color.unable_blue));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void updateUserPwd() {
        // Held in a final local so the success callback stores exactly the password that was sent,
        // even if the field is edited while the request is pending.
        final String mNewPwd = mNewPassword.getText().toString();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/park_user/UpdatePwd");
        Map<String, Object> params = new HashMap<>();
        params.put("old_pwd", mOldPassword.getText().toString());
        User user = SharedPreferencesHelper.getUserFromPreferences(this);
        // With no stored user the request still goes out, just without a user_id entry.
        if (user != null) {
            params.put("user_id", user.getUser_id());
        }
        params.put("user_pwd", mNewPassword.getText().toString());
        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Local copies are updated so later logins from saved credentials use the new
                // password: first the main user record, then the fingerprint entry matched to that
                // user, if one exists.
                User mUser = SharedPreferencesHelper.getUserFromSP(ModifyPasswordActivity.this);
                mUser.setUser_pwd(mNewPwd);
                User mFingerAuthUser = SharedPreferencesHelper.getFingerAuthList(ModifyPasswordActivity.this, mUser);
                if (mFingerAuthUser != null) {
                    mFingerAuthUser.setUser_pwd(mNewPwd);
                    // The fingerprint copy is saved twice, once as the single "finger_user" object
                    // and once in the fingerprint list.
                    SharedPreferencesHelper.putObjectToSP(ModifyPasswordActivity.this, mFingerAuthUser, "finger_user");
                    SharedPreferencesHelper.addAndUpdateFingerAuth(ModifyPasswordActivity.this, mFingerAuthUser);
                }
                ZLCacheConfig.putUserCache(ModifyPasswordActivity.this, mUser);
                ToastUtils.toast("修改密码成功！");
                finish();
            }
        }, true, 0);
    }
}
