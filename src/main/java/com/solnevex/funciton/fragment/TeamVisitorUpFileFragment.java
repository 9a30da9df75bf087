/*
 * Gives TeamVisitorUpFragment the file tab's hooks: file type 2, the system document picker, and
 * the upload URL read from the message object. The picked Uri comes back to onActivityResult and
 * is turned into a local path. Content Uris are copied into the cache directory. That single path
 * goes to UploadHelper with the shared handler, whose UPLOAD_OK reply records the file.
 */
package com.solnevex.funciton.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.OpenableColumns;

import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * The file tab: one document picked with the system picker, started by this fragment so that
 * its result comes back here.
 */
public class TeamVisitorUpFileFragment extends TeamVisitorUpFragment {
    /**
     * Ties the picker's result to this fragment; it differs from the photo tab's 23.
     */
    static final int REQUEST_FILE = 24;

    @Override
    protected int fileType() {
        return 2;
    }

    @Override
    protected void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_FILE);
    }

    @Override
    protected String uploadedUrl(Message msg) {
        // For this upload call the URL arrives as msg.obj, unlike the photo tab, which reads it
        // from the message bundle.
        return (String) msg.obj;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri uploads nothing.
        if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                UploadHelper.reqUploadFileList(getActivity(), Collections.singletonList(localPath(data.getData())), mHandler);
            } catch (IOException e) {
                ToastUtils.toast("文件读取失败");
            }
        }
    }

    /**
     * A file path for the picked Uri: its own for a file Uri, else a copy in the cache under the
     * name the provider gives.
     */
    private String localPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        // The cursor is closed by try-with-resources; with no row, the name stays the Uri's last
        // path segment.
        try (Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        // A later pick with the same display name overwrites the earlier copy.
        File copy = new File(getActivity().getCacheDir(), name);
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB blocks until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return copy.getPath();
    }
}
