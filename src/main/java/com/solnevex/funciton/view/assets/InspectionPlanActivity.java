/*
 * Loads the plan list once when the screen opens and shows it, with no paging or reload. Views are
 * found with findViewById instead of being bound. The shared inspection_list layout supplies the
 * title, back button, list and empty text.
 */
package com.solnevex.funciton.view.assets;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnevex.funciton.bean.assets.InspectionPlanResp;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The park's inspection plans: name, cycle, inspectors and number of assets.
 */
public class InspectionPlanActivity extends BaseFragmentActivity {
    /**
     * Replaced as a whole by the reply.
     */
    private final List<InspectionPlanResp> mItems = new ArrayList<>();
    private CommonAdapter<InspectionPlanResp> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.inspection_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("巡检计划");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recycler = findViewById(R.id.rv_item);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<InspectionPlanResp>(this, R.layout.inspection_list_item, mItems) {
            @Override
            protected void convert(ViewHolder holder, InspectionPlanResp item, int position) {
                holder.setText(R.id.tv_name, item.getPlanName());
                // A summary line; with an asset count of 5 it reads "<cycle> · 5个资产 · <names>".
                holder.setText(R.id.tv_desc, item.getCycle() + " · " + item.getAssetsCount() + "个资产 · " + item.getUserNames());
                holder.setText(R.id.tv_time, "创建时间：" + item.getCreateTime());
            }
        };
        recycler.setAdapter(mAdapter);
        NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayParkUrl(this, "/solnevex-assets/api/parkInspectionPlan/getParkInspectionPlanList"),
                new HashMap<String, Object>(), new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        mItems.clear();
                        mItems.addAll(ZLJson.list(result.getRepData(), InspectionPlanResp.class));
                        mAdapter.notifyDataSetChanged();
                        // The empty text is shown only after a reply with no plans. Before any
                        // reply it keeps the layout's own visibility.
                        findViewById(R.id.tv_empty).setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, true);
    }
}
