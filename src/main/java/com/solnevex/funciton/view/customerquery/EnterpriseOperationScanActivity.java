/*
 * Searches companies by name, limited to the building and project taken from the start intent, and
 * lists the matches. Tapping a match opens its basic information screen. Nothing is fetched on
 * start; the list stays empty until the select button runs search. search rejects a blank name and
 * requests the first 100 matches. It then replaces mCompanies in place, so the adapter built in
 * initData sees the new rows.
 */
package com.solnevex.funciton.view.customerquery;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevex.funciton.bean.ParkCompanyDetailResp;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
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
 * Enterprise operation search: companies by name, within the building of the "buildingId" and
 * "projectId" extras ("" = every building); a company opens its basic information.
 */
public class EnterpriseOperationScanActivity extends BaseActivity {
    /**
     * Set in initData and read by search.
     */
    EditText mSearch;
    private String mBuildingId;
    private String mProjectId;
    private List<ParkCompanyDetailResp> mCompanies = new ArrayList<>();
    private CommonAdapter<ParkCompanyDetailResp> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.customer_query_list);
    }

    @Override
    protected void initData() {
        mBuildingId = getIntent().getStringExtra("buildingId");
        mProjectId = getIntent().getStringExtra("projectId");
        ((TextView) findViewById(R.id.title)).setText("企业搜索");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // customer_query_list is shared with CompanyQueryActivity and OwnerCardQueryActivity,
        // which leave this bar as laid out; this screen makes it visible.
        findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        mSearch = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.select).setOnClickListener(v -> search());
        RecyclerView list = (RecyclerView) findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<ParkCompanyDetailResp>(this, R.layout.customer_query_item, mCompanies) {
            @Override
            protected void convert(ViewHolder holder, ParkCompanyDetailResp item, int position) {
                holder.setText(R.id.tv_name, item.getCompanyName());
                holder.setText(R.id.tv_time, item.getIndustryLabel());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(EnterpriseOperationScanActivity.this, CompanyBasicInfoActivity.class);
                // Only the id is sent, while CompanyQueryActivity also sends "company_name".
                intent.putExtra("company_id", mCompanies.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(mAdapter);
    }

    private void search() {
        // Trimmed, so input of only spaces counts as empty and sends no request.
        String name = mSearch.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.toast("请输入企业名称");
            return;
        }
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/company/getParkCompanyPage");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        // The name filter goes under like_companyName. buildingId and projectId are put as read
        // from the intent, so they are null when an extra was missing.
        params.put("like_companyName", name);
        params.put("buildingId", mBuildingId);
        params.put("projectId", mProjectId);
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<ParkCompanyDetailResp> page = ZLJson.page(result.getRepData(), ParkCompanyDetailResp.class);
                // Cleared first, so a search with no matches empties the list before the toast
                // below shows.
                mCompanies.clear();
                if (page != null && page.getRows() != null) {
                    mCompanies.addAll(page.getRows());
                }
                mAdapter.notifyDataSetChanged();
                // Checked after the refill, so the toast reflects this search only.
                if (mCompanies.isEmpty()) {
                    ToastUtils.toast("没有找到相关企业");
                }
            }
        }, true);
    }
}
