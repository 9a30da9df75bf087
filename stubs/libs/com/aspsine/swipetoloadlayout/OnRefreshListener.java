// Stand-in for com.github.Aspsine:SwipeToLoadLayout (OnRefreshListener), written for this project;
// members limited to what the project calls.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
