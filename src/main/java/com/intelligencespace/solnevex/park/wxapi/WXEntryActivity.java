/*
 * Receives WeChat's callback intents and hands each one, from onCreate or onNewIntent, to the API
 * object from LoginUtils.wxApi, which calls back onReq or onResp here. A successful authorization
 * response posts its code on the default EventBus, and every response finishes the activity.
 */
package com.intelligencespace.solnevex.park.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnevex.library.callback.LoginEvent;
import com.solnevex.library.utils.LoginUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to an authorization request: an accepted one is posted as a LoginEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginUtils.wxApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one the
        // activity was started with.
        setIntent(intent);
        LoginUtils.wxApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types and any non-OK error code post nothing, so listeners hear only
        // about a successful login.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new LoginEvent(0, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
