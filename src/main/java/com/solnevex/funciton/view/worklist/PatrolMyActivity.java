/*
 * Requests the park's patrol records and turns each JSON record into one text row. Rows do nothing
 * when tapped, since onRowClick is not overridden.
 */
package com.solnevex.funciton.view.worklist;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's patrol records, every state, with the reason of an aborted one.
 */
public class PatrolMyActivity extends SimpleListActivity {

    @Override
    protected void initData() {
        initList("我的巡更");
        Map<String, String> params = new HashMap<>();
        params.put("park_id", LoginUtils.getParkID(this));
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetPatrolRecord"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The null check in the loop turns a null parse result into an empty list after
                // the clear.
                JSONArray records = JSONObject.parseArray(result.getRepData());
                mRows.clear();
                for (int i = 0; records != null && i < records.size(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    String reason = record.getString("abort_reason");
                    // Joins name, plan time and status with two spaces and appends the reason in
                    // full-width brackets only when it is non-empty: "T", "08:00", "中止" and reason
                    // "R" give "T  08:00  中止（R）".
                    mRows.add(record.getString("task_name") + "  " + record.getString("plan_time") + "  " + record.getString("status_name")
                            + (reason == null || reason.isEmpty() ? "" : "（" + reason + "）"));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
