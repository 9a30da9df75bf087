/*
 * onCreateView runs in a fixed order: inflate through the subclass, bind ButterKnife views to that
 * root, pass the arguments to initBundle, then call initData. Both hooks can therefore use bound
 * views. The Unbinder kept from binding is released in onDestroyView.
 */
package com.solnevex.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates, binds, reads the arguments, then fills the view.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before inflating so subclasses can use it; getActivity gives null when the fragment
        // is not attached.
        mContext = getActivity();
        View view = inflaterView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initBundle(getArguments());
        initData();
        return view;
    }

    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle);

    protected void initBundle(Bundle bundle) {
    }

    protected void initData() {
    }

    public void limitClick(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; after it the bound fields are null, so code that
        // runs later must not touch them.
        unbinder.unbind();
    }
}
