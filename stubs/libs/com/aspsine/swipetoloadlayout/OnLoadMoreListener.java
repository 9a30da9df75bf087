// Stand-in for com.github.Aspsine:SwipeToLoadLayout (OnLoadMoreListener), written for this project;
// members limited to what the project calls.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
