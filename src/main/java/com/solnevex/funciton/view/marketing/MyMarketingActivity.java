/*
 * Lists marketing customers from GetCustomerList, either the user's own or all of them. The
 * boolean "is_all" extra sets both the title and the request's is_all parameter, "1" or "0". The
 * JSON result replaces mCustomers behind a CommonAdapter, and tapping a row passes that MyCustomer
 * to MyCustomerDetailActivity. UniversalMarketingActivity starts this screen with the extra set
 * according to which entry was tapped.
 */
package com.solnevex.funciton.view.marketing;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.funciton.bean.marketing.MyCustomer;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.RoutePath;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的客户: the marketing customers of the logged-in user (or all of them with the boolean extra
 * "is_all"); a customer opens its details.
 */
@Route(path = RoutePath.ROUTE_MY_MARKETING_HOME)
public class MyMarketingActivity extends BaseFragmentActivity {
    /**
     * Shared with the adapter and refilled in place on each response.
     */
    private List<MyCustomer> mCustomers = new ArrayList<>();
    private CommonAdapter<MyCustomer> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.customer_query_list);
    }

    @Override
    protected void initData() {
        // Defaults to false, so a start without the extra shows only the user's own customers.
        boolean all = getIntent().getBooleanExtra("is_all", false);
        ((TextView) findViewById(R.id.title)).setText(all ? "全部客户" : "我的客户");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RecyclerView list = (RecyclerView) findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<MyCustomer>(this, R.layout.customer_query_item, mCustomers) {
            @Override
            protected void convert(ViewHolder holder, MyCustomer item, int position) {
                holder.setText(R.id.tv_name, item.getCustomer_name());
                // The time field of the reused row layout shows the customer's phone number.
                holder.setText(R.id.tv_time, item.getCustomer_tel());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyMarketingActivity.this, MyCustomerDetailActivity.class);
                intent.putExtra(MyCustomer.class.getSimpleName(), mCustomers.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(mAdapter);
        Map<String, String> params = new HashMap<>();
        // The server flag is sent as a string: "1" for all customers, "0" for the user's own.
        params.put("is_all", all ? "1" : "0");
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/national_markting/GetCustomerList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Cleared before adding, so rows from a response are not appended to earlier ones.
                mCustomers.clear();
                mCustomers.addAll(ZLJson.list(result.getRepData(), MyCustomer.class));
                mAdapter.notifyDataSetChanged();
            }
        }, true);
    }
}
