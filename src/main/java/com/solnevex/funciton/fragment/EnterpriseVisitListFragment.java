/*
 * A pager page that posts the subclass's type to the company visit list endpoint and shows the
 * reply through an EnterpriseVisitAdapter. The view is built once per view life, with the adapter
 * over mItems. Both onLoadData and any outside caller go through onRefresh. A reply replaces the
 * contents of mItems in place and toggles the empty view. onDestroyView clears mAdapter, and both
 * onRefresh and a late reply check it so that no gone view is touched.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevex.funciton.bean.enterprise.CompanyVisitRecordResp;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the enterprise visit home: the companies of one kind (type "0" added by me, "1"
 * visited, "2" not visited).
 */
public abstract class EnterpriseVisitListFragment extends ViewPagerFragment {
    /**
     * The adapter holds this same list, so replies clear and refill it rather than assign a new
     * one.
     */
    private final List<CompanyVisitRecordResp> mItems = new ArrayList<>();
    private EnterpriseVisitAdapter mAdapter;
    private View mEmpty;

    /**
     * The value sent as "type", which fixes the kind of company this page lists.
     */
    protected abstract String getType();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.enterprise_visit_list, container, false);
        RecyclerView recycler = view.findViewById(R.id.rv_visit);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new EnterpriseVisitAdapter(getActivity(), mItems);
        recycler.setAdapter(mAdapter);
        mEmpty = view.findViewById(R.id.tv_empty);
        return view;
    }

    @Override
    protected void onLoadData() {
        onRefresh();
    }

    /** Reloads the page; does nothing while the page has no view. */
    public void onRefresh() {
        // mAdapter is null before the view is built and after onDestroyView. The activity is
        // needed both for the request and for building the URL.
        if (mAdapter == null || getActivity() == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", getType());
        NetHelper2.reqPostJson(getActivity(), SolneVexConfig.getGatewayParkUrl(getActivity(),
                "/solnevex-system/api/companyVisitRecord/getCompanyVisitRecordList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply can come after onDestroyView; a null mAdapter then means there is no
                // view left to update.
                if (mAdapter == null) {
                    return;
                }
                mItems.clear();
                mItems.addAll(ZLJson.list(result.getRepData(), CompanyVisitRecordResp.class));
                mAdapter.notifyDataSetChanged();
                // Shown only when the reply held no rows, and hidden again by the next reply that
                // has some.
                mEmpty.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, false);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away, so a pending reply or a later onRefresh returns
        // early.
        mAdapter = null;
        super.onDestroyView();
    }
}
