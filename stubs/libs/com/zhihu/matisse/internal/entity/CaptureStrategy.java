// Stand-in for com.zhihu.android:matisse (internal.entity.CaptureStrategy), written for this
// project; members limited to what the project calls.
package com.zhihu.matisse.internal.entity;

/** Where in-picker camera captures go: public storage or not, and the FileProvider authority. */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
