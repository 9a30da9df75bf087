/*
 * Sends the two login requests, phone with password or a WeChat code, to the user server, and
 * handles both replies with the same callback. That callback stores the user, token and park id
 * through LoginUtils, opens the main screen by route and closes the login activity. isWxLogin is a
 * separate check the view can run before a WeChat login; it shows a toast when WeChat is missing.
 */
package com.solnevex.login.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.login.view.LoginNewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with the phone and password or with a WeChat code, keeps the user, token and park,
 * and goes to the main screen.
 */
public class LoginNewPresenter {
    private final LoginNewActivity view;

    public LoginNewPresenter(LoginNewActivity view) {
        this.view = view;
    }

    public void runLogin(String phone, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("user_account", phone);
        params.put("user_pwd", pwd);
        NetHelper.reqPost(view, SolneVexConfig.getZLUserHttpUrl("/api/park_user/Login"), params, loggedIn(), true);
    }

    public void loginWeChat(String code, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // The int type is sent as its decimal string, since the params map holds only strings.
        params.put("type", String.valueOf(type));
        NetHelper.reqPost(view, SolneVexConfig.getZLUserHttpUrl("/api/park_user/WxLogin"), params, loggedIn(), true);
    }

    /** WeChat login needs WeChat on the phone. */
    public boolean isWxLogin() {
        if (!LoginUtils.wxApi(view).isWXAppInstalled()) {
            ToastUtils.toast("请先安装微信");
            return false;
        }
        return true;
    }

    private HttpCallback loggedIn() {
        return new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply data is parsed as a JSON object holding user, token and park_id.
                // Saving them comes before navigating and finishing.
                JSONObject data = JSON.parseObject(result.getRepData());
                LoginUtils.saveLogin(view, data.getObject("user", User.class),
                        data.getObject("token", LoginToken.class), data.getString("park_id"));
                ARouter.getInstance().build("/main/main_home").navigation(view);
                view.finish();
            }
        };
    }
}
