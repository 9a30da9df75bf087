/*
 * Login screen that lets an account login through only when the fields meet length rules and the
 * agreement is ticked, then passes the phone and password to LoginNewPresenter. WeChat login
 * arrives through the event bus: a LoginEvent with repCode 0 is wrapped in a Message with code
 * 200, and the handler passes the event's code to the presenter. In modes 0 and 1 a picker
 * switches ZLConfig.envMode and asks the server for that environment's site addresses, which
 * overwrite the matching SolneVexConfig fields. A global layout listener scrolls the form up while
 * the soft keyboard is open and back down when it closes.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.BaseApplication;
import com.solnevex.library.base.AppVersionActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.EnvironmentBean;
import com.solnevex.library.callback.LoginEvent;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.login.presenter.LoginNewPresenter;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
@Route(path = "/login_new/home")
public class LoginNewActivity extends AppVersionActivity implements TextWatcher, View.OnTouchListener {
    @BindView(R2.id.phone)
    EditText mPhone; //手机号
    @BindView(R2.id.password)
    EditText mPassword; //密码

    @BindView(R2.id.login)
    TextView mLogin; //登录按钮
    @BindView(R2.id.can_not_login)
    TextView mCanNotLogin; //无法登录，跳转至重置密码

    @BindView(R2.id.tvChoseService)
    TextView mTvChose; //选择哪种服务环境
    @BindView(R2.id.logo)
    ImageView mIvLogo;

    /**
     * Environment labels indexed by ZLConfig.envMode: 0 development, 1 test, 2 production, 3
     * pre-production. Both the picker and the label read from this list by that index.
     */
    private List<String> mListItem;
    /**
     * Picker position last scrolled to. It starts at 0 whatever ZLConfig.envMode holds, is copied
     * to envMode only on confirm, and is also sent as apptypeId in the environment lookup.
     */
    private int currentIndex = 0;
    @BindView(R2.id.login_contain)
    LinearLayout mContain;
    @BindView(R2.id.is_agree)
    ImageView mIvAgree;
    /**
     * Mirrors the selected state of mIvAgree; checkLogin and the login click both require it to be
     * true.
     */
    private boolean isAgree = false;

    private LoginNewPresenter loginPresenter;

    /**
     * Upward scroll in pixels used while the soft keyboard is open. It is measured once, on the
     * first keyboard opening that covers the scroll view, and then reused; 0 means not measured
     * yet or nothing was covered.
     */
    private int mSrollHeight;

    /**
     * Created on the thread that builds the activity, so handleMessage runs on that thread's
     * looper; only message code 200 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //微信登录成功
                case 200:
                    Bundle bundle = msg.getData();
                    // onMoonEvent stores the event in the bundle under its class's simple name, so
                    // the same key must be used here; its code goes to the presenter with 0 as the
                    // second argument.
                    LoginEvent loginEvent = (LoginEvent) bundle.getSerializable(LoginEvent.class.getSimpleName());
                    loginPresenter.loginWeChat(loginEvent.getCode(),0);
                    break;
            }
        }
    };


    @Override
    public void setRootView() {
        setContentView(R.layout.layout_login);
    }

    @Override
    protected void initData() {
        super.initData();
        // The check keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        loginPresenter = new LoginNewPresenter(this);
        // Both fields re-run checkLogin on every change, so the button state follows each
        // keystroke.
        mPhone.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        mContain.setOnTouchListener(this);

        mListItem = new ArrayList<>();
        mListItem.add("开发环境");
        mListItem.add("测试环境");
        mListItem.add("生产环境");
        mListItem.add("预生产环境");
        // Modes 2 and 3 hide the picker, so environment switching can only be reached when the app
        // starts in mode 0 or 1.
        if (ZLConfig.envMode == 2 || ZLConfig.envMode==3){ //生产环境或预生产环境下隐藏环境选择
            mTvChose.setVisibility(View.GONE);
        }
        // The label is set even when hidden; envMode must lie in 0..3 or the list lookup throws.
        mTvChose.setText(mListItem.get(ZLConfig.envMode));
        addLayoutListener(mContain, mCanNotLogin);
        BaseApplication.isFlag = false;
        mIvLogo.setImageResource(ZLConfig.getProjectConfig().getLoginIcon());
        checkAppVersion(this);
    }

    @Override
    @OnClick({R2.id.close, R2.id.login, R2.id.register, R2.id.wechat_login, R2.id.can_not_login, R2.id.tvChoseService, R2.id.registered_agree, R2.id.is_agree, R2.id.user_agreement, R2.id.privacy_policy})
    public void limitClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            super.limitClick(view);
            BaseApplication.isFlag = false;
            KeyBoardUtils.closeKeybord(mPhone, this);
            finish();
        } else if (id == R.id.login) {
            super.limitClick(view);
            // Login proceeds only with the agreement ticked, in addition to whatever enabled state
            // checkLogin last set on the button.
            if (isAgree) {
                ZLLogger.debug("ZLConfig.WECHAT_APP_KEY   " + ZLConfig.WECHAT_APP_KEY);
                loginPresenter.runLogin(this.getUserName(), this.getUserPwd());
            }
        } else if (id == R.id.register) {
            super.limitClick(view);
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.wechat_login) {
            super.limitClick(view);
            closeKeybord();
            // The WeChat request starts only when the presenter's isWxLogin returns true; the
            // keyboard is closed first either way.
            if (loginPresenter.isWxLogin()) {
                LoginUtils.reqWxLogin(this);
            }

        } else if (id == R.id.can_not_login) {
            super.limitClick(view);
            startActivity(new Intent(this, ResetPasswordActivity.class));

        } else if (id == R.id.tvChoseService) {
            super.limitClick(view);
            changeEnvironMent();

        } else if (view.getId() == R.id.registered_agree || view.getId() == R.id.is_agree) {
            if (mIvAgree.isSelected()) {
                mIvAgree.setSelected(false);
                isAgree = false;
            } else {
                mIvAgree.setSelected(true);
                isAgree = true;
            }
            checkLogin();
        } else if (view.getId() == R.id.user_agreement) {
            super.limitClick(view);
            // Both agreement pages open in WebViewActivity with url and title extras; only the key
            // given to getAgreementUrl and the title differ.
            String url = SolneVexConfig.getAgreementUrl("user_register_protocol");
            Intent mPrivacy = new Intent(this, WebViewActivity.class);
            mPrivacy.putExtra("url", url);
            mPrivacy.putExtra("title", "服务协议");
            startActivity(mPrivacy);
        } else if (view.getId() == R.id.privacy_policy) {
            super.limitClick(view);
            String url = SolneVexConfig.getAgreementUrl("privacy_policy_park");
            Intent mPrivacy = new Intent(this, WebViewActivity.class);
            mPrivacy.putExtra("url", url);
            mPrivacy.putExtra("title", "隐私政策");
            startActivity(mPrivacy);
        }
    }

    /**
     * The picker opens on the environment chosen last, the one a confirm without scrolling
     * applies.
     */
    private void changeEnvironMent() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).buildSexDialog();
        dialog.setListItem(mListItem, currentIndex);
        dialog.show();
        // Each scroll writes currentIndex at once, so scrolling and then leaving without
        // confirming still changes the position the next picker opens on and the index a later
        // confirm applies.
        dialog.setScollListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                currentIndex = item;
            }
        });
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ZLConfig.envMode = currentIndex;
                mTvChose.setText(mListItem.get(currentIndex));
                getAppEnvironmentDetails();
            }
        });
    }

    private void checkLogin() {
        // Only lengths are checked: an 11-character phone and a 6-character password with the
        // agreement ticked enable the button, while a 10-character phone or a 5-character password
        // disables it.
        if (mPhone.getText().length() == 11 && mPassword.getText().length() > 5 && isAgree) {
            mLogin.setBackground(getResources().getDrawable(R.drawable.blue_tick_shape));
            mLogin.setEnabled(true);//设置按钮可点击
        } else {
            mLogin.setBackground(getResources().getDrawable(R.drawable.blue_uncheck_tick_shape));
            mLogin.setEnabled(false);//设置按钮不可点击
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkLogin();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to normal handling after the keyboard closes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.login_contain) {
                KeyBoardUtils.closeKeybord(mPhone, this);
            }
        }
        return false;
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        return mPhone.getText().toString();
    }

    /**
     * 获取用户密码
     */
    public String getUserPwd() {
        return mPassword.getText().toString();
    }


    private void getAppEnvironmentDetails() {
        // The lookup URL is always built on the development API base, whichever environment was
        // picked; only the apptypeId parameter carries the choice.
        String url = SolneVexConfig.USER_DEVELOP_SOLNEVEX + "/api/SystemUpdate/GetappenvironmentDetails";
        Map<String, String> params = new HashMap<>();
        params.put("apptypeId", "" + currentIndex);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as JSON into an EnvironmentBean; a null result leaves every
                // address unchanged.
                EnvironmentBean environmentBean = JSONObject.parseObject(result.getRepData(), EnvironmentBean.class);
                if (environmentBean != null) {
                    // The response's own apptypeId, not currentIndex, decides which address set is
                    // overwritten; ids outside 0..3 change nothing. Case 0 also replaces the base
                    // that the next lookup is built on.
                    switch (environmentBean.getApptypeId()) {
                        case 0:
                            SolneVexConfig.USER_DEVELOP_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_DEVELOP_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_DEVELOP_SOLNEVEX = environmentBean.getParkSite();
                            ZLConfig.envMode = 0;
                            break;

                        case 1:
                            SolneVexConfig.USER_TEST_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_TEST_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_TEST_SOLNEVEX = environmentBean.getParkSite();
                            ZLConfig.envMode = 1;
                            break;

                        case 2:
                            SolneVexConfig.USER_PROD_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_PROD_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_PROD_SOLNEVEX = environmentBean.getParkSite();
                            ZLConfig.envMode = 2;
                            break;
                        case 3:
                            SolneVexConfig.USER_PRE_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_PRE_PROD_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_PRE_SOLNEVEX = environmentBean.getParkSite();
                            ZLConfig.envMode = 3;
                            break;

                    }
                }
            }
        }, false);
    }

    public void closeKeybord() {
        KeyBoardUtils.closeKeybord(mPassword, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))//加上判断
            EventBus.getDefault().unregister(this);
    }


    /**
     * The listener runs on every layout pass of main and stays attached for the activity's life.
     * diff estimates how much of the root sits below the visible frame, minus the status bar; more
     * than 100 px is taken as an open keyboard.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);//获取可视区域
                int screenHeight = main.getRootView().getHeight();
                int statusBar = DensityUtils.getStatusBarHeight(mActivity);
                // Example: root height 2000, visible bottom 1200 and status bar 60 give diff 740,
                // counted as keyboard open; with no keyboard the visible bottom is near 2000 and
                // diff stays near or below 0.
                int diff = screenHeight - rect.bottom - statusBar;
                // 软键盘弹出时上移布局，使scroll完整可见
                if (diff > 100) {
                    if (mSrollHeight == 0) {
                        int[] location = new int[2];
                        scroll.getLocationInWindow(location);
                        int srollViewBottom = location[1] + scroll.getHeight();
                        int visibleBottom = rect.bottom;
                        // Example: scroll's bottom at 1350 and visible bottom at 1200 give y =
                        // 150, so main scrolls up 150 px; a y of 0 or less means scroll is already
                        // visible and nothing is stored.
                        int y = srollViewBottom - visibleBottom;
                        if (y > 0) {
                            mSrollHeight = y;
                        }
                    }
                    // Reapplied on each layout pass while the keyboard stays open; mSrollHeight is
                    // never reset, so later openings reuse the first measure.
                    main.scrollTo(0, mSrollHeight);
                } else {
                    // Keyboard closed: return main to its unscrolled position.
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isFlag = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final LoginEvent loginEvent) {
        // Subscribed on the main thread; only repCode 0 continues, other codes are ignored.
        if (loginEvent.getRepCode() == 0) {
            // Already on the main thread, so runOnUiThread runs the block at once; the handler
            // then processes message 200 on a later pass of the message loop.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(LoginEvent.class.getSimpleName(), loginEvent);
                    message.setData(bundle);
                    message.what = 200;
                    handler.sendMessage(message);
                }
            });
        }
    }
}
