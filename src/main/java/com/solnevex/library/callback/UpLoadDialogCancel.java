package com.solnevex.library.callback;

import android.app.Activity;
import android.content.DialogInterface;

import com.solnevex.library.net.connection.UploadHelper;

/**
 * Cancel listener of the upload dialog: stops the uploads started for the activity.
 */
public class UpLoadDialogCancel implements DialogInterface.OnCancelListener {

    private final Activity activity;

    public UpLoadDialogCancel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        UploadHelper.cancel(activity);
    }
}
