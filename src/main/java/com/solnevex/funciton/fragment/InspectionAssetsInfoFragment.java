/*
 * Shows one ParkTaskAssetsResp passed as the "item" argument. initBundle reads the item and
 * inflaterView keeps the root view. initData then writes the asset's fields and the task's plan,
 * deadline and inspector through text, which looks views up in mView. initData therefore needs
 * inflaterView to have run first.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnevex.funciton.bean.assets.AssetsRecordResp;
import com.solnevex.funciton.bean.assets.ParkTaskAssetsResp;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.park.function.R;

/**
 * The asset of an inspection task: name, code, type and place, and the task's plan, deadline and
 * inspector.
 */
public class InspectionAssetsInfoFragment extends ViewPagerFragment {
    private ParkTaskAssetsResp mItem;
    private View mView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        mView = inflater.inflate(R.layout.inspection_assets_info, container, false);
        return mView;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            mItem = (ParkTaskAssetsResp) bundle.getSerializable("item");
        }
    }

    @Override
    protected void initData() {
        // With no item the views keep whatever text the layout gives them.
        if (mItem == null) {
            return;
        }
        AssetsRecordResp assets = mItem.getAssetsRecordResp();
        // A task with no asset record still shows its own plan, deadline and inspector below.
        if (assets != null) {
            text(R.id.tv_assets_name, assets.getAssetsName());
            text(R.id.tv_assets_code, assets.getAssetsCode());
            // A missing type leaves the type field empty instead of dereferencing null.
            text(R.id.tv_assets_type, assets.getAssetsType() != null ? assets.getAssetsType().getTypeName() : "");
            text(R.id.tv_location, assets.getLocation());
        }
        text(R.id.tv_plan_name, mItem.getPlanName());
        text(R.id.tv_end_time, mItem.getEndTime());
        text(R.id.tv_pic_user, mItem.getPicUserName());
    }

    /**
     * Finds the view in mView on every call and shows null as an empty string.
     */
    private void text(int id, String value) {
        ((TextView) mView.findViewById(id)).setText(value == null ? "" : value);
    }
}
