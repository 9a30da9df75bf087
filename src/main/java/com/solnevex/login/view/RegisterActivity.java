/*
 * Runs a phone-number sign-up screen in which the phone, code and password fields and an agreement
 * toggle decide, through checkRegister, whether the register button is enabled. Requests pass
 * mHandler with codes 8 and 36, which handleMessage treats as the get-code and register replies. A
 * get-code reply sets time to 90 and starts TimeThread, which counts it down by posting what 0 to
 * the same handler, so time is shared between the main thread and that thread. On start the screen
 * tries to prefill the phone number once SMS and phone-state permissions are held. It also shifts
 * the form up while the soft keyboard covers the agreement row.
 */
package com.solnevex.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;

/**
 * 功能：用户注册
 */
public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnTouchListener, EasyPermissions.PermissionCallbacks {
    @BindView(R2.id.logo)
    ImageView mLogo;
    @BindView(R2.id.phone)
    CleanEditText mPhone;
    @BindView(R2.id.verification_code)
    CleanEditText mVerificationCode;
    @BindView(R2.id.password)
    CleanEditText mPassword;
    @BindView(R2.id.register)
    TextView mRegister;
    @BindView(R2.id.go_to_login)
    TextView mGoToLogin;
    @BindView(R2.id.register_contain)
    LinearLayout mContain;
    @BindView(R2.id.get_code)
    TextView mGetCode;
    @BindView(R2.id.ll_user_agreement)
    LinearLayout mLlAgreement;
    @BindView(R2.id.is_agree)
    ImageView mIvAgree;
    /**
     * Upward scroll offset for mContain, measured the first time the keyboard is seen covering the
     * agreement row. It stays 0 until a positive gap is found and is then reused for every later
     * keyboard opening.
     */
    private int mSrollHeight;
    private InputMethodManager mManager;
    /**
     * Seconds left in the get-code countdown, where 0 means no countdown. The main thread sets it,
     * and TimeThread reads and decrements it.
     */
    private int time = 0;
    /**
     * Mirrors the selected state of mIvAgree. It starts false, so the register button stays
     * disabled until the user ticks the agreement.
     */
    private boolean isAgree = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.layout_register);
    }

    @Override
    protected void initData() {
        super.initData();
        // Used by onTouch to close the keyboard when the form background is touched.
        mManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Get-code is enabled only for an 11-character phone number with no countdown running, so
        // typing during a countdown keeps it disabled. Phone edits also re-evaluate the register
        // button.
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mPhone.getText().length() == 11 && time == 0) {
                    mGetCode.setEnabled(true);
                    mGetCode.setBackgroundResource(R.drawable.blue_shape_selector);
                } else {
                    mGetCode.setBackgroundResource(R.drawable.blue_unable_shape);
                    mGetCode.setEnabled(false);
                }
                // Phone length is one of the register conditions, so phone edits must re-run the
                // check too.
                checkRegister();
            }
        });
        // Both fields share this activity's TextWatcher, whose only action is to re-run
        // checkRegister.
        mVerificationCode.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        mContain.setOnTouchListener(this);
        // This may prefill mPhone, which fires the phone watcher attached above, so that watcher
        // must be in place first for get-code to become enabled.
        requestPhone();
        addLayoutListener(mContain, mLlAgreement);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkRegister();
    }

    /**
     * 检查注册按钮能否点击
     */
    private void checkRegister() {
        // Example: an 11-character phone, a code of any length, a 6-character password and a
        // ticked agreement enable the button. The same input with a 5-character password disables
        // it.
        if (mPhone.getText().length() == 11 &&
                mVerificationCode.getText().length() > 0 &&
                mPassword.getText().length() >= 6 && isAgree) {
            mRegister.setBackground(getResources().getDrawable(R.drawable.blue_shape_selector));
            mRegister.setEnabled(true);
        } else {
            mRegister.setBackground(getResources().getDrawable(R.drawable.blue_unable_shape));
            mRegister.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reacts only to touch-down on the container itself. Returning false lets the event
        // continue to normal handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && v.getId() == R.id.register_contain) {

            mManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * Every branch except the agreement toggle first calls super.limitClick.
     */
    @OnClick({R2.id.close, R2.id.register, R2.id.user_agreement, R2.id.go_to_login, R2.id.get_code, R2.id.registered_agree, R2.id.is_agree})
    @Override
    public void limitClick(View v) {
        if (v.getId() == R.id.close) {
            super.limitClick(v);
            finish();
        } else if (v.getId() == R.id.register) {
            super.limitClick(v);
            // The button is already gated on length and agreement, yet the password format is
            // checked again here, and agreement once more, before the form is sent.
            boolean isLetterDigit = StringUtils.isPassword(this, mPassword.getText().toString());
            if (isLetterDigit) {
                if (isAgree) {
                    register();
                } else {
                    ToastUtils.toast("");
                }
            } else {
                ToastUtils.toast(getResources().getString(R.string.bad_password_format));
            }
        } else if (v.getId() == R.id.user_agreement) {
            super.limitClick(v);
            String url = SolneVexConfig.getAgreementUrl("user_register_protocol");
            // The park id is added as a pid query parameter before the page opens in
            // WebViewActivity with url and title extras.
            url += "&pid=" + LoginUtils.getParkID(this);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "平台用户注册协议");
            startActivity(intent);
        } else if (v.getId() == R.id.go_to_login) {
            super.limitClick(v);
            LoginUtils.loginForResult(this);
        } else if (v.getId() == R.id.get_code) {
            super.limitClick(v);
            getVerificationCode();
        } else if (v.getId() == R.id.registered_agree || v.getId() == R.id.is_agree) {
            // Flips the view's selection and isAgree together so the two never disagree, then
            // re-evaluates the register button.
            if (mIvAgree.isSelected()) {
                mIvAgree.setSelected(false);
                isAgree = false;
            } else {
                mIvAgree.setSelected(true);
                isAgree = true;
            }
            checkRegister();
        }
    }

    /**
     * 改变按钮显示文字
     */
    private void setCodeText() {
        // For example, time = 90 shows the already_send text followed by "90)s". At 0 the button
        // returns to get_code and is enabled again if the phone number has 11 characters.
        if (time > 0) {
            mGetCode.setText(getString(R.string.already_send) + time + ")s");
            mGetCode.setEnabled(false);
            mGetCode.setBackground(getResources().getDrawable(R.drawable.blue_unable_shape));
        } else {
            // Applies the same 11-character rule as the phone watcher once the countdown has
            // ended.
            boolean phone = mPhone.getText().length() == 11;
            mGetCode.setText(getResources().getString(R.string.get_code));
            mGetCode.setEnabled(phone);
            mGetCode.setBackground(getResources().getDrawable(phone ? R.drawable.blue_shape_selector : R.drawable.blue_unable_shape));
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/park_user/GenBindSms");
        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", mPhone.getText().toString());
        params.put("Smstype", "0");
        // The phone text goes out as mobileNo. Reply code 8 is what starts the countdown in
        // mHandler.
        NetHelper.reqGet(this, url, params, mHandler, 8, false);
    }

    /**
     * 注册
     */
    private void register() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/Register");
        Map<String, String> params = new HashMap<>();
        params.put("user_account", mPhone.getText().toString());
        params.put("user_pwd", mPassword.getText().toString());
        params.put("VerificationCode", mVerificationCode.getText().toString());
        // Posts the phone as the account together with the password and code. Reply code 36 saves
        // the login in mHandler.
        NetHelper.reqPost(this, url, params, mHandler, 36, false);
    }

    /**
     * Created with the no-argument constructor while the activity is built, so messages, including
     * TimeThread's ticks, run on the main thread, where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://到计时
                    setCodeText();
                    break;
                case 8://获取验证码
                    // time must be set before TimeThread starts, otherwise its loop condition
                    // fails at once and no tick is posted.
                    time = 90;
                    setCodeText();
                    new TimeThread().start();
                    // Moves focus to the code field so the user can type the received code
                    // straight away.
                    mVerificationCode.setFocusable(true);
                    mVerificationCode.setFocusableInTouchMode(true);
                    mVerificationCode.requestFocus();
                    break;
                // On the register response, the new user's session is kept, the keyboard closes and
                // the success screen opens.
                case 36:
                    // Reads user, token and park_id from the reply's repData JSON and hands them
                    // to LoginUtils.saveLogin.
                    JSONObject data = JSON.parseObject(((NetBean) msg.obj).getRepData());
                    LoginUtils.saveLogin(RegisterActivity.this, data.getObject("user", User.class),
                            data.getObject("token", LoginToken.class), data.getString("park_id"));
                    KeyBoardUtils.closeKeybord(mPhone, RegisterActivity.this);
                    startActivity(new Intent(RegisterActivity.this, RegisterSuccessActivity.class));
                    break;
            }
        }
    };

    /**
     * 解决界面弹出软键盘的bug
     */
    public void addLayoutListener(final View main, final View scroll) {
        // onGlobalLayout runs on every layout pass, including each time the keyboard opens or
        // closes.
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
                        // Example: a root height of 1920, a visible bottom of 1100 and a status
                        // bar of 60 give 760 hidden pixels. Anything over 100 counts as the
                        // keyboard being shown.
                        int mainInvisibleHeight = main.getRootView()
                                .getHeight() - rect.bottom - statusBarHeight;
                        if (mainInvisibleHeight > 100) {
                            if (mSrollHeight == 0) {
                                int[] location = new int[2];
                                scroll.getLocationInWindow(location);
                                // Example: the row's top at 1000 in the window, its height 150 and
                                // the visible bottom 1100 give a gap of 50, so the form scrolls up
                                // 50 pixels. A gap of 0 or less leaves mSrollHeight at 0, and it
                                // is measured again on the next layout.
                                int gap = location[1] + scroll.getHeight() - rect.bottom;
                                if (gap > 0) {
                                    mSrollHeight = gap;
                                }
                            }
                            main.scrollTo(0, mSrollHeight);
                        } else {
                            // With the keyboard closed, the form returns to its unscrolled
                            // position.
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    /**
     * 获取手机号码
     */
    private void requestPhone() {
        // Both permissions must be held before the device number is read.
        String[] perms = {READ_SMS, READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            KeyBoardUtils.closeKeybord(mPhone, this);
            String phone = SystemTool.getNativePhoneNumber(RegisterActivity.this);
            // Any non-empty number is filled in here. The phone watcher then decides whether
            // get-code is enabled.
            if (StringUtils.isNotEmpty(phone)) {
                mPhone.setText(phone);
                mPhone.setSelection(mPhone.length());
                mGetCode.setBackgroundResource(R.drawable.blue_shape_selector);
            }
        } else {
            // Request code 19 is the one onPermissionsGranted matches.
            EasyPermissions.requestPermissions(this, "手机号码获取需要权限", 19, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 19) {
            String[] perm = {READ_SMS, READ_PHONE_STATE};
            // Checks both permissions again, because the callback can report only part of the
            // request as granted.
            if (EasyPermissions.hasPermissions(this, perm)) {
                KeyBoardUtils.closeKeybord(mPhone, this);
                String phone = SystemTool.getNativePhoneNumber(RegisterActivity.this);
                // This path fills in only an exactly 11-character number and enables get-code
                // directly.
                if (phone != null && phone.length() == 11) {
                    mPhone.setText(phone);
                    mPhone.setSelection(phone.length());
                    mGetCode.setBackgroundResource(R.drawable.blue_shape_selector);
                    mGetCode.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The same toast shows for any request code.
        ToastUtils.toast("请求权限失败，请在设置中允许权限！");
    }

    @Override
    protected void onDestroy() {
        // Ends the countdown, so TimeThread posts no more ticks to the closed screen.
        time = 0;
        // Drops tick messages that are already queued but not yet handled.
        mHandler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Decrements time once per second and posts what 0 so the button text updates on the main
     * thread. It stops once time reaches 0, also when onDestroy ends the countdown. An interrupt
     * is only logged, and the loop keeps going.
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                    // A second check after the sleep covers onDestroy zeroing time during it.
                    // Example: time 1 becomes 0, one last tick restores the get_code text, and the
                    // loop ends.
                    if (time > 0) {
                        --time;
                        mHandler.sendEmptyMessage(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
