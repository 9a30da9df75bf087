/*
 * Writes debug messages to logcat under the tag solnevex; a null message prints as "null".
 */
package com.solnevex.library.utils;

import android.util.Log;

public class ZLLogger {
    public static void debug(String msg) {
        Log.d("solnevex", String.valueOf(msg));
    }
}
