// Stand-in for com.youth.banner:banner 1.4 (listener.OnBannerListener), written for this project;
// members limited to what the project calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: 0-based index into the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
