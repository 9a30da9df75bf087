/*
 * Asks the user to re-enter their password before changing a phone number or email, with the
 * choice taken from the "type" extra. initData sets the title by type and reshapes the header: the
 * back arrow is hidden, the back text reads cancel, and the right-hand text becomes a next-step
 * action that starts disabled. initWidget enables that action only while the password field has
 * text. Tapping next posts the password with tag 7, and the handler's branch for the same tag
 * opens the phone or email screen that matches mType.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改电话或邮箱前校验密码
 */
public class ModifyVerifyPasswordActivity extends BaseActivity {

    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.back_iv)
    ImageView mBackIv;
    @BindView(R2.id.back_text)
    TextView mBackText;
    @BindView(R2.id.back)
    LinearLayout mBack;
    @BindView(R2.id.more)
    TextView mMore;
    @BindView(R2.id.modify_phone_et)
    CleanEditText mModifyPhoneEt;
    @BindView(R2.id.forget_password)
    LinearLayout mForgetPassword;

    /**
     * Holds the "type" extra: "phone" or "email" get a title and a next screen, and any other
     * value, including null, gets neither.
     */
    private String mType;

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_verify_password);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // With an unknown or missing type the layout's default title stays in place, and a
        // successful check later opens nothing.
        if (intent != null) {
            mType = intent.getStringExtra("type");
            if ("phone".equals(mType)) {
                mTitle.setText(getResources().getString(R.string.modify_phone_num_1));
            } else if ("email".equals(mType)) {
                mTitle.setText(getResources().getString(R.string.modify_email));
            }
        }

        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));
        mMore.setText(getResources().getString(R.string.next_step));
        // Starts disabled because the password field is empty on entry; the watcher in initWidget
        // turns it on.
        mMore.setEnabled(false);
        mMore.setTextColor(getResources().getColor(R.color.unable_blue));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mModifyPhoneEt.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    // The enabled state uses a colour state list so the pressed state shows, while
                    // the disabled state uses the flat unable colour.
                    mMore.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
                } else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(getResources().getColor(R.color.unable_blue));
                }

            }
        });
    }

    @OnClick({R2.id.back, R2.id.more, R2.id.forget_password})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            // Cancel shares the back id, so cancelling simply closes this screen without any
            // request.
            finish();
        } else if (v.getId() == R.id.more) {
            checkUserPwd();
        } else if (v.getId() == R.id.forget_password) {
            // This screen is not finished, so leaving ResetPasswordActivity returns here.
            startActivity(new Intent(this, ResetPasswordActivity.class));
        }
    }

    /**
     * 验证密码
     */
    private void checkUserPwd() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/CheckUserPwd");
        Map<String, String> params = new HashMap<>();
        // The password is sent as typed, untrimmed; the watcher only guarantees that it is
        // non-empty.
        params.put("user_pwd", mModifyPhoneEt.getText().toString());
        // Tag 7 must match the case in handleMessage, so change both together.
        NetHelper.reqPost(this, url, params, handler, 7, false);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 7:
                    // This screen stays open underneath, so backing out of the next step returns
                    // to the password prompt.
                    if ("phone".equals(mType)) {
                        startActivity(new Intent(ModifyVerifyPasswordActivity.this, ModifyPhoneStepTwoActivity.class));
                    } else if ("email".equals(mType)) {
                        startActivity(new Intent(ModifyVerifyPasswordActivity.this, ModifyEmailActivity.class));
                    }

                    break;

                default:
                    break;
            }

        }

    };

}
