/*
 * Builds one list from two chained requests: first the location tree, then the park's device list.
 * Each row is paired with the Intent its tap starts, held in the parallel mActions list. Rows and
 * intents are collected in locals and copied into mRows and mActions only after both requests
 * succeed, so the list never mixes old and new entries. Every screen started from here uses
 * request code 10000, and a result of 10000 on that code runs load again.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.PatrolDevice;
import com.solnevex.library.bean.CompanyMode;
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
 * Patrol device management: the locations (a tap adds a location under it, "新增地点" adds a
 * top-level one), the registered devices (a tap moves the device) and the newly found devices
 * (a tap registers one at a location). Every change (result 10000) reloads the list.
 */
public class PatrolDeviceListActivity extends SimpleListActivity {
    /**
     * One Intent per row, index-aligned with mRows; onRowClick starts the entry at the tapped
     * position.
     */
    private final List<Intent> mActions = new ArrayList<>();

    @Override
    protected void initData() {
        initList("设备管理");
        TextView more = findViewById(R.id.more);
        more.setText("新增地点");
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a parent_id extra, unlike the intents for location rows.
                startActivityForResult(new Intent(PatrolDeviceListActivity.this, PatrolDeviceAdrActivity.class), 10000);
            }
        });
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("with_device", "false");
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetLocationTree"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Local lists, so a failed device request leaves the shown list unchanged.
                final List<String> rows = new ArrayList<>();
                final List<Intent> actions = new ArrayList<>();
                addLocations(JSONObject.parseArray(result.getRepData(), CompanyMode.class), "", rows, actions);
                // The device request starts only after the tree arrives, so location rows always
                // come before device rows.
                Map<String, String> params = new HashMap<>();
                params.put("park_id", LoginUtils.getParkID(PatrolDeviceListActivity.this));
                NetHelper.reqGet(PatrolDeviceListActivity.this, SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetDeviceList"), params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // The reply is one object holding two arrays, "devices" for registered
                        // devices and "found" for new ones, and they are listed in that order.
                        JSONObject reply = JSONObject.parseObject(result.getRepData());
                        for (PatrolDevice device : reply.getJSONArray("devices").toJavaList(PatrolDevice.class)) {
                            rows.add("设备：" + device.getDevice_name() + "（" + device.getLocation_name() + "）");
                            // A registered device passes the whole object under "patrolDevice". A
                            // new one instead passes its name, id, serial and battery as separate
                            // extras.
                            actions.add(new Intent(PatrolDeviceListActivity.this, PatrolDeviceDetailActivity.class).putExtra("patrolDevice", device));
                        }
                        for (PatrolDevice device : reply.getJSONArray("found").toJavaList(PatrolDevice.class)) {
                            rows.add("新设备：" + device.getDevice_name() + "  " + device.getDevice_sn());
                            actions.add(new Intent(PatrolDeviceListActivity.this, PatrolDeviceDetailActivity.class)
                                    .putExtra("name", device.getDevice_name())
                                    .putExtra("device_id", device.getDevice_id())
                                    .putExtra("device_sn", device.getDevice_sn())
                                    .putExtra("battery", device.getDevice_battery()));
                        }
                        // Both lists are replaced together here so they stay the same length.
                        mRows.clear();
                        mRows.addAll(rows);
                        mActions.clear();
                        mActions.addAll(actions);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Pre-order walk in which each level indents four more spaces. Each location's intent carries
     * that node's id as parent_id.
     */
    private void addLocations(List<CompanyMode> nodes, String indent, List<String> rows, List<Intent> actions) {
        if (nodes == null) {
            return;
        }
        for (CompanyMode node : nodes) {
            rows.add(indent + "地点：" + node.getText());
            actions.add(new Intent(this, PatrolDeviceAdrActivity.class).putExtra("parent_id", node.getId()));
            addLocations(node.getChildren(), indent + "    ", rows, actions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload needs result code 10000 from the child screen as well as request code 10000.
        if (requestCode == 10000 && resultCode == 10000) {
            load();
        }
    }

    @Override
    protected void onRowClick(int position) {
        startActivityForResult(mActions.get(position), 10000);
    }
}
