/*
 * Shows a company's work orders as a paged list with pull-to-refresh and load-more, and opens a
 * web detail page for a tapped order. The company id comes from the "company_id" intent extra and
 * is sent with every request. getWorkOrders asks the server for one page of ten at currentPage,
 * and its callback replaces the list on page 1 or appends to it otherwise. onRefresh and
 * onLoadMore move currentPage before calling getWorkOrders, and onDataError pulls the counter back
 * after a failure. An EventBus event carrying WebViewJsActivity.RESULT_DONE reloads the list from
 * page 1.
 */
package com.solnevex.funciton.view.customerquery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.WorkItem;
import com.solnevex.funciton.bean.WorkList;
import com.solnevex.park.function.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业工单列表
 */
public class CompanyWorkOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * Created in initRecyclerView and wrapped by mEmptyWrapper in initEmptyView. Both calls must
     * run in that order before initWidget uses the adapter.
     */
    private CompanyWorkOrderAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Shared by the adapter and the item click handler. RecyclerView positions index straight into
     * this list.
     */
    private List<WorkItem> mList = new ArrayList<>();
    /**
     * The 1-based page the next request asks for. totalPager holds the page count from the last
     * successful response.
     */
    private int currentPage = 1;
    private int totalPager = 1;
    private String mCompanyId;

    @Override
    public void setRootView() {
        setContentView(R.layout.company_work_order_layout);
    }

    @Override
    protected void initData() {
        mTitle.setText("工单");
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);

        mCompanyId = getIntent().getStringExtra("company_id");
        // EventBus throws if the same subscriber is registered twice, so this check keeps a
        // repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initRecyclerView();
        initEmptyView();
        // true is passed on to NetHelper.reqGet only for this first load; refresh and load-more
        // pass false.
        getWorkOrders(true);
    }

    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                LoginToken mToken = LoginUtils.getToken(CompanyWorkOrderActivity.this);
                String mUrl;
                Intent intent;

                // Each tap builds a detail URL that carries the user's access token and opens it
                // for result with request code 1.
                WorkItem workItem = mList.get(position);
                // Orders with these two process names go to WebViewJsActivity with the v2 workflow
                // URL. Every other process name goes to AndroidJsActivity with the FlowAudit URL.
                // Both URLs pass type 0.
                if ("日常运营服务".equals(workItem.getProcess_name()) || "物业报修".equals(workItem.getProcess_name())) {
                    mUrl = String.format("/v2/app.html/workorder/workflow?instance_id=%s&type=%s&token=%s&third_config=%s&instance_sn=%s",
                            workItem.getInstance_id(), 0,
                            mToken.getAccess_token(), workItem.getThird_config(), workItem.getInstance_sn());
                    intent = new Intent(CompanyWorkOrderActivity.this, WebViewJsActivity.class);
                    intent.putExtra("title", "工单详情");
                    intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(mUrl));
                    startActivityForResult(intent, 1);
                } else {
                    mUrl = "/Workflow/FlowAudit?keyValue=" + workItem.getInstance_id() + "&type=0&token=" + mToken.getAccess_token();
                    intent = new Intent(CompanyWorkOrderActivity.this, AndroidJsActivity.class);
                    intent.putExtra("title", "工单详情");
                    intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(mUrl));
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Only the back view is bound to this handler here. Any other id does nothing after the
        // base class handling.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void initRecyclerView() {
        mSwipeTarget.setBackgroundResource(R.color.background);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(mLayoutManager);
        mAdapter = new CompanyWorkOrderAdapter(this, R.layout.company_work_order_item, mList);
        // The activity itself answers both gestures through onRefresh and onLoadMore.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView(){
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        emptyView = View.inflate(this,R.layout.no_content_view,null);
        // Match-parent sizing makes the empty message fill the whole list area.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setVisibility(View.VISIBLE);
        ((TextView)emptyView.findViewById(R.id.empty_tv)).setText("没有相关工单！");
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not mAdapter, is the RecyclerView's adapter, so it shows emptyView whenever
        // mList has no items.
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        // The pull spinner is dismissed at once rather than when the response arrives.
        // setLoadMoreEnd(false) lets load-more fire again after an earlier end.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getWorkOrders(false);
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request so that getWorkOrders sends the next page number.
        // Example: with totalPager 3 and currentPage 3, it becomes 4 and fails the check. It then
        // goes back to 3 and the footer shows the end without any request.
        currentPage += 1;
        mSwipeToLoadLayout.setLoadingMore(false);
        if (currentPage <= totalPager) {
            getWorkOrders(false);
        } else {
            currentPage = totalPager;
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getWorkOrders(boolean show) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/wf_process_instance/GetCustomerInstance");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("page", currentPage + "");
        reqParams.put("id", mCompanyId);
        // The page size is fixed at 10, which is the size onDataError assumes when it rebuilds the
        // page counter.
        reqParams.put("page_size", "10");
        reqParams.put("user_type", "1");
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    final WorkList mWorkList = JSONObject.parseObject(result.getRepData(), WorkList.class);
                    if (mWorkList != null) {
                        // The page count from this response bounds the later load-more calls.
                        totalPager = mWorkList.getPageCount();
                        // Page 1 means a first load or a refresh, so the old rows are dropped
                        // before adding. Later pages append to the list.
                        if (currentPage == 1)
                            mList.clear();

                        List<WorkItem> mItems = mWorkList.getItems();

                        if (mItems != null && mItems.size() > 0) {
                            mList.addAll(mItems);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            // An empty page ends load-more and shows the empty view.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            emptyView.setVisibility(View.VISIBLE);
                        }

                        // Notifying the wrapper updates both the rows and whether the empty view
                        // is shown.
                        mEmptyWrapper.notifyDataSetChanged();
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // Reaching the last page ends load-more, so the footer stops asking for
                        // more. Example: with pageCount 2 and currentPage 2, load-more ends here.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }

                    }

                } catch (Exception e) {
                    // Any exception while parsing or applying the page goes through the same
                    // recovery as a network error.
                    e.printStackTrace();
                    onDataError();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // The list keeps its current items after a failure. The indicators are stopped
                // and the page counter goes back to the pages the list holds.
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                // onNetConned gets the same handling as onError.
                super.onNetConned(error);
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }
        }, show);
    }


    /**
     * Stops whichever indicator is still running, so a failed request never leaves a spinner
     * visible. The page counter goes back to the pages of ten that the list holds, so the next
     * load-more asks again for the page that failed.
     */
    public void onDataError() {
        // Example: 25 items held gives (25 + 9) / 10 = 3. An empty list gives 0, which Math.max
        // raises to 1.
        currentPage = Math.max(1, (mList.size() + 9) / 10);
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Only the done code from the web detail page triggers a reload; other codes are ignored.
        if (messageEvent.getCode() == WebViewJsActivity.RESULT_DONE) {
            // Reuses onRefresh, so page 1 is fetched and the list is replaced.
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded like the registration in initData, so destroying without having registered does
        // not throw.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    //适配器
    private class CompanyWorkOrderAdapter extends CommonAdapter<WorkItem> {

        private CompanyWorkOrderAdapter(Context context, int layoutId, List<WorkItem> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, final WorkItem mItem, final int position) {
            // Each row shows the instance code, process name and node name. It also shows the
            // creation time, reformatted from the YMD_HMS pattern to YMD_HM, which drops the
            // seconds.
            holder.setText(R.id.tv_name, mItem.getInstance_code());
            holder.setText(R.id.tv_type, mItem.getProcess_name());
            holder.setText(R.id.tv_node, mItem.getNode_name());
            String time = DateUtil.formatString(mItem.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
            holder.setText(R.id.tv_time, time);
        }
    }

}
