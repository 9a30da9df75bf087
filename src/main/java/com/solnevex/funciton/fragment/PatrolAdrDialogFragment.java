/*
 * Fetches the location tree from the server and shows it as a flat, indented list in a plain
 * Dialog. onCreateDialog builds the ListView and the adapter over mRows, then calls load. The
 * reply rebuilds three parallel lists with a depth-first walk, so index i in each describes the
 * same row. The click handler reads the node and its level at the clicked position. The "id"
 * argument is read when the reply arrives, not when the dialog is built.
 */
package com.solnevex.funciton.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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
 * Picks a patrol location from the location tree: one row per location, indented by its level,
 * the current one ("id" argument) ticked. A pick calls CloseCallBack.onSuccess(id, name, level)
 * and closes the dialog.
 */
public class PatrolAdrDialogFragment extends DialogFragment {

    public interface CloseCallBack {
        void onSuccess(String locationId, String text, int tabIndex);
    }

    /**
     * Null until setCloseCallBack is called; a pick with no callback still dismisses the dialog.
     */
    private CloseCallBack mCloseCallBack;
    /**
     * mNodes, mLevels and mRows are parallel: add appends to all three in the same order. mRows is
     * the adapter's own backing list, so it is cleared and refilled in place rather than replaced.
     */
    private final List<CompanyMode> mNodes = new ArrayList<>();
    private final List<Integer> mLevels = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static PatrolAdrDialogFragment getInstance() {
        return new PatrolAdrDialogFragment();
    }

    public void setCloseCallBack(CloseCallBack closeCallBack) {
        mCloseCallBack = closeCallBack;
    }

    /** Shows the dialog; the transaction runs later, so arguments set right after still count. */
    public void showDialog(FragmentManager fm) {
        show(fm, "PatrolAdrDialogFragment");
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setTitle("选择设备位置");
        ListView listView = new ListView(getActivity());
        // The adapter keeps mRows itself, so load's clear-and-refill shows up after
        // notifyDataSetChanged.
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mRows);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyMode node = mNodes.get(position);
                if (mCloseCallBack != null) {
                    // The level is the depth from add: 0 for a top-level location, 1 for its
                    // child, and so on.
                    mCloseCallBack.onSuccess(node.getId(), node.getText(), mLevels.get(position));
                }
                dismiss();
            }
        });
        dialog.setContentView(listView);
        load();
        return dialog;
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("with_device", "false");
        NetHelper.reqGet(getActivity(), SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetLocationTree"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyMode> tree = JSONObject.parseArray(result.getRepData(), CompanyMode.class);
                // All three lists are cleared together to keep their indices aligned, so a second
                // reply replaces the rows instead of appending.
                mNodes.clear();
                mLevels.clear();
                mRows.clear();
                // With no arguments or no "id", current is null, and no node is ticked.
                String current = getArguments() == null ? null : getArguments().getString("id");
                add(tree, 0, current);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Pre-order walk: each node is added before its children, so a child sits right under its
     * parent, indented four spaces per level. Example: A{B{C}}, D gives "A", "    B", "        C",
     * "D" with levels 0, 1, 2, 0. A null child list ends the recursion.
     */
    private void add(List<CompanyMode> nodes, int level, String current) {
        if (nodes == null) {
            return;
        }
        for (CompanyMode node : nodes) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < level; i++) {
                row.append("    ");
            }
            row.append(node.getText());
            // Only a non-null id equal to current is ticked; several nodes with that id would each
            // be ticked.
            if (node.getId() != null && node.getId().equals(current)) {
                row.append("  ✓");
            }
            mNodes.add(node);
            mLevels.add(level);
            mRows.add(row.toString());
            add(node.getChildren(), level + 1, current);
        }
    }

    /** The rows shown, for the ticked and indented text. */
    public List<String> getRows() {
        return mRows;
    }
}
