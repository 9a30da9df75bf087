/*
 * Reads the installed versionCode and sends it to the server's new-version endpoint. If the reply
 * parses to a Version with a higher code while the activity is still open, a dialog is shown. Its
 * confirm button hands the activity, dialog, version and installHandler to
 * PermissionUtils.requestInstallApk. Error and connection callbacks do nothing, so a failed check
 * shows nothing.
 */
package com.solnevex.library.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solnevex.library.bean.Version;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * A screen that asks the server for the newest app version and offers to install a newer one.
 */
public abstract class AppVersionActivity extends BaseActivity {
    /**
     * Bound to the main looper, so its messages are handled on the UI thread; it only logs the
     * object it is sent.
     */
    private final Handler installHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ZLLogger.debug("apk ready: " + msg.obj);
        }
    };

    protected void checkAppVersion(final Activity activity) {
        final int current;
        try {
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Without this app's package info there is nothing to compare, so no request is made.
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("versionCode", String.valueOf(current));
        NetHelper.reqGet(activity, SolneVexConfig.getZLUserHttpUrl("/api/SystemUpdate/GetNewVersion"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                final Version version = JSON.parseObject(result.getRepData(), Version.class);
                // Example: installed 12 with server 12 gives nothing, while server 13 shows the
                // dialog. The isFinishing test keeps the dialog off an activity that is closing
                // when the reply arrives.
                if (version == null || version.getVersionCode() <= current || activity.isFinishing()) {
                    return;
                }
                // Final so the click handler can pass the same dialog on to requestInstallApk.
                final ZLBaseDialog dialog = new ZLBaseDialog(activity);
                dialog.setTitle("发现新版本 " + version.getVersionName());
                dialog.builderSelectOKTipDialog(version.getContent(), "立即更新", new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View view) {
                        PermissionUtils.requestInstallApk(activity, dialog, version, installHandler);
                    }
                });
                dialog.show();
            }

            @Override
            public void onError(NetBean error) {
                // no newer version is known: nothing to offer
            }

            @Override
            public void onNetConned(NetBean error) {
            }
        }, false);
    }
}
