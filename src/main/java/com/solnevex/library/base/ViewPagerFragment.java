package com.solnevex.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager page: loads its data once its view is bound and filled.
 */
public abstract class ViewPagerFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        onLoadData();
        return view;
    }

    protected void onLoadData() {
    }
}
