/*
 * Shows a short toast on the application context, skipping null or empty text.
 */
package com.solnevex.library.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.solnevex.library.BaseApplication;

public class ToastUtils {
    public static void toast(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
