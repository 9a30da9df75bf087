package com.solnevex.library.net.connection;

import android.content.Context;

import com.solnevex.library.net.callback.HttpCallback;

import java.util.Map;

/**
 * JSON requests for the gateway, with the same reply rule as NetHelper.
 */
public class NetHelper2 {
    public static void reqPostJson(Context context, String url, Map<String, Object> params, HttpCallback callback, boolean show) {
        NetHelper.postJson(context, url, params, callback, show);
    }
}
