/*
 * Runs one query when the screen opens and lists the visit records it returns. The four extras are
 * copied unchanged into the getCompanyVisitRecordList request. The JSON result is parsed into
 * CompanyVisitRecordResp items that back an EnterpriseVisitAdapter, and an empty message shows
 * when nothing matches.
 */
package com.solnevex.funciton.view.enterprise;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnevex.funciton.bean.enterprise.CompanyVisitRecordResp;
import com.solnevex.funciton.fragment.EnterpriseVisitAdapter;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The companies matching the query form of EnterpriseScanActivity: visit dates between
 * mStartTime and mEndTime, name and adding user containing mCompanyName and mUserName; empty
 * values do not filter.
 */
public class EnterpriseScanDetailActivity extends BaseFragmentActivity {
    /**
     * Shared with the adapter, so it is refilled in place rather than replaced.
     */
    private final List<CompanyVisitRecordResp> mItems = new ArrayList<>();
    private EnterpriseVisitAdapter mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.enterprise_scan_detail);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("查询结果");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recycler = findViewById(R.id.rv_visit);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EnterpriseVisitAdapter(this, mItems);
        recycler.setAdapter(mAdapter);

        Map<String, Object> params = new HashMap<>();
        // Each value is read as it was put in the intent; a missing extra puts null into the map.
        params.put("startTime", getIntent().getStringExtra("mStartTime"));
        params.put("endTime", getIntent().getStringExtra("mEndTime"));
        params.put("companyName", getIntent().getStringExtra("mCompanyName"));
        params.put("userName", getIntent().getStringExtra("mUserName"));
        NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayParkUrl(this,
                "/solnevex-system/api/companyVisitRecord/getCompanyVisitRecordList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Cleared first, so a response's rows are not appended to earlier ones.
                mItems.clear();
                mItems.addAll(ZLJson.list(result.getRepData(), CompanyVisitRecordResp.class));
                mAdapter.notifyDataSetChanged();
                // tv_empty shows only when the parsed result has no records.
                findViewById(R.id.tv_empty).setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, true);
    }
}
