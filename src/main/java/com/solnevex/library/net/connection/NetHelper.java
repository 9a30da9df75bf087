/*
 * Sends GET, form POST and JSON POST requests, and the multipart uploads built by UploadHelper,
 * through one shared OkHttpClient, turning each reply into a NetBean for an HttpCallback. Every
 * request form builds its Request on request(context), which adds the token header, then hands it
 * to send. send may show a progress dialog, enqueues the call, parses the body on OkHttp's thread
 * and posts the outcome to the main thread. The Handler overloads wrap a Handler into an
 * HttpCallback, and fileDownload skips send altogether.
 */
package com.solnevex.library.net.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.LoginUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * HTTP requests. A reply whose repCode is 0 goes to onSuccess; any other reply to onError; a
 * request that gets no reply to onNetConned. The logged-in user's token travels as the
 * "token" header.
 */
public class NetHelper {
    /**
     * Shared by every request here and by UploadHelper, whose cancel searches this client's
     * dispatcher.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * OkHttp callbacks run on its own threads, so results are posted here before they touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void reqGet(Context context, String url, Map<String, String> params, HttpCallback callback) {
        reqGet(context, url, params, callback, false);
    }

    public static void reqGet(Context context, String url, Map<String, String> params, HttpCallback callback, boolean show) {
        // Entries with a null value are skipped rather than sent.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(context, request(context).url(builder.build()).build(), callback, show);
    }

    /**
     * Same request as the HttpCallback form, with a success delivered as a Handler message
     * instead.
     */
    public static void reqGet(Context context, String url, Map<String, String> params, Handler handler, int what, boolean show) {
        reqGet(context, url, params, toHandler(handler, what), show);
    }

    public static void reqPost(Context context, String url, Map<String, String> params, HttpCallback callback) {
        reqPost(context, url, params, callback, false);
    }

    public static void reqPost(Context context, String url, Map<String, String> params, HttpCallback callback, boolean show) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                // Same null rule as reqGet, here for form fields.
                body.add(e.getKey(), e.getValue());
            }
        }
        send(context, request(context).url(url).post(body.build()).build(), callback, show);
    }

    public static void reqPost(Context context, String url, Map<String, String> params, Handler handler, int what, boolean show) {
        reqPost(context, url, params, toHandler(handler, what), show);
    }

    public static void reqPostJson(Context context, String url, Map<String, Object> params, HttpCallback callback, boolean show, int type) {
        postJson(context, url, params, callback, show);
    }

    static void postJson(Context context, String url, Map<String, Object> params, HttpCallback callback, boolean show) {
        // WriteMapNullValue keeps null entries in the JSON as null, unlike the form and query
        // paths, which drop them.
        String json = JSON.toJSONString(params, SerializerFeature.WriteMapNullValue);
        send(context, request(context).url(url).post(RequestBody.create(JSON_TYPE, json)).build(), callback, show);
    }

    /** Saves the URL's bytes through the callback, then hands it the file on the main thread. */
    public static void fileDownload(Context context, String url, final FileCallback callback) {
        // Bypasses send: no progress dialog and no repCode parsing; only the HTTP status decides.
        CLIENT.newCall(request(context).url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // saveFile runs on OkHttp's thread, so the disk write stays off the main
                    // thread; only onSuccess is posted there.
                    final File file = callback.saveFile(response.body().byteStream());
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<File>(file));
                        }
                    });
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return for a failed status.
                    response.close();
                }
            }
        });
    }

    static Request.Builder request(Context context) {
        Request.Builder builder = new Request.Builder();
        LoginToken token = LoginUtils.getToken(context);
        // With no stored token, or one without an access token, the request goes out without the
        // header.
        if (token != null && token.getAccess_token() != null) {
            builder.header("token", token.getAccess_token());
        }
        return builder;
    }

    /** The Handler form: a success sends what to the handler, with the reply as obj. */
    private static HttpCallback toHandler(final Handler handler, final int what) {
        // Only onSuccess is overridden, so errors keep the default toasts and send the handler
        // nothing.
        return new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        };
    }

    static void send(Context context, Request request, final HttpCallback callback, boolean show) {
        // The dialog needs an Activity window; a finishing Activity or any other Context gets
        // none, and show false never shows one.
        final ProgressDialog dialog = show && context instanceof Activity && !((Activity) context).isFinishing()
                ? ProgressDialog.show(context, null, "加载中...") : null;
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // repCode is -1 here, but answered false sends it to onNetConned whatever the
                // code.
                deliver(new NetBean(-1, "网络连接失败，请检查网络", null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // string() reads the whole body and closes it, so the response needs no separate
                // close.
                String text = response.body().string();
                NetBean bean;
                try {
                    JSONObject json = JSONObject.parseObject(text);
                    // getIntValue reads a missing repCode as 0, so a JSON object without it counts
                    // as success.
                    bean = new NetBean(json.getIntValue("repCode"), json.getString("repMsg"), json.getString("repData"));
                } catch (RuntimeException e) {
                    // Any failure to parse or read fields lands here with the HTTP status as code;
                    // e.g. a 502 HTML page gives NetBean(502, "服务器异常(502)", null), which goes to
                    // onError.
                    bean = new NetBean(response.code(), "服务器异常(" + response.code() + ")", null);
                }
                deliver(bean, true);
            }

            private void deliver(final NetBean bean, final boolean answered) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed on the main thread before the callback runs;
                        // isShowing skips one already closed.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (!answered) {
                            callback.onNetConned(bean);
                        } else if (bean.getRepCode() == 0) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onError(bean);
                        }
                    }
                });
            }
        });
    }
}
