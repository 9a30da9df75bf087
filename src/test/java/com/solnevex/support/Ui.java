package com.solnevex.support;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.stub.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the replacement server, clicks, and waiting for replies on the main looper. */
public class Ui {
    public static void server() {
        StubServer.start();
        try {
            // ARouter initialises once per process and keeps the first test's application; each
            // test has a new one, which context-less navigation() must start from.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the seeded user 13800000001 in through the server, as the login screen does. */
    public static void login(Context context) throws Exception {
        login(context, "13800000001", "abc123");
    }

    public static void login(Context context, String account, String pwd) throws Exception {
        String base = StubServer.start();
        Request request = new Request.Builder().url(base + "/api/park_user/Login")
                .post(new FormBody.Builder().add("user_account", account).add("user_pwd", pwd).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject data = JSON.parseObject(response.body().string()).getJSONObject("repData");
            LoginUtils.saveLogin(context, data.getObject("user", User.class),
                    data.getObject("token", LoginToken.class), data.getString("park_id"));
        }
    }

    /** Keeps a session the server does not know, as when it has run out: its requests are refused. */
    public static void expire(Context context) {
        LoginToken expired = new LoginToken();
        expired.setAccess_token("expired");
        LoginUtils.saveLogin(context, new User(), expired, "p1");
    }

    /** Posts a form to the server as the logged-in user, as the server's pages do, and gives back its reply. */
    public static String post(Context context, String path, String name, String value) throws Exception {
        Request request = new Request.Builder().url(StubServer.start() + path).header("token", LoginUtils.getToken(context).getAccess_token())
                .post(new FormBody.Builder().add(name, value).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** What the server serves at the address. */
    public static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        RuntimeException last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException e) {
                // a view the condition reads may not be there until the reply has arrived
                last = e;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), last);
    }

    /** A click; ButterKnife drops a second click until the looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
