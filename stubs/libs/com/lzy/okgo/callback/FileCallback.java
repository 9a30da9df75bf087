// Stand-in for com.lzy.net:okgo (callback.FileCallback), written for this project;
// members limited to what the project calls plus what the stand-in needs to work.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Download target and completion callback. The downloader (NetHelper.fileDownload) passes the
 * response bytes to {@link #saveFile(InputStream)}, which writes destFileDir/destFileName, and
 * then calls {@link #onSuccess} on the main thread with that file as the body.
 */
public abstract class FileCallback {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(Response<File> response);

    /**
     * Writes the stream to destFileDir/destFileName (creating the folder, replacing an older
     * file) and returns the file. The stream is read to the end but not closed.
     */
    public File saveFile(InputStream in) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Cannot create folder " + dir);
        }
        File file = new File(dir, destFileName);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
        return file;
    }
}
