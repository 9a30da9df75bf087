package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * A captured media file: type 1 is a photo; url is the local file path.
 */
public class MultiMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int type;
    private final String url;

    public MultiMedia(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
