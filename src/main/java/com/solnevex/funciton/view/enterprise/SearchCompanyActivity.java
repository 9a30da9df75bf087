/*
 * Lets the user pick a company from the park's company list and returns it. search posts the
 * trimmed text as like_companyName with page 1 and page size 50, so only the first page of up to
 * 50 matches appears. It runs once on opening, with the field empty, and again on each tap of the
 * search button. The results fill two parallel lists, the items and their names, and tapping a row
 * returns the item at that position.
 */
package com.solnevex.funciton.view.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.solnevex.funciton.bean.enterprise.EnterpriseItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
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
 * Picks a park company: the park's companies, narrowed by a typed name; a tap returns RESULT_OK
 * with the EnterpriseItem under "EnterpriseItem".
 */
public class SearchCompanyActivity extends BaseActivity {
    /**
     * mItems and mRows are filled together in the same order, so a row's position indexes its
     * EnterpriseItem; the two lists must keep the same length.
     */
    private final List<EnterpriseItem> mItems = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    /**
     * Backed by mRows, so the list shows only company names.
     */
    private ArrayAdapter<String> mAdapter;
    private EditText mEtSearch;

    @Override
    public void setRootView() {
        setContentView(R.layout.search_company_list);
    }

    @Override
    protected void initData() {
        mEtSearch = findViewById(R.id.et_search);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        ListView listView = findViewById(R.id.lv_items);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mItems directly, which works because mRows was filled in
                // step with it.
                setResult(RESULT_OK, new Intent().putExtra(EnterpriseItem.class.getSimpleName(), mItems.get(position)));
                finish();
            }
        });
        // First load, sent with the empty search field.
        search();
    }

    private void search() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "50");
        // The trimmed text is sent even when it is empty.
        params.put("like_companyName", mEtSearch.getText().toString().trim());
        NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/company/getParkCompanyPage"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<EnterpriseItem> page = ZLJson.page(result.getRepData(), EnterpriseItem.class);
                mItems.clear();
                mRows.clear();
                // A null page or null rows leaves both lists empty, which shows empty_tv.
                if (page != null && page.getRows() != null) {
                    for (EnterpriseItem item : page.getRows()) {
                        mItems.add(item);
                        mRows.add(item.getCompanyName());
                    }
                }
                findViewById(R.id.empty_tv).setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
                // Notified after both lists are refilled, so the adapter never sees them at
                // different lengths.
                mAdapter.notifyDataSetChanged();
            }
        }, true);
    }
}
