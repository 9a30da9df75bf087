/*
 * Searches work orders by a typed keyword and lists the results in pages of ten, with
 * pull-to-refresh and load-more. A tap on tv_search resets currentPage and calls scan, which
 * copies the trimmed text into scanStr and hands off to getWorkOrders. That method's callback
 * replaces or extends mWorkItems, the list the adapter draws, and notifies through the empty-view
 * wrapper. currentPage, totalPager and scanStr are shared by every request path, and the failure
 * paths roll currentPage back through onDataError. Tapping a row opens that order's detail page in
 * a web activity, and a finished detail reruns the search.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.WorkItem;
import com.solnevex.funciton.bean.WorkList;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.view.AndroidJsActivity;
import com.solnevex.library.view.WebViewJsActivity;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter resolves this path to the screen, so callers can open it without a class reference.
 */
@Route(path = "/property_work_scan/home")
public class PropertyWorkScanActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;
    private EmptyWrapper mEmptyWrapper;
    private WorkOrderAdapter mAdapter;
    /**
     * Passed by reference to WorkOrderAdapter, so it is cleared and appended in place; assigning a
     * new list to this field would leave the adapter drawing the old one.
     */
    private List<WorkItem> mWorkItems = new ArrayList<>();
    /**
     * One-based page for the next request. onLoadMore raises it before any answer arrives, and
     * onDataError lowers it again when a request fails.
     */
    private int currentPage = 1;
    /**
     * Page count from the last successful response. Its starting value of 1 makes a load-more
     * before any search stop at once: currentPage becomes 2, exceeds 1, is set back to 1 and the
     * footer shows the end.
     */
    private int totalPager = 1;
    /**
     * Keyword sent by every getWorkOrders call; only scan assigns it.
     */
    private String scanStr = "";
    /**
     * Kept as a field so each response can show or hide the placeholder and change its text
     * through tvEmpty.
     */
    private View emptyView;
    private TextView tvEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_property_work_scan_home);
    }

    @Override
    protected void initData() {
        // Only the list is set up here; nothing is requested until the user searches, so the
        // screen opens on the placeholder.
        initRecyclerView();
    }

    @OnClick({R.id.back_iv, R.id.tv_search})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.tv_search) {
            // Back to page 1 so the response clears the previous keyword's rows before adding the
            // new ones.
            currentPage = 1;
            scan(true);
        }
    }

    /**
     * The button search passes show as true, while refresh passes false. An empty or
     * whitespace-only keyword only shows a toast and sends nothing, even from refresh.
     */
    private void scan(boolean show) {
        scanStr = etSearch.getText().toString().trim();
        if ("".equals(scanStr)) {
            ToastUtils.toast(getResources().getString(R.string.toast_conent_not_null));
        } else {
            getWorkOrders(show);
        }
    }

    /**
     * The RecyclerView's adapter is the EmptyWrapper around mAdapter, not mAdapter
     * itself. Change notifications therefore go through mEmptyWrapper.
     */
    private void initRecyclerView() {
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);
        mSwipeTarget.setBackgroundResource(R.color.background);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // The adapter draws mWorkItems directly; later updates mutate that list and notify
        // mEmptyWrapper.
        mAdapter = new WorkOrderAdapter(this, R.layout.item_frm_work_list, mWorkItems);
        mEmptyWrapper = new EmptyWrapper<WorkItem>(mAdapter);
        // Inflated with no parent, so the layout's own root parameters are dropped; the
        // MATCH_PARENT params set next make the placeholder fill the list.
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Visible from the start, so the empty list shows the initial text until a search returns
        // rows.
        emptyView.setVisibility(View.VISIBLE);
        tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText("暂无工单");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // The listener sits on the inner adapter, and position is used as an index into
        // mWorkItems.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The token is read on each tap, so the detail URL carries the access token
                // current at that moment.
                LoginToken mToken = LoginUtils.getToken(PropertyWorkScanActivity.this);
                // type is always 0 in both URLs built below.
                int type = 0;
                WorkItem workItem = mWorkItems.get(position);
                String mUrl;
                if ("日常运营服务".equals(workItem.getProcess_name()) || "物业报修".equals(workItem.getProcess_name())) {//日常运营服务、物业报修在 WebViewJsActivity 中打开
                    mUrl = String.format("/v2/app.html/workorder/workflow?instance_id=%s&type=%s&token=%s&third_config=%s&instance_sn=%s", workItem.getInstance_id(), type, mToken.getAccess_token(), workItem.getThird_config(), workItem.getInstance_sn());
                    Intent intent = new Intent(PropertyWorkScanActivity.this, WebViewJsActivity.class);
                    intent.putExtra("title", "工单详情");
                    intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(mUrl));
                    // Request code 10000 is what onActivityResult checks before refreshing.
                    startActivityForResult(intent, 10000);
                } else {
                    // Every other process name opens the FlowAudit page in AndroidJsActivity,
                    // which gets only the instance id, type and token, not third_config or
                    // instance_sn.
                    mUrl = "/Workflow/FlowAudit?keyValue=" + workItem.getInstance_id() + "&type=" + type + "&token=" + mToken.getAccess_token();
                    Intent intent = new Intent(PropertyWorkScanActivity.this, AndroidJsActivity.class);
                    intent.putExtra("title", "工单详情");
                    intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(mUrl));
                    startActivityForResult(intent, 10000);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // The pull spinner stops right away instead of waiting for the response.
        mSwipeToLoadLayout.setRefreshing(false);
        // Clears the end-of-list footer so load-more works again once page 1 is fetched.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        scan(false);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the check: with totalPager 3 and currentPage 3 it becomes 4, exceeds
        // 3, and is set back to 3 with the end footer shown.
        ++currentPage;
        mSwipeToLoadLayout.setLoadingMore(false);
        if (currentPage <= totalPager) {
            // Later pages keep the keyword of the search shown, not the text edited since.
            getWorkOrders(false);
        } else {
            currentPage = totalPager;
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }


    private void getWorkOrders(boolean show) {
        String url = "/api/pms_repairs/GetProcessInstance";
        url = SolneVexConfig.getZLParkHttpUrl(url);
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("page", currentPage + "");
        // The page size of 10 is also hard-coded in onDataError's rounding, so the two must change
        // together.
        reqParams.put("page_size", "10");
        reqParams.put("status", "-1");
        reqParams.put("priority", "-1");
        reqParams.put("keyword", scanStr); //关键字搜索
        NetHelper.reqGet(PropertyWorkScanActivity.this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // A null parse result skips every update below, leaving totalPager, the rows
                    // and the footer as they were.
                    WorkList workList = JSONObject.parseObject(result.getRepData(), WorkList.class);
                    if (workList != null) {
                        // totalPager is refreshed from every successful page, so a changed count
                        // takes effect on the next load-more.
                        totalPager = workList.getPageCount();
                        // Only page 1 replaces the rows; later pages append to them.
                        if (currentPage == 1) {
                            mWorkItems.clear();
                        }
                        // A missing or empty items list swaps in the no-results text and marks the
                        // end of the list; on page 1 the list has just been cleared, so nothing is
                        // left to draw but the placeholder.
                        if (workList.getItems() != null && workList.getItems().size() > 0) {
                            mWorkItems.addAll(workList.getItems());
                            emptyView.setVisibility(View.GONE);
                            tvEmpty.setText("");
                        } else {
                            tvEmpty.setText("没有搜索到相关工单");
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // Marks the end once the last page arrives, e.g. pageCount 2 after page 2.
                        // A pageCount of 0 never equals currentPage, and then only the empty-items
                        // branch marks the end.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is printed and handled as a failed request. The list keeps
                    // its previous rows.
                    e.printStackTrace();
                    onDataError();
                }
            }

            @Override
            public void onError(NetBean error) {
                // onError and onNetConned get the same handling: the placeholder is made visible
                // and currentPage is rolled back.
                super.onError(error);
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }
        }, show);
    }

    /**
     * Stops whichever spinner is running. currentPage goes back to the pages of ten that the list
     * holds, so the next load-more asks again for the page that failed.
     */
    public void onDataError() {
        // Rounds the row count up to whole pages of ten. After a failed request for page 3, 20
        // rows give (20 + 9) / 10 = 2, so the next load-more asks for page 3 again. An empty list
        // gives 0, which is raised to 1.
        currentPage = Math.max(1, (mWorkItems.size() + 9) / 10);
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a detail opened from a row (request 10000) that ends with RESULT_DONE refreshes the
        // list.
        if (requestCode == 10000 && resultCode == WebViewJsActivity.RESULT_DONE) {
            // onRefresh repeats the search from page 1 with whatever text the field now holds.
            onRefresh();
            // the order changed, so the caller's tabs refresh too
            setResult(10000);
        }
    }

    /**
     * Draws rows from mWorkItems, the same list the activity clears and fills.
     */
    private class WorkOrderAdapter extends CommonAdapter<WorkItem> {

        private WorkOrderAdapter(Context context, int layoutId, List<WorkItem> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, WorkItem worklistItem, int position) {
            // The work_id view is always hidden in this list.
            holder.getView(R.id.work_id).setVisibility(View.GONE);
            holder.setText(R.id.work_name, "工单编号：" + worklistItem.getInstance_code());
            holder.setText(R.id.node_name, worklistItem.getNode_name());
            String time = DateUtil.formatString(worklistItem.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
            holder.setText(R.id.time, "制单时间：" + time);
            holder.setText(R.id.create_user_name, "申请人：" + worklistItem.getCreated_user_name());
            // Only status 1 shows the priority icon; priorities 0 to 2 pick one of three images,
            // and any other value sets no image.
            if (worklistItem.getStatus() == 1) {
                holder.getView(R.id.work_state).setVisibility(View.VISIBLE);
                switch (worklistItem.getPriority()) {
                    case 0:
                        holder.setImageResource(R.id.work_state, R.mipmap.work_priority0);
                        break;
                    case 1:
                        holder.setImageResource(R.id.work_state, R.mipmap.work_priority1);
                        break;
                    case 2:
                        holder.setImageResource(R.id.work_state, R.mipmap.work_priority2);
                        break;
                }
            } else {
                // INVISIBLE keeps the icon's space in the row, unlike GONE.
                holder.getView(R.id.work_state).setVisibility(View.INVISIBLE);
            }
        }
    }
}
