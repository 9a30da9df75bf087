/*
 * Fetches the location tree without devices and flattens it depth-first into two parallel lists:
 * mNodes holds the nodes and the inherited mRows holds the displayed text, so one position indexes
 * the same node in both. onRowClick reads mNodes at the tapped position and returns that node's id
 * and name.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the parent of a new patrol location from the location tree (the current one, extra
 * "id", is ticked); returns RESULT_OK with "id" and "name".
 */
public class PatrolAddressActivity extends SimpleListActivity {
    /**
     * Kept in the same order as mRows; the success callback clears both before refilling them.
     */
    private final List<CompanyMode> mNodes = new ArrayList<>();
    private String mCurrentId;

    @Override
    protected void initData() {
        initList("选择上级地点");
        mCurrentId = getIntent().getStringExtra("id");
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

    /**
     * Pre-order walk: a parent's row comes before its children's, and each level adds four spaces,
     * so a child B of A shows as "    B". A null children list ends that branch.
     */
    private void add(List<CompanyMode> nodes, String indent) {
        if (nodes == null) {
            return;
        }
        for (CompanyMode node : nodes) {
            mNodes.add(node);
            // equals is called on the node's id, so a null mCurrentId just ticks no row.
            mRows.add(indent + node.getText() + (node.getId().equals(mCurrentId) ? "  ✓" : ""));
            add(node.getChildren(), indent + "    ");
        }
    }

    @Override
    protected void onRowClick(int position) {
        CompanyMode node = mNodes.get(position);
        setResult(RESULT_OK, new Intent().putExtra("id", node.getId()).putExtra("name", node.getText()));
        finish();
    }
}
