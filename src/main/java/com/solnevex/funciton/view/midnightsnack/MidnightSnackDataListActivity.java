/*
 * Shows a paged list of MyParkingItem rows with pull-to-refresh and load-more. getDataAll asks for
 * page currentPage, ten rows at a time. onSuccessData replaces the list when that page is page 1
 * and appends otherwise; it also records totalPager, stops the spinners and marks the footer as
 * ended on the last page. onDataError instead puts currentPage back and stops the spinners. The
 * RecyclerView's adapter is an EmptyWrapper around modelAdapter, and coming back from the add
 * screen with result 10000 triggers a refresh.
 */
package com.solnevex.funciton.view.midnightsnack;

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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.MyParkingItem;
import com.solnevex.park.function.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MidnightSnackDataListActivity extends BaseFragmentActivity implements OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * response asks for nothing and just ends the footer.
     */
    private int totalPager = 1;
    /**
     * 1-based page that the next request sends; onRefresh sets it to 1 and onLoadMore increments
     * it.
     */
    private int currentPage = 1;
    private View emptyView;
    private List<MyParkingItem> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private ModelAdapter modelAdapter;
    /**
     * Passed as the show flag only on the first request; every later request passes false
     * directly.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_data_list);
    }

    @Override
    protected void initData() {
        title.setText("数据清单");
        // bindAdapter must run before initEmptyView, because the wrapper wraps modelAdapter, and
        // onSuccessData relies on emptyView existing.
        bindAdapter();
        initEmptyView();
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);
        getDataAll(load);
        load = false;
    }


    @Override
    @OnClick({R.id.back, R.id.ll_add,
            R.id.tv_date})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.ll_add) {
            Intent intent = new Intent(this, MidnightSnackDataOutActivity.class);
            // The result is acted on only when both the request code and the result code are
            // 10000.
            startActivityForResult(intent, 10000);
        } else if (view.getId() == R.id.tv_date) {
            ToastUtils.toast("请选择时间");
        }

    }

    private void bindAdapter() {
        swipeTarget.setBackgroundResource(R.color.background);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelAdapter = new ModelAdapter(this, R.layout.midnight_snack_data_list_item, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

    }

    private void initEmptyView() {
        // Wraps the adapter that bindAdapter built, so both calls share the same list.
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not modelAdapter, is the RecyclerView's adapter, so the empty view appears
        // whenever the list has no rows.
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    private void onSuccessData(Result<MyParkingItem> result) {
        // A null result changes nothing, including the refresh and load-more spinners.
        if (result != null) {
            totalPager = result.getTotalPage();
            // A page-1 result comes from the first load or a refresh and replaces the rows; any
            // later page is appended.
            if (currentPage == 1) {
                list.clear();
            }
            // A null or empty page ends the footer and shows the empty view, even when it is a
            // later page.
            if (result.getRows() != null && result.getRows().size() > 0) {
                list.addAll(result.getRows());
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                emptyView.setVisibility(View.VISIBLE);
            }
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
            // Example: with totalPager 3, the response for page 3 makes currentPage equal 3 and
            // the footer ends. With totalPager 0, page 1 never matches here, and only the
            // empty-rows branch ends it.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            // Notifies the wrapper, because the wrapper is the adapter the RecyclerView observes.
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * On failure the list stays as it was and the spinners are stopped. currentPage goes back to
     * the pages of ten that the list holds, so the next load-more asks again for the page that
     * failed, and after a failed refresh for the page after those shown.
     */
    public void onDataError() {
        // Example: 20 rows shown and page 3 fails gives (20+9)/10 = 2, so the next load-more asks
        // for page 3 again. With 0 rows, 9/10 = 0 is raised to 1.
        currentPage = Math.max(1, (list.size() + 9) / 10);
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        // Example: at page 2 of 3, page 3 is requested. Otherwise the spinner stops, and the
        // footer ends only on an exact match; when currentPage is past totalPager, for instance at
        // totalPager 0, the footer is left open.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response replace the list. totalPager keeps its old value
        // until that response arrives.
        currentPage = 1;
        getDataAll(false);
        // Reopens the footer so that load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);

    }

    private void getDataAll(boolean show) {
        Map<String, String> params = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/CarPass/CarPassPage");
        params.put("pageIndex", "" + currentPage);
        // The fixed page size of 10 is what the divide-by-ten arithmetic in onDataError relies on.
        params.put("pageSize", "10");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<MyParkingItem> respResult = ZLJson.page(result.getRepData(), MyParkingItem.class);
                onSuccessData(respResult);
            }

            @Override
            public void onError(NetBean error) {
                onDataError();
            }

            // Handled the same way as onError: the paging state is restored and the spinners stop.
            @Override
            public void onNetConned(NetBean error) {
                onDataError();
            }
        }, show);
    }

    private class ModelAdapter extends CommonAdapter<MyParkingItem> {

        private ModelAdapter(Context context, int layoutId, List<MyParkingItem> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, MyParkingItem item, int position) {
            // The item is not read, so every row gets the same fixed text, and tapping tv_state
            // only shows a toast.
            holder.setText(R.id.tv_name, "测试用户/10000000000");
            holder.setOnClickListener(R.id.tv_state, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.toast("删除");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10000 && resultCode == 10000) {
            onRefresh();
        }
    }

}
