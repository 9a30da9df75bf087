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

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.WorkItem;
import com.solnevex.funciton.bean.WorkList;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.view.AndroidJsActivity;
import com.solnevex.library.view.WebViewJsActivity;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A paged list of work orders (rows as on the work-order search screen); a tap opens the order's
 * page, and a page that acted on the order (result 10000) reloads the list. Subclasses name the
 * request.
 */
public abstract class WorkOrderListFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    protected int position;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private FooterView mFooter;
    private View emptyView;
    private EmptyWrapper<WorkItem> mEmptyWrapper;
    private final List<WorkItem> mItems = new ArrayList<>();
    private int currentPage = 1;
    private int totalPage = 1;

    /** The request's url. */
    protected abstract String url();

    /** The request's parameters for a page. */
    protected abstract Map<String, String> params(int page);

    /** The page has arrived. */
    protected void onPage(WorkList list) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        position = getArguments() == null ? -1 : getArguments().getInt("position", -1);
        View view = inflater.inflate(R.layout.issue4_fragment_list, container, false);
        mSwipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        mFooter = view.findViewById(R.id.swipe_load_more_footer);
        RecyclerView target = view.findViewById(R.id.swipe_target);
        target.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommonAdapter<WorkItem> adapter = new CommonAdapter<WorkItem>(getActivity(), R.layout.item_frm_work_list, mItems) {
            @Override
            protected void convert(ViewHolder holder, WorkItem item, int pos) {
                holder.getView(R.id.work_id).setVisibility(View.GONE);
                holder.setText(R.id.work_name, "工单编号：" + item.getInstance_code());
                holder.setText(R.id.node_name, item.getProcess_name() + "  " + item.getNode_name());
                holder.setText(R.id.time, "制单时间：" + DateUtil.formatString(item.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
                holder.setText(R.id.create_user_name, "申请人：" + item.getCreated_user_name());
                holder.getView(R.id.work_state).setVisibility(View.INVISIBLE);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int pos) {
                open(mItems.get(pos));
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        emptyView = inflater.inflate(R.layout.no_content_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无工单");
        mEmptyWrapper.setEmptyView(emptyView);
        target.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        load();
        return view;
    }

    /** Opens the order's page as the search screen does. */
    private void open(WorkItem item) {
        LoginToken token = LoginUtils.getToken(getActivity());
        Intent intent;
        if ("日常运营服务".equals(item.getProcess_name()) || "物业报修".equals(item.getProcess_name())) {
            intent = new Intent(getActivity(), WebViewJsActivity.class);
            intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(String.format("/v2/app.html/workorder/workflow?instance_id=%s&type=%s&token=%s&third_config=%s&instance_sn=%s",
                    item.getInstance_id(), 0, token.getAccess_token(), item.getThird_config(), item.getInstance_sn())));
        } else {
            intent = new Intent(getActivity(), AndroidJsActivity.class);
            intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl("/Workflow/FlowAudit?keyValue=" + item.getInstance_id() + "&type=0&token=" + token.getAccess_token()));
        }
        intent.putExtra("title", "工单详情");
        startActivityForResult(intent, 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10000 && resultCode == 10000) {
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
        NetHelper.reqGet(getActivity(), url(), params(page), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (!isAdded()) {
                    return;
                }
                WorkList list = JSONObject.parseObject(result.getRepData(), WorkList.class);
                if (list == null) {
                    return;
                }
                totalPage = list.getPageCount();
                if (page == 1) {
                    mItems.clear();
                }
                if (list.getItems() != null) {
                    mItems.addAll(list.getItems());
                }
                emptyView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
                mEmptyWrapper.notifyDataSetChanged();
                mFooter.setLoadMoreEnd(page >= totalPage);
                onPage(list);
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
    public List<WorkItem> getItems() {
        return mItems;
    }
}
