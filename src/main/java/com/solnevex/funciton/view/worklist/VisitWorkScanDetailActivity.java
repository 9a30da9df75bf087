/*
 * Shows a paged list of visit work orders that match the filters handed in through the starting
 * Intent: visit time range, deadline range, company name and user name. initData reads the
 * filters, builds the list and requests page one. Pull to refresh resets to page one and load more
 * advances currentPage, and both call getAll, which posts the filters with a page size of twenty.
 * A reply goes to onDataSuccess, which replaces the list on page one and appends to it on later
 * pages, or to onDataError, which winds currentPage back to the pages the list already holds.
 * Tapping a row opens VisitWorkDetailActivity for that order.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.enterprise.CompanyVisitWorkOrderResp;
import com.solnevex.park.function.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.date.dialog.TimeEnum;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitWorkScanDetailActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Label inside emptyView; its text is set once when the list is built.
     */
    private TextView tvEmpty;
    /**
     * Placeholder given to the EmptyWrapper; its visibility is also switched directly by the reply
     * handlers.
     */
    private View emptyView;
    /**
     * The adapter is built over this same list instance, so rows are cleared and added in place
     * and the list is never replaced.
     */
    private List<CompanyVisitWorkOrderResp> mList = new ArrayList<>();
    /**
     * One-based page number sent as pageNo; refresh sets it to 1 and load more raises it.
     */
    private int currentPage = 1;
    /**
     * Total page count from the last successful reply; onLoadMore uses it as the upper bound.
     */
    private int totalPager = 1;
    private CommonAdapter<CompanyVisitWorkOrderResp> mVisitRecordAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Filter values read from Intent extras; a missing extra stays null and is still put into the
     * request map.
     */
    String mStartTime;
    String mEndTime;
    String mDeadlineStartTime;
    String mDeadlineEndTime;
    String mCompanyName;
    String mUserName;

    @Override
    public void setRootView() {
        setContentView(R.layout.visit_work_scan_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("查询结果");

        // This white watermark is replaced by the transparent one that initRecyclerView sets on
        // the same view.
        Drawable drawable = WaterMarkUtil.drawWhiteBitmap(VisitWorkScanDetailActivity.this);
        viewWaterMark.setBackground(drawable);

        // The extra keys must match the ones the starting screen puts into the Intent.
        mStartTime = getIntent().getStringExtra("mStartTime");
        mEndTime = getIntent().getStringExtra("mEndTime");
        mDeadlineStartTime = getIntent().getStringExtra("mDeadlineStartTime");
        mDeadlineEndTime = getIntent().getStringExtra("mDeadlineEndTime");
        mCompanyName = getIntent().getStringExtra("mCompanyName");
        mUserName = getIntent().getStringExtra("mUserName");

        // The list must be set up before the first request, because the reply handlers use
        // emptyView, mEmptyWrapper and the swipe layout.
        initRecyclerView();
        getAll(false);
    }

    @Override
    @OnClick(R.id.back)
    public void limitClick(View v) {
        // The base class handles the click first, and then the back id closes the screen.
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    /**
     * Watermark container; its background is set in both initData and initRecyclerView.
     */
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    private void initRecyclerView() {

        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(VisitWorkScanDetailActivity.this);
        viewWaterMark.setBackground(drawable);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // Binds one row from mList: the company name, the deadline, and a state label chosen from
        // the status.
        mVisitRecordAdapter = new CommonAdapter<CompanyVisitWorkOrderResp>(this, R.layout.item_frm_visit_work, mList) {
            @Override
            protected void convert(ViewHolder holder, CompanyVisitWorkOrderResp workItem, int position) {
                holder.setText(R.id.tv_work_name, workItem.getCompanyName());
                // The deadline is formatted with the pattern held by TIME_ENUM_YMD and shown after
                // a fixed prefix.
                holder.setText(R.id.tv_time, "截止时间：" + DateUtil.format(workItem.getDeadlineTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
                TextView mWorkState = holder.getView(R.id.tv_work_state);
                TextView mConfirm = holder.getView(R.id.tv_confirm);
                // Status 0 shows the blue in-progress label, 1 the gray completed label, and any
                // other value, negative ones included, the gray overdue label.
                int status = workItem.getStatus();
                if (status == 0) {
                    mWorkState.setBackgroundResource(R.drawable.blue_shape1);
                    mWorkState.setText("处理中");
                    mConfirm.setVisibility(View.GONE);
                    mConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZLDialog zlDialog = new ZLDialog(mContext);
                            zlDialog.builderSelectTipDialog();
                            zlDialog.setTitle("是否确定走访工单已完成?");
                            zlDialog.setConfirm(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                }
                            });
                            zlDialog.show();
                        }
                    });
                } else if (status == 1) {
                    mWorkState.setBackgroundResource(R.drawable.gray_radius_shape);
                    mWorkState.setText("已完成");
                    mConfirm.setVisibility(View.GONE);
                } else {
                    mWorkState.setBackgroundResource(R.drawable.gray_radius_shape);
                    mWorkState.setText("已超期");
                    mConfirm.setVisibility(View.GONE);
                }
            }
        };

        mVisitRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The clicked position indexes mList directly.
                CompanyVisitWorkOrderResp item = mList.get(position);
                Intent intent = new Intent(VisitWorkScanDetailActivity.this, VisitWorkDetailActivity.class);
                // The row goes into the Intent under the simple class name as its key, so the
                // detail screen must read it with that same key.
                intent.putExtra(CompanyVisitWorkOrderResp.class.getSimpleName(), item);
                VisitWorkScanDetailActivity.this.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        // The wrapper, not the inner adapter, is attached to the RecyclerView, so change
        // notifications go through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(mVisitRecordAdapter);
        emptyView = View.inflate(VisitWorkScanDetailActivity.this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Hidden at first so the placeholder does not show before the first reply.
        emptyView.setVisibility(View.GONE);
        tvEmpty = emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText("暂无相关记录");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        // This activity serves as both the refresh and the load-more listener, which leads to
        // onRefresh and onLoadMore below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes onDataSuccess clear the list, and the footer's end flag is reset so load
        // more works again; the spinner stops at once and the request runs without the show flag.
        currentPage = 1;
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getAll(false);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 3, the page becomes 4, which is over the
        // bound, so it drops back to 3, the footer shows the end and no request is sent.
        currentPage = currentPage + 1;
        mSwipeToLoadLayout.setLoadingMore(false);
        if (currentPage <= totalPager) {
            getAll(false);
        } else {
            currentPage = totalPager;
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getAll(boolean show) {
        // The gateway base address is resolved from config and joined to the page query path.
        String url = SolneVexConfig.getGatewayParkUrl(VisitWorkScanDetailActivity.this, "/solnevex-system/api/visitWorkOrder/getVisitWorkOrderPage");
        Map<String, Object> reqParams = new HashMap<>();
        // Paging values are sent as strings, and the page size of 20 must match the divisor that
        // onDataError uses.
        reqParams.put("pageNo", currentPage + "");
        reqParams.put("pageSize", 20 + "");
        reqParams.put("isGetHandleSelf", "0");
        // Each range filter is sent as a ge_ and le_ key pair, and the name filters as like_ keys,
        // null values included.
        reqParams.put("ge_deadlineTime", mDeadlineStartTime);
        reqParams.put("le_deadlineTime", mDeadlineEndTime);
        reqParams.put("ge_visitTime", mStartTime);
        reqParams.put("le_visitTime", mEndTime);
        reqParams.put("like_companyName", mCompanyName);
        reqParams.put("like_handleUserName", mUserName);
        // The show flag is passed through to NetHelper2; every call in this class passes false.
        NetHelper2.reqPostJson(VisitWorkScanDetailActivity.this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // A parse exception is printed and handled as a failed request.
                    Result<CompanyVisitWorkOrderResp> mItems = ZLJson.page(result.getRepData(), CompanyVisitWorkOrderResp.class);
                    onDataSuccess(mItems);
                } catch (Exception e) {
                    e.printStackTrace();
                    onDataError();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // The error paths show the placeholder themselves, since onDataError does not
                // touch emptyView.
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                // A connection failure is handled the same way as a server error.
                super.onNetConned(error);
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }
        }, show);
    }


    /**
     * A null result, an unparsable page, is handled as a failed request, and totalPager keeps its
     * last value.
     */
    public void onDataSuccess(Result<CompanyVisitWorkOrderResp> mItems) {
        if (mItems != null) {
            // Stored before the end check below and before any later load more is compared against
            // it.
            totalPager = mItems.getTotalPage();
            // The first page replaces the rows, and later pages append to them.
            if (currentPage == 1) {
                mList.clear();
            }
            if (mItems.getRows() != null && mItems.getRows().size() > 0) {
                mList.addAll(mItems.getRows());
                emptyView.setVisibility(View.GONE);
            } else {
                // A page with no rows marks the end of the list and shows the placeholder.
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setRefreshing(false);
            // Example: a reply with totalPage 1 on page 1 marks the end at once, so load more then
            // shows the end without sending a request.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
        } else {
            onDataError();
        }
    }

    /**
     * Stops only the spinners that are actually running. currentPage goes back to the pages of
     * twenty that the list holds, so the next load more asks again for the page that failed.
     */
    public void onDataError() {
        // Example: with 45 rows, (45 + 19) / 20 = 3, so the next load more asks for page 4; with
        // 40 rows it gives 2, so the next load more asks again for page 3; an empty list gives 0,
        // which is raised to 1.
        currentPage = Math.max(1, (mList.size() + 19) / 20);
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

}
