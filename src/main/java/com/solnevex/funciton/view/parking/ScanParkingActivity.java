/*
 * Searches the current park's car pass records by plate and lists them. The search icon calls
 * search(), which rejects an empty plate and posts the plate as a filter for page 1 with a page
 * size of 50. The reply's rows replace the contents of the shared list, and the adapter is then
 * refreshed. Tapping a row opens ParkingDetailActivity with that record's id as "carPassId". The
 * adapter and the click handler both read the one list field, so a tapped position maps to the row
 * shown.
 */
package com.solnevex.funciton.view.parking;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevex.funciton.bean.ParkCarPassResp;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.ToastUtils;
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
 * Searches the park's car pass records by plate (the "filter" of the pass page); a tap opens the
 * record.
 */
public class ScanParkingActivity extends BaseActivity {
    private EditText edSearch;
    /**
     * Cleared and refilled in place, never replaced, because the adapter was built around this
     * same instance.
     */
    private final List<ParkCarPassResp> list = new ArrayList<>();
    private CommonAdapter<ParkCarPassResp> adapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_scan_parking);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("查询车辆");
        edSearch = (EditText) findViewById(R.id.ed_search);
        RecyclerView target = (RecyclerView) findViewById(R.id.swipe_target);
        target.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows plate, pass time formatted with DateUtil.PATTERN, and the releasing user.
        adapter = new CommonAdapter<ParkCarPassResp>(this, R.layout.item_my_parking, list) {
            @Override
            protected void convert(ViewHolder holder, ParkCarPassResp item, int position) {
                holder.setText(R.id.car_id, item.getCarNum());
                holder.setText(R.id.time, DateUtil.format(item.getCarPassTime(), DateUtil.PATTERN));
                holder.setText(R.id.user_name, item.getUserParkName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ScanParkingActivity.this, ParkingDetailActivity.class);
                // position indexes the same list the adapter draws from, so it selects the tapped
                // record.
                intent.putExtra("carPassId", list.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        target.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // Trimmed, so input of only spaces counts as empty and gets the toast instead of a
        // request.
        String plate = edSearch.getText().toString().trim();
        if ("".equals(plate)) {
            ToastUtils.toast("请输入车牌号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("filter", plate);
        // Only the first page is asked for; a plate with more than 50 records shows just the first
        // 50.
        params.put("pageNo", 1);
        params.put("pageSize", "50");
        // The park id is appended to the path rather than sent in the body.
        String url = SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/parkCarPass/getParkCarPassPage/") + LoginUtils.getParkID(this);
        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<ParkCarPassResp> page = ZLJson.page(result.getRepData(), ParkCarPassResp.class);
                // Cleared before the null checks, so a reply without a page or rows wipes the old
                // results and then shows the not-found toast.
                list.clear();
                if (page != null && page.getRows() != null) {
                    list.addAll(page.getRows());
                }
                adapter.notifyDataSetChanged();
                if (list.isEmpty()) {
                    ToastUtils.toast("未找到该车辆的放行记录");
                }
            }
        }, true, 0);
    }
}
