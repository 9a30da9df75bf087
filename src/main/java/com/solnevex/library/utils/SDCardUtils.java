/*
 * Finds or downloads an update APK in the Downloads/solnevex folder on external storage, then
 * launches the system installer for it. selectApkNetOrLoc closes the prompt dialog and looks for
 * solnevex_<versionName>.apk. If the file exists it installs it at once; otherwise NetHelper
 * downloads it under that same name and installs it on success.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.solnevex.library.bean.Version;
import com.solnevex.library.net.connection.NetHelper;

import java.io.File;

public class SDCardUtils {
    /** The app's download folder. */
    public static File PROPERTY_FILE = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/solnevex");

    /**
     * Installs the version's APK from the download folder, downloading it first when it is not
     * there; the handler gets what 1 with the file once it is ready.
     */
    public static void selectApkNetOrLoc(final Activity activity, ZLBaseDialog dialog, Version version, final Handler handler) {
        dialog.dismiss();
        // The name carries the version name, e.g. 2.1.0 gives solnevex_2.1.0.apk, so an earlier
        // download of the same version is reused.
        String name = "solnevex_" + version.getVersionName() + ".apk";
        File apk = new File(PROPERTY_FILE, name);
        if (apk.exists()) {
            install(activity, apk, handler);
            return;
        }
        ToastUtils.toast("正在下载新版本");
        NetHelper.fileDownload(activity, version.getDownloadUrl(), new FileCallback(PROPERTY_FILE.getAbsolutePath(), name) {
            @Override
            public void onSuccess(Response<File> response) {
                install(activity, response.body(), handler);
            }
        });
    }

    private static void install(Activity activity, File apk, Handler handler) {
        // The handler is told first, with the file as the message object; the installer opens
        // after that.
        handler.sendMessage(handler.obtainMessage(1, apk));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The installer reads the APK through a content URI from the app's FileProvider, so it
        // needs the read grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(activity, SystemTool.getFileprovider(activity), apk),
                "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
