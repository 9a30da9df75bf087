/*
 * Fetches one dictionary's entries with a GET on the park server base chosen by the environment,
 * parses the reply's data into Dict objects and hands them to a DictResult.
 */
package com.solnevex.library.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dictionary lookup on the park server: the entries of one dictionary, by its code.
 */
public class DictModel {
    private final Context mContext;

    public DictModel(Context context) {
        mContext = context;
    }

    public void reqGetPark(String dictCode, boolean show, final DictResult result) {
        Map<String, String> params = new HashMap<>();
        params.put("dict_code", dictCode);
        // show asks NetHelper for a progress dialog while waiting, which it shows only for a
        // running Activity context.
        NetHelper.reqGet(mContext, SolneVexConfig.getZLParkHttpUrl("/api/sys_dict/GetDictValues"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean bean) {
                result.onSuccess(JSONObject.parseArray(bean.getRepData(), Dict.class));
            }

            @Override
            public void onError(NetBean error) {
                result.onError(error);
            }

            // A request that got no reply is reported as onError too, so a DictResult cannot tell
            // it from a server failure; overriding both also drops HttpCallback's default toasts.
            @Override
            public void onNetConned(NetBean error) {
                result.onError(error);
            }
        }, show);
    }

    /** The entries of the dictionary, or the failed reply. */
    public interface DictResult {
        void onSuccess(List<Dict> items);

        void onError(NetBean error);
    }
}
