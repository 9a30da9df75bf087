/*
 * Lists the park's companies and sends a tapped company to one of five detail screens. initData
 * builds an adapter over mCompanies, then requests page 1 with up to 100 companies. The callback
 * refills that same list and notifies the adapter, so only the first 100 rows are ever loaded. A
 * tap opens a dialog of SCREENS, and the chosen index goes to open. open maps that index by
 * position onto an activity class and passes the company's id and name.
 */
package com.solnevex.funciton.view.customerquery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.funciton.bean.ParkCompanyDetailResp;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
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
 * 企业查询: the park's companies; a company opens its basic information, work orders, visit
 * records, business information or chattel mortgage screen.
 */
@Route(path = RoutePath.ROUTE_COMPANY_QUERY)
public class CompanyQueryActivity extends BaseActivity {
    /**
     * Order must match the class array in open, because the dialog's item index picks the screen
     * there; index 3, 商业信息, opens CompanyBusinessInfoActivity.
     */
    static final String[] SCREENS = {"基本信息", "工单", "走访记录", "商业信息", "动产抵押"};
    RecyclerView mList;
    /**
     * The adapter holds this same list, so the callback changes it in place; assigning a new list
     * would leave the adapter on the old one.
     */
    private List<ParkCompanyDetailResp> mCompanies = new ArrayList<>();
    private CommonAdapter<ParkCompanyDetailResp> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.customer_query_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("企业查询");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mList = (RecyclerView) findViewById(R.id.swipe_target);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<ParkCompanyDetailResp>(this, R.layout.customer_query_item, mCompanies) {
            @Override
            protected void convert(ViewHolder holder, ParkCompanyDetailResp item, int position) {
                holder.setText(R.id.tv_name, item.getCompanyName());
                // The second line of a row shows the industry label, not a time.
                holder.setText(R.id.tv_time, item.getIndustryLabel());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Read at tap time and made final so the dialog listener acts on this row's
                // company.
                final ParkCompanyDetailResp company = mCompanies.get(position);
                new AlertDialog.Builder(CompanyQueryActivity.this).setTitle(company.getCompanyName())
                        .setItems(SCREENS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                open(company, which);
                            }
                        }).show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // false leaves long presses unhandled.
                return false;
            }
        });
        mList.setAdapter(mAdapter);
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/company/getParkCompanyPage");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<ParkCompanyDetailResp> page = ZLJson.page(result.getRepData(), ParkCompanyDetailResp.class);
                // Cleared before the null checks, so a missing page or missing rows shows an empty
                // list instead of stale companies.
                mCompanies.clear();
                if (page != null && page.getRows() != null) {
                    mCompanies.addAll(page.getRows());
                }
                mAdapter.notifyDataSetChanged();
            }
        }, true);
    }

    void open(ParkCompanyDetailResp company, int which) {
        // Index 0 to 4 matches the five SCREENS entries, the only indexes the dialog can pass.
        Class<?> screen = new Class<?>[]{CompanyBasicInfoActivity.class, CompanyWorkOrderActivity.class,
                CompanyVisitingRecordActivity.class, CompanyBusinessInfoActivity.class,
                ChattelMortgageDetailsActivity.class}[which];
        Intent intent = new Intent(this, screen);
        // "company_id" and "company_name" are the keys the detail screens read, as in
        // CompanyBusinessInfoActivity and CompanyVisitingRecordActivity.
        intent.putExtra("company_id", company.getId());
        intent.putExtra("company_name", company.getCompanyName());
        startActivity(intent);
    }
}
