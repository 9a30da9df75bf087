/*
 * Keeps the login in the app's shared preferences and reads it back: the user through
 * SharedPreferencesHelper, the token as fastjson text and the park id as plain text. It also
 * starts the login screen or a WeChat authorization request. saveLogin writes all three values.
 * getToken and isLogin count a login only while both a token and a user are stored, so clearing
 * either one reads as no login.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.ZLConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The login state: the user, the token and the park, stored by the login.
 */
public class LoginUtils {
    /**
     * Preference keys for the token and the park; the user is stored under the helper's own key.
     */
    private static final String TOKEN = "token";
    private static final String PARK_ID = "park_id";

    /** Keeps what a login answered. */
    public static void saveLogin(Context context, User user, LoginToken token, String parkId) {
        SharedPreferencesHelper.saveUserToSP(context, user);
        SharedPreferencesHelper.put(context, TOKEN, JSON.toJSONString(token));
        SharedPreferencesHelper.put(context, PARK_ID, parkId);
    }

    public static LoginToken getToken(Context context) {
        String json = (String) SharedPreferencesHelper.get(context, TOKEN, null);
        // Null when either the token text or the stored user is missing, so a token left without a
        // user reads as no login.
        return json == null || SharedPreferencesHelper.getUserFromSP(context) == null ? null : JSON.parseObject(json, LoginToken.class);
    }

    public static String getParkID(Context context) {
        return (String) SharedPreferencesHelper.get(context, PARK_ID, null);
    }

    public static boolean isLogin(Context context) {
        return getToken(context) != null && SharedPreferencesHelper.getUserFromSP(context) != null;
    }

    /** Opens the login screen. */
    public static void loginForResult(Activity activity) {
        // Request code 1: the calling activity gets the login's answer in onActivityResult with
        // that code.
        ARouter.getInstance().build("/login_new/home").navigation(activity, 1);
    }

    public static IWXAPI wxApi(Context context) {
        // The true argument has the SDK check the app's signature; the app id is registered on
        // every call before the returned api is used.
        IWXAPI api = WXAPIFactory.createWXAPI(context, ZLConfig.WECHAT_APP_KEY, true);
        api.registerApp(ZLConfig.WECHAT_APP_KEY);
        return api;
    }

    /** Asks WeChat for an authorization; the answer comes back as a LoginEvent on EventBus. */
    public static void reqWxLogin(Activity activity) {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile; the state string comes back with the answer
        // so it can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = "solnevex_login";
        wxApi(activity).sendReq(req);
    }
}
