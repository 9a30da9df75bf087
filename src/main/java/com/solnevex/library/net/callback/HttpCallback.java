package com.solnevex.library.net.callback;

import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.utils.ToastUtils;

/**
 * The reply of one request, on the main thread.
 */
public abstract class HttpCallback {
    public abstract void onSuccess(NetBean result);

    /** The server answered with a failure. */
    public void onError(NetBean error) {
        ToastUtils.toast(error.getRepMsg());
    }

    /** The request did not reach the server. */
    public void onNetConned(NetBean error) {
        ToastUtils.toast(error.getRepMsg());
    }
}
