/*
 * Lists RenovationPass rows for one construction type and one audit status in a swipe-to-refresh
 * layout. initBundle reads the two int arguments. initData wires the layout, the PassAdapter and
 * the empty wrapper. load sends both values as strings in a GET whose reply replaces the list and
 * stops the spinner. onLoadData, onRefresh and later onResume calls all go through load.
 */
package com.solnevex.funciton.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.RenovationPass;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The renovation (0) or construction (1) passes, "audit_stconstruction_typeatus", of one audit
 * state, "audit_status" (0 待审核, 1 已审核, 2 未通过, 3 已发放, 4 已回收). Reloads when shown again,
 * so a pass just applied for appears.
 */
public class MyItemRenovationFrament extends ViewPagerFragment implements OnRefreshListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private View root;
    /**
     * Shared with the adapter, so replies refill it in place.
     */
    private final List<RenovationPass> list = new ArrayList<>();
    private EmptyWrapper<RenovationPass> mEmptyWrapper;
    private int constructionType;
    private int auditStatus;
    private boolean loaded;
    private boolean resumed;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        root = inflater.inflate(R.layout.fragment_swipe_list, container, false);
        return root;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // getInt gives 0 for a missing key, so both values default to 0. The bundle itself is read
        // without a null check.
        constructionType = bundle.getInt("audit_stconstruction_typeatus");
        auditStatus = bundle.getInt("audit_status");
    }

    @Override
    protected void initData() {
        // The inflated root is itself the SwipeToLoadLayout.
        swipeToLoadLayout = (SwipeToLoadLayout) root;
        swipeToLoadLayout.setOnRefreshListener(this);
        RecyclerView swipeTarget = (RecyclerView) root.findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        mEmptyWrapper = new EmptyWrapper<>(new PassAdapter(mContext, list));
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.no_content_view, swipeTarget, false);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void onLoadData() {
        load();
        // Marks that the first load has been sent, so onResume can tell it apart from later
        // returns.
        loaded = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If onLoadData runs before the first onResume, that onResume only sets resumed. A later
        // return to the page, such as after applying for a pass, reloads.
        if (resumed) {
            load();
        }
        resumed = loaded;
    }

    @Override
    public void onRefresh() {
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        // Both ints go as decimal strings; for example, type 1 and status 3 are sent as "1" and
        // "3".
        params.put("construction_type", String.valueOf(constructionType));
        params.put("audit_status", String.valueOf(auditStatus));
        NetHelper.reqGet(getActivity(), SolneVexConfig.getZLParkHttpUrl("/api/VisitorConstructionApply/GetPassList"),
                params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // Clearing first keeps a reload from duplicating rows.
                        list.clear();
                        list.addAll(ZLJson.list(result.getRepData(), RenovationPass.class));
                        mEmptyWrapper.notifyDataSetChanged();
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(NetBean error) {
                        // The base handling runs first; the list keeps its previous rows.
                        super.onError(error);
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }, false);
    }

    private static class PassAdapter extends CommonAdapter<RenovationPass> {
        PassAdapter(Context context, List<RenovationPass> list) {
            super(context, R.layout.item_renovation_pass, list);
        }

        @Override
        protected void convert(ViewHolder holder, RenovationPass item, int position) {
            holder.setText(R.id.construction_site, item.getConstruction_site());
            holder.setText(R.id.time, item.getStart_time() + " 到 " + item.getEnd_time());
            // The applicant's name and phone are joined by a space.
            holder.setText(R.id.create_user_name, item.getCreate_user_name() + " " + item.getPhone());
            holder.setText(R.id.construction_unit, item.getConstruction_unit());
        }
    }
}
