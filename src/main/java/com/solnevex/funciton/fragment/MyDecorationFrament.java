/*
 * Lists inspection records in a swipe-to-refresh layout. It reloads them on pull, on return to the
 * page, and on a result from the detail screen. initData wires the refresh listener, the adapter
 * over list and the empty wrapper. onLoadData, onRefresh, onResume and onActivityResult all go
 * through load. load's reply, handled by callback, replaces list and stops the refresh spinner.
 * load and callback are protected so a subclass can send another request into the same list, rows
 * and taps.
 */
package com.solnevex.funciton.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.Inspection;
import com.solnevex.funciton.view.decoration.DecorationDetailActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The current user's decoration inspection records of one status ("status": 全部 / 正常 /
 * 异常待处理 / 异常已处理). A tap opens the record; a record changed there (10000), or the list shown
 * again, reloads it.
 */
public class MyDecorationFrament extends ViewPagerFragment implements OnRefreshListener {
    protected SwipeToLoadLayout swipeToLoadLayout;
    protected RecyclerView swipeTarget;
    /**
     * Shared with the adapter, so replies clear and refill it in place.
     */
    protected final List<Inspection> list = new ArrayList<>();
    private EmptyWrapper<Inspection> mEmptyWrapper;
    /**
     * Sent as "status"; the default stays when the argument is missing or null.
     */
    protected String status = "全部";
    private View root;
    /**
     * Set once the first load has been sent, so onResume can tell that a load has already
     * happened.
     */
    private boolean loaded;
    /**
     * Becomes true on the first onResume after the first load, and only after that does onResume
     * reload.
     */
    private boolean resumed;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        root = inflater.inflate(R.layout.fragment_swipe_list, container, false);
        return root;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null && bundle.getString("status") != null) {
            status = bundle.getString("status");
        }
    }

    @Override
    protected void initData() {
        // The inflated root is itself the SwipeToLoadLayout, so it is cast rather than looked up.
        swipeToLoadLayout = (SwipeToLoadLayout) root;
        swipeTarget = (RecyclerView) root.findViewById(R.id.swipe_target);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        InspectionAdapter adapter = new InspectionAdapter(mContext, list);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), DecorationDetailActivity.class);
                intent.putExtra(Inspection.class.getSimpleName(), list.get(position));
                // Started from the fragment, so this fragment's onActivityResult receives the
                // answer.
                startActivityForResult(intent, 10000);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.no_content_view, swipeTarget, false);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void onLoadData() {
        // loaded is set as soon as the request is sent, not when it answers.
        load();
        loaded = true;
    }

    /** Shown again (e.g. back from a new record): reload. */
    @Override
    public void onResume() {
        super.onResume();
        // If onLoadData runs first, the next onResume only sets resumed to true. The one after
        // that, such as on return from the detail screen, reloads. This avoids a second request
        // right after the first load.
        if (resumed) {
            load();
        }
        resumed = loaded;
    }

    @Override
    public void onRefresh() {
        load();
    }

    /** The request of this list: the current user's records of the tab's status. */
    protected void load() {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        NetHelper.reqGet(getActivity(), SolneVexConfig.getZLParkHttpUrl("/api/pms_decoration/GetMyInspectionList"),
                params, callback(), false);
    }

    /**
     * Builds a new callback for each request. Every outcome stops the refresh spinner, and only
     * success touches the list.
     */
    protected HttpCallback callback() {
        return new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing first keeps a reload from duplicating rows.
                list.clear();
                list.addAll(ZLJson.list(result.getRepData(), Inspection.class));
                mEmptyWrapper.notifyDataSetChanged();
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onError(NetBean error) {
                // The base handling runs first; the spinner is stopped after it.
                super.onError(error);
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                swipeToLoadLayout.setRefreshing(false);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10000; any other result leaves the list as it is.
        if (requestCode == 10000 && resultCode == 10000) {
            load();
        }
    }

    private static class InspectionAdapter extends CommonAdapter<Inspection> {
        InspectionAdapter(Context context, List<Inspection> list) {
            super(context, R.layout.item_inspection, list);
        }

        @Override
        protected void convert(ViewHolder holder, Inspection item, int position) {
            holder.setText(R.id.licence_id, "装修许可证编号: " + item.getLicence_code());
            // Converts the time string from the PATTERN_S format to the PATTERN format.
            holder.setText(R.id.time, DateUtil.formatString(item.getInspection_time(), DateUtil.PATTERN_S, DateUtil.PATTERN));
            holder.setText(R.id.status_text, item.getStatus());
            holder.setText(R.id.description, item.getDescription());
        }
    }
}
