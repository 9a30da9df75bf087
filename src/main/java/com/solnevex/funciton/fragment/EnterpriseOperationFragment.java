/*
 * Shows three counts (companies, settled, work orders) for one building over a time range.
 * onRefreshID stores the building, parent and project ids, and initBundle reads the range from the
 * arguments. onLoadData and onRefresh send a GET request whose result fills three text views.
 * mRoot marks whether a view exists: it is set on inflate and cleared in onDestroyView. Both
 * onRefresh and the response handler check it, so no view work runs once the view is gone.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnevex.funciton.bean.EnterpriseOperationResp;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业运营: the figures of the chosen building over one time range (argument "type": 0 the last
 * week, 1 the last month, 2 the last three months).
 */
public class EnterpriseOperationFragment extends ViewPagerFragment {
    /**
     * Until onRefreshID is called, the request sends "0", "0" and an empty project id.
     */
    private String mBuildingId = "0";
    private String mParentId = "0";
    private String mProjectId = "";
    /**
     * mType stays 0, the last week, when no arguments were given.
     */
    private int mType;
    private View mRoot;

    /** Only stores the building; called before the fragment is attached. */
    public void onRefreshID(String id, String parentId, String projectId) {
        // Storing sends no request, so new figures appear only after onRefresh is called.
        mBuildingId = id;
        mParentId = parentId;
        mProjectId = projectId;
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        mRoot = inflater.inflate(R.layout.enterprise_operation_fragment, container, false);
        return mRoot;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            mType = bundle.getInt("type");
        }
    }

    @Override
    protected void onLoadData() {
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view reference lets a response that arrives later see that the view is gone
        // and skip updating it.
        mRoot = null;
    }

    /** Reloads the figures; does nothing while the page has no view. */
    public void onRefresh() {
        if (mRoot == null || getActivity() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("building_id", mBuildingId);
        params.put("parent_id", mParentId);
        params.put("project_id", mProjectId);
        // The range is sent as decimal text, so 2 becomes "2".
        params.put("type", mType + "");
        NetHelper.reqGet(getActivity(), SolneVexConfig.getZLParkHttpUrl("/api/pms_base_buildings/GetEnterpriseOperation"),
                params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        EnterpriseOperationResp resp = ZLJson.bean(result.getRepData(), EnterpriseOperationResp.class);
                        // The view may have been destroyed between sending the request and this
                        // reply, so it is checked again here together with a failed parse.
                        if (mRoot == null || resp == null) {
                            return;
                        }
                        ((TextView) mRoot.findViewById(R.id.tv_company_count)).setText(resp.getCompanyCount() + "");
                        ((TextView) mRoot.findViewById(R.id.tv_settled_count)).setText(resp.getSettledCount() + "");
                        ((TextView) mRoot.findViewById(R.id.tv_work_order_count)).setText(resp.getWorkOrderCount() + "");
                    }
                }, false);
    }
}
