package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * An image or video to upload or already uploaded: its type, its path or URL and the slot code
 * that maps it back to its field.
 */
public class PushImage implements Serializable {
    private int type;
    private String url;
    private int code;

    public PushImage(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public PushImage(int type, String url, int code) {
        this(type, url);
        this.code = code;
    }

    public PushImage(int type, int code, String url) {
        this(type, url, code);
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
