/*
 * Uploads each file path as its own multipart POST under the form field "file", all sent through
 * NetHelper.send without a progress dialog. Each request is tagged with the passed Context, so
 * cancel(tag) can find it among the shared client's queued and running calls. Results reach the
 * caller's Handler as separate messages in whatever order the replies arrive, one message for each
 * request's outcome.
 */
package com.solnevex.library.net.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solnevex.library.bean.PushImage;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * File uploads to the park server; the reply's data is the stored file's URL. Each uploaded file
 * sends what 102 to the handler, a failure what 103.
 */
public class UploadHelper {
    public static final int UPLOAD_OK = 102;
    public static final int UPLOAD_FAIL = 103;

    /** Each result carries a PushImage (under its class's simple name) with the server URL and the code sent. */
    public static void reqUploadPushImageList(Context context, List<PushImage> images, final Handler handler) {
        // One independent request per image; replies may come back in any order, which is why each
        // success message carries that image's own code.
        for (final PushImage image : images) {
            upload(context, image.getUrl(), handler, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    Message msg = handler.obtainMessage(UPLOAD_OK);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PushImage.class.getSimpleName(), new PushImage(1, result.getRepData(), image.getCode()));
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /** Each result carries the uploaded file's URL as obj. */
    public static void reqUploadFileList(Context context, List<String> filePaths, final Handler handler) {
        for (String path : filePaths) {
            upload(context, path, handler, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    handler.sendMessage(handler.obtainMessage(UPLOAD_OK, result.getRepData()));
                }
            });
        }
    }

    /** Stops the uploads started for this context (tag). */
    public static void cancel(Object tag) {
        // Both lists are checked because the dispatcher keeps calls still waiting to start apart
        // from calls in flight.
        for (Call call : NetHelper.CLIENT.dispatcher().queuedCalls()) {
            // tag must be non-null; calls sent under another tag are left alone.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : NetHelper.CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static void upload(Context context, String path, final Handler handler, final HttpCallback onOk) {
        File file = new File(path);
        // The file is read when the request is sent, not while the body is built here.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        NetHelper.send(context, NetHelper.request(context).tag(context)
                .url(SolneVexConfig.getZLParkHttpUrl("/api/file/Upload")).post(body).build(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                onOk.onSuccess(result);
            }

            @Override
            public void onError(NetBean error) {
                // The default toast still shows, then the handler gets an empty UPLOAD_FAIL
                // message that does not say which file failed.
                super.onError(error);
                handler.sendEmptyMessage(UPLOAD_FAIL);
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                handler.sendEmptyMessage(UPLOAD_FAIL);
            }
        }, false);
    }
}
