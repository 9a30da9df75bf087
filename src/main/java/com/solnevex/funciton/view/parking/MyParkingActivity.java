/*
 * Shows a paged list of vehicle pass records for the logged-in user's park, fetched by POST from
 * the gateway, with pull-to-refresh and load-more. initData sets up the adapter, wraps it in an
 * EmptyWrapper and requests the first page with a loading indicator. A refresh sets currentPage
 * back to 1, and load-more raises it while it is below totalPager. Each response goes through
 * onSuccess, which replaces the rows for page 1, appends them for later pages, and then stops both
 * spinners. Tapping a row opens a detail screen, and the scan icon and pass button open other
 * screens; any of them that returns result code 10000 triggers a refresh.
 */
package com.solnevex.funciton.view.parking;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.ParkCarPassResp;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/my_praking/home")
public class MyParkingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;//刷新控件
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;
    /**
     * Page count taken from the last response. It starts at 1, so a load-more gesture before any
     * response arrives is treated as already being on the last page.
     */
    private int totalPager = 1;
    /**
     * One-based page number sent as pageNo. Callers set it before calling getDataAll, because the
     * request reads it directly.
     */
    private int currentPage = 1;

    /**
     * Holds the rows given to ModelAdapter. onSuccess clears and refills it, and the row click
     * handler indexes it by adapter position.
     */
    private List<ParkCarPassResp> list = new ArrayList<>();//装载数据的list
    ModelAdapter modelAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Passed to the first getDataAll call so the opening load shows a loading indicator, then set
     * to false. Refresh and load-more pass false directly.
     */
    private boolean load = true;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_parking);
    }

    @Override
    protected void initData() {
        title.setText("车辆放行");
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.mipmap.search_park);
        // Must run before initEmptyView, which wraps modelAdapter and would otherwise wrap null.
        bindAdapter();
        initEmptyView();
        // 添加水印
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);
        getDataAll(load);// 首次进入界面加载自动loading
        load = false;
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more,R.id.pass})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.iv_more) {
            Intent intent = new Intent(this, ScanParkingActivity.class);
            startActivityForResult(intent,10000);
        }else  if (view.getId() == R.id.pass) {
            Intent intent = new Intent(this, ParkingAddCarActivity.class);
            startActivityForResult(intent,10000);
        }
    }

    private void bindAdapter() {
        swipeTarget.setBackgroundResource(R.color.background);
        // 设置刷新控件属性
        swipeToLoadLayout.setOnRefreshListener(this);
        // 设置加载更多监听
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // 设置适配器属性
        modelAdapter = new ModelAdapter(this, R.layout.item_my_parking, list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyParkingActivity.this,ParkingDetailActivity.class);
                // The clicked position indexes list directly, and the record's id is sent under
                // the key "carPassId".
                intent.putExtra("carPassId",list.get(position).getId());
                startActivityForResult(intent,10000);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        // The wrapper, not modelAdapter, is attached to the RecyclerView. That is why onSuccess
        // notifies mEmptyWrapper so the change reaches the screen.
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Rows for page 1 replace the list and later pages are appended. For example, page 1 with 10
     * rows and then page 2 with 10 rows leaves 20 rows. totalPager is refreshed from every
     * response.
     */
    public void onSuccess(Result<ParkCarPassResp> respResult) {
        if (respResult != null) {
            totalPager = respResult.getTotalPage();
            List<ParkCarPassResp> items = respResult.getRows();
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty or missing page makes the empty view visible.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            //上啦拉刷新的状态设置为false（即隐藏），否则界面一直转圈
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }

    }

    /**
     * Shared by the HTTP error and connection-failure callbacks. The list is left unchanged and
     * only the spinners are stopped.
     */
    public void onError() {
        //上啦拉刷新的状态设置为false（即隐藏），否则界面一直转圈
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With currentPage 2 and totalPager 3, the page becomes 3 and is fetched. With 3 and 3, no
        // request is made.
        if (currentPage < totalPager) {
            currentPage++;
            // 加载数据
            getDataAll(false);
        } else {
            // 如果当前页等于总页数，则直接展示到底页面
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request was started in this branch, so the load-more spinner is stopped here; no
            // callback will do it later.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess clear the list before adding the fresh rows. The
        // footer's end marker is cleared so load-more works again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void getDataAll(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        String parkId = LoginUtils.getParkID(this);
        // The park id is appended to the path, so the request targets the logged-in park.
        String url = SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/parkCarPass/getParkCarPassPage/") + parkId;
        params.put("filter", "");
        // pageNo comes from currentPage, while pageSize is sent as the string "10" and filter as
        // an empty string.
        params.put("pageNo", currentPage);
        params.put("pageSize", "10");//每页大小
        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // ZLJson.page turns the response data into a Result that carries the rows and the
                // total page count read by onSuccess.
                Result<ParkCarPassResp> respResult = ZLJson.page(result.getRepData(), ParkCarPassResp.class);
                MyParkingActivity.this.onSuccess(respResult);
            }

            @Override
            public void onError(NetBean error) {
                MyParkingActivity.this.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                MyParkingActivity.this.onError();
            }
        },showLoading,0);

    }


    /**
     * Renders one pass record per row using the item_my_parking layout.
     */
    private class ModelAdapter extends CommonAdapter<ParkCarPassResp> {

        private ModelAdapter(Context context, int layoutId, List<ParkCarPassResp> models) {
            super(context, layoutId, models);
        }

        @Override
        protected void convert(ViewHolder holder, ParkCarPassResp item, int position) {
            holder.setText(R.id.car_id, item.getCarNum());
            // The pass time is formatted with DateUtil.PATTERN.
            holder.setText(R.id.time, DateUtil.format(item.getCarPassTime(), DateUtil.PATTERN));
            String orgName  = item.getOrgName();
            // A null or empty org name shows only the park user name. Otherwise both are joined
            // with a hyphen, so org "A" and user "B" display as "A-B".
            if (orgName == null|| orgName.equals(""))
                holder.setText(R.id.user_name,item.getUserParkName());
            else
            holder.setText(R.id.user_name,item.getOrgName()+"-"+ item.getUserParkName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10000 combined with result code 10000 reloads the list. Any other
        // result, including a cancelled screen, leaves it as it is.
        if (requestCode == 10000 && resultCode == 10000){
            onRefresh();
        }
    }


}
