/*
 * Loads the park's patrol tasks into text rows with a parallel list of record ids. A tap starts
 * PatrolTaskDetailStopActivity for request code 1 with that row's record id. When RESULT_OK comes
 * back on that code, load runs again and refreshes the list.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's open patrol tasks. A tap opens the abort screen for that task's record; once it is
 * aborted the list reloads.
 */
public class PatrolTaskActivity extends SimpleListActivity {
    /**
     * Same order and length as mRows, so a row position indexes both; load clears both together.
     */
    private final List<String> mRecordIds = new ArrayList<>();

    @Override
    protected void initData() {
        initList("巡更任务");
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("park_id", LoginUtils.getParkID(this));
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetPatrolTask"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The null check in the loop makes a null array give an empty list.
                JSONArray tasks = JSONObject.parseArray(result.getRepData());
                mRecordIds.clear();
                mRows.clear();
                for (int i = 0; tasks != null && i < tasks.size(); i++) {
                    JSONObject task = tasks.getJSONObject(i);
                    mRecordIds.add(task.getString("record_id"));
                    // Row text is name, plan time and status separated by two spaces; the record
                    // id is kept only in mRecordIds.
                    mRows.add(task.getString("task_name") + "  " + task.getString("plan_time") + "  " + task.getString("status_name"));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK on request 1 reloads, so backing out of the detail screen keeps the
        // current list.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    protected void onRowClick(int position) {
        Intent intent = new Intent(PatrolTaskActivity.this, PatrolTaskDetailStopActivity.class);
        intent.putExtra("record_id", mRecordIds.get(position));
        startActivityForResult(intent, 1);
    }
}
