/*
 * Shows the detail of one customer reservation. The item passed in the launching intent supplies
 * the ids and an initial title. A GET to GetReserveDetail then returns a fresh item, whose amount,
 * status label and list of steps fill the screen. The steps live in one shared list that the
 * adapter reads. The RecyclerView's adapter is an EmptyWrapper around CustomerAdapter, so an empty
 * list shows a placeholder view instead of rows.
 */
package com.solnevex.funciton.view.marketing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.marketing.MyCustomerItem;
import com.solnevex.funciton.bean.marketing.MySteps;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCustomerHouseDetailActivity extends BaseFragmentActivity {


    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.view_water_mark)
    LinearLayout mViewWaterMark;

    private View emptyView;
    private EmptyWrapper mEmptyWrapper;
    private CustomerAdapter mCustomerAdapter;
    private MyCustomerItem mMyCustomerItem;
    /**
     * The adapter holds this same instance, so it is only cleared and refilled, never reassigned;
     * a new list would go unseen by the adapter.
     */
    private List<MySteps> list = new ArrayList<>();


    @Override
    public void setRootView() {
        setContentView(R.layout.function_house_detail);
    }

    @Override
    protected void initData() {

        // The caller must store the item under the class's simple name, since its ids drive the
        // request and its room name is the first title shown.
        mMyCustomerItem = (MyCustomerItem) getIntent().getSerializableExtra(MyCustomerItem.class.getSimpleName());

        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        mViewWaterMark.setBackground(drawable);

        // Shows a title before the network reply arrives; initView later overwrites it with the
        // server's value.
        mTitle.setText(mMyCustomerItem.getRoom_name());

        // Must run before getDataAll, because onSuccess ends by calling notifyDataSetChanged on
        // mEmptyWrapper, which bindAdapter creates.
        bindAdapter();
        getDataAll(true);
    }

    /**
     * showDialog is passed through unchanged as the last argument of NetHelper.reqGet; only the
     * success callback is overridden here.
     */
    public void getDataAll(boolean showDialog) {

        Map<String, String> params = new HashMap<>();
        params.put("intention_id", mMyCustomerItem.getIntention_id());
        params.put("reserve_id", mMyCustomerItem.getReserve_id());
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/national_markting/GetReserveDetail"), params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                // The watermark overlay is made visible only after a successful response.
                mViewWaterMark.setVisibility(View.VISIBLE);
                // The response's repData is parsed with fastjson into the same bean type as the
                // intent extra.
                MyCustomerItem mItem = JSONObject.parseObject(result.getRepData(), MyCustomerItem.class);

                initView(mItem);
            }

        }, showDialog);
    }

    private void initView(MyCustomerItem mItem) {
        mTitle.setText(mItem.getRoom_name());
        mTvPay.setText(mItem.getTotal_amount());
        // The room type picks a fixed status label, and types 3 and 8 share the same text; any
        // other value, such as 4, leaves mTvName with the text it already had.
        int mType = mItem.getRoom_type();
        switch (mType) {
            case 1:
                mTvName.setText("已交定制金");
                break;
            case 2:
                mTvName.setText("已签合同");
                break;
            case 3:
                mTvName.setText("已付尾款");
                break;
            case 8:
                mTvName.setText("已付尾款");
                break;
            case 9:
                mTvName.setText("已终止合同");
                break;
        }


        List<MySteps> mMySteps = mItem.getSteps();
        // Clearing first makes a refetch replace the rows instead of appending; null or empty
        // steps leave the list empty, so the wrapper shows the empty view.
        list.clear();
        if (mMySteps != null && mMySteps.size() > 0) {
            list.addAll(mMySteps);
        }

        // The wrapper is the RecyclerView's adapter and chooses between the empty view and the
        // rows, so it is the one notified.
        mEmptyWrapper.notifyDataSetChanged();
    }


    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        // The base class's handling runs first; the back view then closes the screen.
        super.limitClick(view);

        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mCustomerAdapter = new CustomerAdapter(this, R.layout.my_customer_house_detail_item, list);
        initEmptyView();
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mCustomerAdapter);
        //设置没有数据时要显示的空白界面
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        // MATCH_PARENT lets the placeholder fill the list's area when there are no rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data1));
        mEmptyWrapper.setEmptyView(emptyView);

        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Binds each MySteps to a row showing its node name and a date.
     */
    private class CustomerAdapter extends CommonAdapter<MySteps> {

        private CustomerAdapter(Context context, int layoutId, List<MySteps> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MySteps mItem, int position) {
            holder.setText(R.id.tv_name, mItem.getNode_name());
            String time;
            // The payment time is preferred; when it is empty, the created time is shown instead,
            // and both are parsed with PATTERN_YMD_HMS and reformatted with PATTERN_Y.
            if (!StringUtils.isEmpty(mItem.getPayment_time())) {
                time = DateUtil.formatString(mItem.getPayment_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_Y);
                holder.setText(R.id.tv_time, time);
            } else {
                time = DateUtil.formatString(mItem.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_Y);
                holder.setText(R.id.tv_time, time);
            }
        }
    }
}
