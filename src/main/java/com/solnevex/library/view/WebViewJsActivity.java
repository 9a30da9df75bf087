package com.solnevex.library.view;

import android.webkit.JavascriptInterface;

import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.callback.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A work-order page with a JavaScript bridge "android": once the page has acted on the order it
 * calls android.finishWork(), which returns result code 10000 and posts MessageEvent(10000), so
 * that the list refreshes whether it waits for the result or listens on EventBus.
 */
public class WebViewJsActivity extends WebViewActivity {
    public static final int RESULT_DONE = 10000;

    @Override
    protected void initData() {
        super.initData();
        mWebView.addJavascriptInterface(this, "android");
    }

    @JavascriptInterface
    public void finishWork() {
        setResult(RESULT_DONE);
        EventBus.getDefault().post(new MessageEvent(RESULT_DONE));
        finish();
    }
}
