/*
 * Pairs a pager tab's title with the ViewPagerFragment it shows; both are set once in the
 * constructor and only read back, stored as given, null included.
 */
package com.solnevex.library.bean;

import com.solnevex.library.base.ViewPagerFragment;

/**
 * One pager tab: its title and its fragment.
 */
public class ViewFragmentBase {

    private final String title;
    private final ViewPagerFragment baseFragment;

    public ViewFragmentBase(String title, ViewPagerFragment fragment) {
        this.title = title;
        this.baseFragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public ViewPagerFragment getBaseFragment() {
        return baseFragment;
    }
}
