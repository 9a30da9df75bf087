/*
 * Loads the park's monthly cards once on start with a GET through NetHelper, and lists each card
 * by car number and car name. Tapping a card opens CardDetailActivity with that card in the
 * intent. mCards is shared by the adapter and the callback. The callback swaps its contents in
 * place and then notifies the adapter.
 */
package com.solnevex.funciton.view.customerquery;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.funciton.bean.UserCardItem;
import com.solnevex.library.base.BaseActivity;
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

/**
 * 业主月卡查询: the park's monthly cards; a card opens its detail (CardDetailActivity).
 */
@Route(path = RoutePath.ROUTE_OWNER_CARD_QUERY_HOME)
public class OwnerCardQueryActivity extends BaseActivity {
    private List<UserCardItem> mCards = new ArrayList<>();
    private CommonAdapter<UserCardItem> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.customer_query_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("月卡查询");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RecyclerView list = (RecyclerView) findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<UserCardItem>(this, R.layout.customer_query_item, mCards) {
            @Override
            protected void convert(ViewHolder holder, UserCardItem item, int position) {
                holder.setText(R.id.tv_name, item.getCar_num());
                holder.setText(R.id.tv_time, item.getCar_name());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(OwnerCardQueryActivity.this, CardDetailActivity.class);
                // Keyed by the class's simple name, "UserCardItem", so the detail screen must read
                // that key; putExtra accepts the item only as Parcelable or Serializable.
                intent.putExtra(UserCardItem.class.getSimpleName(), mCards.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(mAdapter);
        // The empty map means the request carries no query parameters.
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_month_card/GetMonthCardList"),
                new HashMap<String, String>(), new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // Each response replaces all rows with the whole parsed list.
                        mCards.clear();
                        mCards.addAll(ZLJson.list(result.getRepData(), UserCardItem.class));
                        mAdapter.notifyDataSetChanged();
                    }
                }, true);
    }
}
