/*
 * The photo tab: file type 1, with the gallery opened through PermissionUtils under request code
 * 23. The result is turned into a PushImage list and uploaded through UploadHelper with the shared
 * handler.
 */
package com.solnevex.funciton.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.solnevex.library.bean.PushImage;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.PermissionUtils;

import java.util.List;

/**
 * The photo tab: photos picked from the gallery. The picker answers the activity, which hands
 * the result on to this tab.
 */
public class TeamVisitorUpImageFragment extends TeamVisitorUpFragment {
    static final int REQUEST_IMAGE = 23;

    @Override
    protected int fileType() {
        return 1;
    }

    @Override
    protected void pick() {
        PermissionUtils.requestImage(getActivity(), 9, REQUEST_IMAGE);
    }

    @Override
    protected String uploadedUrl(Message msg) {
        // Each UPLOAD_OK carries a PushImage in the message bundle under the class's simple name;
        // its URL is used.
        return ((PushImage) msg.getData().getSerializable(PushImage.class.getSimpleName())).getUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick uploads nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<PushImage> images = PermissionUtils.getPushImagePathList(data, getActivity());
            UploadHelper.reqUploadPushImageList(getActivity(), images, mHandler);
        }
    }
}
