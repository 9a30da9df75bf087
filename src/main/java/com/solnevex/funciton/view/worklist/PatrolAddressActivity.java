package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the parent of a new patrol location from the location tree (the current one, extra
 * "id", is ticked); returns RESULT_OK with "id" and "name".
 */
public class PatrolAddressActivity extends BaseActivity {
    private final List<CompanyMode> mNodes = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private String mCurrentId;

    @Override
    public void setRootView() {
        setContentView(R.layout.issue4_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("选择上级地点");
        mCurrentId = getIntent().getStringExtra("id");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.lv_items);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyMode node = mNodes.get(position);
                setResult(RESULT_OK, new Intent().putExtra("id", node.getId()).putExtra("name", node.getText()));
                finish();
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("with_device", "false");
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetLocationTree"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mNodes.clear();
                mRows.clear();
                add(JSONObject.parseArray(result.getRepData(), CompanyMode.class), "");
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void add(List<CompanyMode> nodes, String indent) {
        if (nodes == null) {
            return;
        }
        for (CompanyMode node : nodes) {
            mNodes.add(node);
            mRows.add(indent + node.getText() + (node.getId().equals(mCurrentId) ? "  ✓" : ""));
            add(node.getChildren(), indent + "    ");
        }
    }
}
