/*
 * Requests the park's user list and shows one row per user, keeping the User objects in a parallel
 * list so a tapped position maps to its user. The tap returns that user as an extra and closes the
 * screen.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.User;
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
 * Picks the handler of a visit work order from the park's staff; returns RESULT_OK with the
 * User under "User".
 */
public class VisitWorkPickUpPeopleActivity extends SimpleListActivity {
    /**
     * Same order and length as mRows; the success callback clears and refills both.
     */
    private final List<User> mUsers = new ArrayList<>();

    @Override
    protected void initData() {
        initList("选择处理人");
        Map<String, String> params = new HashMap<>();
        params.put("park_id", LoginUtils.getParkID(this));
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/park_user/GetParkUserList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // parseArray can give null, which the later check turns into an empty list.
                List<User> users = JSONObject.parseArray(result.getRepData(), User.class);
                mUsers.clear();
                mRows.clear();
                // A null parse result leaves both lists empty after the clears.
                if (users != null) {
                    for (User user : users) {
                        mUsers.add(user);
                        // Row text is the name and account separated by two spaces, e.g. "Li
                        // li01".
                        mRows.add(user.getUser_name() + "  " + user.getUser_account());
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }, true);
    }

    @Override
    protected void onRowClick(int position) {
        // The key is the User simple class name, so the caller reads the result under "User".
        setResult(RESULT_OK, new Intent().putExtra(User.class.getSimpleName(), mUsers.get(position)));
        finish();
    }
}
