package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's open patrol tasks. A tap opens the abort screen for that task's record; once it is
 * aborted the list reloads.
 */
public class PatrolTaskActivity extends BaseActivity {
    private final List<String> mRecordIds = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.issue4_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("巡更任务");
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
                Intent intent = new Intent(PatrolTaskActivity.this, PatrolTaskDetailStopActivity.class);
                intent.putExtra("record_id", mRecordIds.get(position));
                startActivityForResult(intent, 1);
            }
        });
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("park_id", LoginUtils.getParkID(this));
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetPatrolTask"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                JSONArray tasks = JSONObject.parseArray(result.getRepData());
                mRecordIds.clear();
                mRows.clear();
                for (int i = 0; tasks != null && i < tasks.size(); i++) {
                    JSONObject task = tasks.getJSONObject(i);
                    mRecordIds.add(task.getString("record_id"));
                    mRows.add(task.getString("task_name") + "  " + task.getString("plan_time") + "  " + task.getString("status_name"));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            load();
        }
    }
}
