/*
 * Has no layout: onCreate launches the camera app with a target file and onActivityResult reports
 * back and closes, so the screen lives for one capture only.
 */
package com.solnevex.library.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SystemTool;

import java.io.File;

/**
 * Takes a photo through the system camera and returns it with result code 5 and a MultiMedia
 * (type 1, the local path) under its class's simple name.
 */
public class CustomCameraActivity extends Activity {
    public static final int RESULT_CAPTURED = 5;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDCardUtils.PROPERTY_FILE.mkdirs();
        // A timestamped name in the directory created just above, so each capture gets its own
        // file.
        photo = new File(SDCardUtils.PROPERTY_FILE, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes through a FileProvider content URI under the authority from
        // SystemTool; the write grant below lets it open that URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, SystemTool.getFileprovider(this), photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra(MultiMedia.class.getSimpleName(), new MultiMedia(1, photo.getAbsolutePath()));
            // Any result other than RESULT_OK skips setResult, so the caller receives
            // RESULT_CANCELED with no data.
            setResult(RESULT_CAPTURED, result);
        }
        finish();
    }
}
