/*
 * Searches companies by keyword and lets the user apply to one from the results. The title, button
 * text and submit action are overridable methods, which CreateCompanyActivity replaces. Search
 * replies fill two parallel lists, the JSON objects in mCompanies and their names in the adapter,
 * so a tapped row's position picks the company whose id is sent to join. post sends to any path on
 * the user server, shows the given text and closes the screen on success.
 */
package com.solnevex.login.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.login.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joining a company: search the server's companies by name and apply to one.
 */
@Route(path = "/join/company")
public class CompanyActivity extends BaseActivity {
    /**
     * Kept in the same order and size as mAdapter's rows: the search callback is the only place
     * either list changes, and it refills both together.
     */
    private final List<JSONObject> mCompanies = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText mName;

    @Override
    public void setRootView() {
        setContentView(R.layout.company_form);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText(title());
        mName = findViewById(R.id.company_name);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.submit)).setText(title());
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(mName.getText().toString());
            }
        });
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = findViewById(R.id.company_list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> params = new HashMap<>();
                // The position indexes mCompanies directly, which holds because both lists are
                // refilled in one step.
                params.put("company_id", mCompanies.get(position).getString("company_id"));
                post("/api/company/Join", params, "已申请加入" + mCompanies.get(position).getString("company_name"));
            }
        });
    }

    /**
     * Overriding this changes both the header and the submit button's text.
     */
    protected String title() {
        return "搜索企业";
    }

    protected void submit(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", name);
        NetHelper.reqGet(this, SolneVexConfig.getZLUserHttpUrl("/api/company/Search"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Results replace the previous search rather than adding to it; an empty array
                // leaves no rows.
                mCompanies.clear();
                mCompanies.addAll(JSON.parseArray(result.getRepData(), JSONObject.class));
                // ArrayAdapter's clear and add notify the ListView by default, so the rows redraw
                // without a separate call.
                mAdapter.clear();
                for (JSONObject company : mCompanies) {
                    mAdapter.add(company.getString("company_name"));
                }
            }
        }, true);
    }

    protected void post(String path, Map<String, String> params, final String done) {
        NetHelper.reqPost(this, SolneVexConfig.getZLUserHttpUrl(path), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast(done);
                // Closing on success applies to every caller of post, joining and creating alike.
                finish();
            }
        }, true);
    }
}
