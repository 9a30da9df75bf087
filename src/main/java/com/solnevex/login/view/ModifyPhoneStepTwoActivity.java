/*
 * Second step of changing the account phone number: the user enters a new number, requests an SMS
 * code, and submits both. Network replies come back to mHandler as message 8 (code sent) or 9
 * (account updated), while message 0 is a countdown tick. The shared field time drives the
 * get-code button: message 8 sets it to 90 and starts TimeThread, which lowers it once a second
 * off the main thread and posts message 0. setCodeText and verifyPhone read time to keep the
 * button disabled until it returns to zero. On success the stored user gets the new account and
 * ModifyCompleteActivity opens with type "phone".
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneStepTwoActivity extends BaseActivity {


    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.back)
    LinearLayout mBack;
    @BindView(R2.id.phone)
    CleanEditText mPhone;
    @BindView(R2.id.get_code)
    TextView mGetCode;
    @BindView(R2.id.verification_code)
    CleanEditText mVerificationCode;
    @BindView(R2.id.submit)
    Button mSubmit;
    /**
     * Seconds left before another code may be requested, where 0 means no countdown; written by
     * the handler and by TimeThread, and read on both threads.
     */
    private int time;
    /**
     * Loaded once in initData and may be null when no user is stored.
     */
    private User mUser;

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_phone_2);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(R.string.modify_phone_num_2));
        mUser = SharedPreferencesHelper.getUserFromPreferences(this);

    }


    @Override
    protected void initWidget() {
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both buttons are rechecked on each edit: get-code depends on the number and the
                // countdown, while submit depends on the number plus the code.
                verifyPhone(s.toString());
                verifySubmit();
            }
        });
        mVerificationCode.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                verifySubmit();
            }
        });

    }

    private void verifySubmit() {
        // Only lengths are tested, exactly 11 characters and a non-empty code; a 10-character
        // number keeps submit disabled whatever the code.
        if (mPhone.length() == 11 && mVerificationCode.length() > 0) {
            mSubmit.setBackgroundResource(R.drawable.blue_shape_selector);
            mSubmit.setEnabled(true);
        } else {
            mSubmit.setBackgroundResource(R.drawable.blue_unable_shape);
            mSubmit.setEnabled(false);
        }
    }


    @OnClick({R2.id.back, R2.id.get_code, R2.id.submit})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.get_code) {
            getVerificationCode();
        } else if (v.getId() == R.id.submit) {
            updateUserAccount();
        }

    }

    private void setCodeText() {
        if (time > 0) {
            // During the countdown the label shows the remaining seconds, starting at 90 right
            // after sending, and the button stays disabled.
            mGetCode.setText("已发送(" + time + ")s");
            mGetCode.setEnabled(false);
            mGetCode.setBackground(getResources().getDrawable(R.drawable.blue_unable_shape));
        } else {
            mGetCode.setText(getResources().getString(R.string.get_code));
            // Enabled again only for an 11-digit phone number.
            verifyPhone(mPhone.getText().toString());
        }
    }

    private void getVerificationCode() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/park_user/GenBindSms");
        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", mPhone.getText().toString());
        params.put("Smstype", "2");
        // The reply is delivered to mHandler as message 8.
        NetHelper.reqGet(this, url, params, mHandler, 8, false);
    }

    private void updateUserAccount() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/UpdateUser_account");
        Map<String, String> params = new HashMap<>();
        params.put("user_account", mPhone.getText().toString());
        if (mUser != null) {
            params.put("user_id", mUser.getUser_id());
        }
        params.put("VerificationCode", mVerificationCode.getText().toString());
        // The reply is delivered to mHandler as message 9.
        NetHelper.reqPost(this, url, params, mHandler, 9, false);
    }

    public void verifyPhone(String phone) {
        // Requires both an 11-character number and no running countdown, so editing the number
        // cannot re-enable the button mid-countdown.
        if (phone.length() == 11 && time == 0) {
            mGetCode.setBackgroundResource(R.drawable.blue_shape_selector);
            mGetCode.setEnabled(true);
        } else {
            mGetCode.setBackgroundResource(R.drawable.blue_unable_shape);
            mGetCode.setEnabled(false);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setCodeText();
                    break;
                case 8:
                    // Set before the thread starts so its loop condition time > 0 holds on entry;
                    // setCodeText then shows 90 straight away.
                    time = 90;
                    setCodeText();
                    new TimeThread().start();
                    mVerificationCode.setFocusable(true);
                    mVerificationCode.setFocusableInTouchMode(true);
                    mVerificationCode.requestFocus();
                    break;
                case 9:
                    // The new number is taken from the field as it reads now, when the reply is
                    // handled, and saved to the stored user.
                    mUser.setUser_account(mPhone.getText().toString());
                    SharedPreferencesHelper.saveUserToSP(ModifyPhoneStepTwoActivity.this, mUser);
                    Intent intent = new Intent(ModifyPhoneStepTwoActivity.this, ModifyCompleteActivity.class);
                    intent.putExtra("type", "phone");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Ends the countdown, so TimeThread posts no more ticks to the closed screen.
        time = 0;
        mHandler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Runs the countdown off the main thread and touches views only indirectly, by posting message
     * 0 to mHandler.
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                    // Rechecked after the sleep because onDestroy may have set time to 0 in the
                    // meantime, in which case no tick is posted and the loop ends. Starting from
                    // 90, the thread posts 90 ticks, and the last one finds time at 0, so
                    // setCodeText restores the label.
                    if (time > 0) {
                        time--;
                        mHandler.sendEmptyMessage(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
