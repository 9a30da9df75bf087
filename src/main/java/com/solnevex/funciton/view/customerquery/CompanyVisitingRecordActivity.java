/*
 * Shows one company's visit records ten at a time, with pull to refresh and load more. currentPage
 * and totalPager are shared by the swipe callbacks and getRecords. Refresh resets to page 1, and
 * load more advances one page while pages remain. Each response either replaces mList (page 1) or
 * appends to it. The add form is started for a result; returning from it with request code 10000
 * reloads from page 1.
 */
package com.solnevex.funciton.view.customerquery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.companyquery.CompanyVisitRecord;
import com.solnevex.funciton.view.enterprise.EnterpriseAddItemActivity;
import com.solnevex.funciton.view.enterprise.EnterpriseScanActivity;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业走访记录: a company's visit records ("company_id", "company_name"), paged, with pull to
 * refresh and load more. "查询" opens the visit query form and the add bar the visit form, both
 * for this company.
 */
public class CompanyVisitingRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * initData uses these views directly, so they must be set before it runs.
     */
    TextView mTitle;
    TextView mMore;
    RecyclerView mSwipeTarget;
    FooterView mSwipeLoadMoreFooter;
    SwipeToLoadLayout mSwipeToLoadLayout;
    LinearLayout viewWaterMark;

    private String mCompanyId;
    private String mCompanyName;
    private List<CompanyVisitRecord> mList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    /**
     * 1-based page to request. totalPager starts at 1, so a load more before any response finds no
     * further page and only ends the footer.
     */
    private int currentPage = 1;
    private int totalPager = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.company_visiting_record);
    }

    @Override
    protected void initData() {
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyName = getIntent().getStringExtra("company_name");
        mTitle.setText("走访记录");
        mMore.setText("查询");
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // EmptyWrapper shows the empty view while the wrapped adapter has no rows; notifications
        // go to the wrapper, which passes them on.
        mEmptyWrapper = new EmptyWrapper(new RecordAdapter(this, mList));
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无走访记录");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        getRecords(true);
    }

    /**
     * show is handed to reqPostJson as its last argument; the first load passes true and the swipe
     * callbacks pass false.
     */
    private void getRecords(boolean show) {
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/companyVisitRecord/getCompanyVisitRecordPage");
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", mCompanyId);
        params.put("pageNo", currentPage + "");
        params.put("pageSize", "10");
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<CompanyVisitRecord> page = ZLJson.page(result.getRepData(), CompanyVisitRecord.class);
                // Page 1 replaces the list and later pages append; after pages 1 and 2 of ten rows
                // each, mList holds 20 records.
                if (currentPage == 1) {
                    mList.clear();
                }
                if (page != null) {
                    // A null page keeps the previous page count.
                    totalPager = page.getTotalPage();
                    if (page.getRows() != null) {
                        mList.addAll(page.getRows());
                    }
                }
                // With totalPager 3, pages 1 and 2 leave the footer open and page 3 marks it
                // ended.
                mSwipeLoadMoreFooter.setLoadMoreEnd(currentPage >= totalPager);
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, show);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // The refresh spinner is stopped at once, not when the response arrives.
        mSwipeToLoadLayout.setRefreshing(false);
        getRecords(false);
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
        // A request is sent only while pages remain; on the last page nothing is fetched and the
        // footer is marked ended.
        if (currentPage < totalPager) {
            currentPage += 1;
            getRecords(false);
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code of the add form below; any result code, including a cancel,
        // triggers the reload.
        if (requestCode == 10000) {
            onRefresh();
        }
    }

    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more) {
            Intent intent = new Intent(this, EnterpriseScanActivity.class);
            intent.putExtra("company_id", mCompanyId);
            intent.putExtra("company_name", mCompanyName);
            startActivity(intent);
        } else if (id == R.id.ll_add) {
            Intent intent = new Intent(this, EnterpriseAddItemActivity.class);
            intent.putExtra("company_id", mCompanyId);
            intent.putExtra("company_name", mCompanyName);
            // Started for a result so that coming back reloads the records through
            // onActivityResult.
            startActivityForResult(intent, 10000);
        }
    }

    /**
     * Static, so it holds no reference to the activity. Each row shows the visit content, then
     * user name and visit time joined by two spaces.
     */
    private static class RecordAdapter extends CommonAdapter<CompanyVisitRecord> {
        RecordAdapter(Context context, List<CompanyVisitRecord> list) {
            super(context, R.layout.customer_query_item, list);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyVisitRecord item, int position) {
            holder.setText(R.id.tv_name, item.getContent());
            holder.setText(R.id.tv_time, item.getUserName() + "  " + item.getVisitTime());
        }
    }
}
