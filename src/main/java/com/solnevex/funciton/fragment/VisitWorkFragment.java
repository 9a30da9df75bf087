package com.solnevex.funciton.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.enterprise.CompanyVisitWorkOrderResp;
import com.solnevex.funciton.view.worklist.VisitWorkDetailActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.date.dialog.TimeEnum;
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
 * One tab of the visit work orders: argument "position" is isGetHandleSelf, 1 the orders the user
 * handles, 0 all. Rows as on the search results; a tap opens the order.
 */
public class VisitWorkFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    private int position;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private FooterView mFooter;
    private View emptyView;
    private EmptyWrapper<CompanyVisitWorkOrderResp> mEmptyWrapper;
    private final List<CompanyVisitWorkOrderResp> mList = new ArrayList<>();
    private int currentPage = 1;
    private int totalPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        position = getArguments() == null ? 0 : getArguments().getInt("position", 0);
        View view = inflater.inflate(R.layout.issue4_fragment_list, container, false);
        mSwipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        mFooter = view.findViewById(R.id.swipe_load_more_footer);
        RecyclerView target = view.findViewById(R.id.swipe_target);
        target.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommonAdapter<CompanyVisitWorkOrderResp> adapter = new CommonAdapter<CompanyVisitWorkOrderResp>(getActivity(), R.layout.item_frm_visit_work, mList) {
            @Override
            protected void convert(ViewHolder holder, CompanyVisitWorkOrderResp item, int pos) {
                holder.setText(R.id.tv_work_name, item.getCompanyName());
                holder.setText(R.id.tv_time, "截止时间：" + DateUtil.format(item.getDeadlineTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
                TextView state = holder.getView(R.id.tv_work_state);
                if (item.getStatus() == 0) {
                    state.setBackgroundResource(R.drawable.blue_shape1);
                    state.setText("处理中");
                } else {
                    state.setBackgroundResource(R.drawable.gray_radius_shape);
                    state.setText(item.getStatus() == 1 ? "已完成" : "已超期");
                }
                holder.getView(R.id.tv_confirm).setVisibility(View.GONE);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int pos) {
                Intent intent = new Intent(getActivity(), VisitWorkDetailActivity.class);
                intent.putExtra(CompanyVisitWorkOrderResp.class.getSimpleName(), mList.get(pos));
                startActivityForResult(intent, 10000);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        emptyView = inflater.inflate(R.layout.no_content_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无相关记录");
        mEmptyWrapper.setEmptyView(emptyView);
        target.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        load();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the detail screen opened the edit; back here the order may have changed
        if (requestCode == 10000) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (mSwipeToLoadLayout == null) {
            return;
        }
        currentPage = 1;
        mSwipeToLoadLayout.setRefreshing(false);
        mFooter.setLoadMoreEnd(false);
        load();
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
        if (currentPage < totalPage) {
            currentPage++;
            load();
        } else {
            mFooter.setLoadMoreEnd(true);
        }
    }

    private void load() {
        final int page = currentPage;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page + "");
        params.put("pageSize", "20");
        params.put("isGetHandleSelf", position + "");
        NetHelper2.reqPostJson(getActivity(), SolneVexConfig.getGatewayParkUrl(getActivity(), "/solnevex-system/api/visitWorkOrder/getVisitWorkOrderPage"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (!isAdded()) {
                    return;
                }
                Result<CompanyVisitWorkOrderResp> rows = ZLJson.page(result.getRepData(), CompanyVisitWorkOrderResp.class);
                if (rows == null) {
                    return;
                }
                totalPage = rows.getTotalPage();
                if (page == 1) {
                    mList.clear();
                }
                if (rows.getRows() != null) {
                    mList.addAll(rows.getRows());
                }
                emptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                mEmptyWrapper.notifyDataSetChanged();
                mFooter.setLoadMoreEnd(page >= totalPage);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                if (isAdded()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, false);
    }

    /** The rows shown. */
    public List<CompanyVisitWorkOrderResp> getList() {
        return mList;
    }
}
