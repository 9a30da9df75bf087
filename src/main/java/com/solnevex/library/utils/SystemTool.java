/*
 * Small wrappers around system services and intents: placing a call, copying and pasting clipboard
 * text, reading the SIM number, and opening a file through the app's FileProvider. getFileprovider
 * supplies the authority that both the PDF opener here and the APK installer in SDCardUtils use to
 * build content URIs.
 */
package com.solnevex.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;

import java.io.File;

public class SystemTool {
    public static void callTel(Context context, String tel) {
        // ACTION_CALL dials at once instead of opening the dialer and needs the CALL_PHONE
        // permission; the flag lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; pasteCardText reads back the first item's
        // text.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, "" when it holds none. */
    public static String pasteCardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // hasPrimaryClip is checked first because getPrimaryClip can be null; a clip of non-text
        // items gives null text and so "".
        if (!cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    /** The authority of the app's FileProvider (declared in the manifest). */
    public static String getFileprovider(Context context) {
        // Returns a fixed string whatever the context; it has to match the provider's authority in
        // the manifest, or getUriForFile throws.
        return "com.intelligencespace.solnevex.fileprovider";
    }

    /** The SIM's number; null when it can't be read. */
    public static String getNativePhoneNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Besides the caught SecurityException, the number can also come back empty when the
            // SIM doesn't store it.
            return tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Opens the PDF in a viewer. */
    public static Intent getPdfFileIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(context, getFileprovider(context), file), "application/pdf");
        // Starts the viewer itself and also returns the intent.
        context.startActivity(intent);
        return intent;
    }
}
