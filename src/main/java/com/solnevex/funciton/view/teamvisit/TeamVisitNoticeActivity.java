/*
 * Loads the park's users into a checkbox list, keeps the ids of ticked users in mChecked, and on
 * "发送" posts them together with the visit's apply id. The adapter reads mUsers and mChecked on
 * each bind, so the set, not the checkbox views, holds the selection. The GET fills mUsers and
 * refreshes the adapter; send reads only mChecked and mTeamVisitorItem.
 */
package com.solnevex.funciton.view.teamvisit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Notifies staff of a team visit (extra "TeamVisitorItem"): the user ticks staff of the park and
 * sends; the notice list shows the new notice on return.
 */
public class TeamVisitNoticeActivity extends BaseActivity {
    RecyclerView mRvMember;
    /**
     * The list handed to the adapter. It is refilled in place, so the adapter keeps the same
     * reference.
     */
    private final List<User> mUsers = new ArrayList<>();
    /**
     * Ids of ticked users. LinkedHashSet ignores a duplicate id and keeps tick order, which
     * becomes the order inside user_ids.
     */
    private final Set<String> mChecked = new LinkedHashSet<>();
    private CommonAdapter<User> mAdapter;
    private TeamVisitorItem mTeamVisitorItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_team_visit_notice);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("通知工作人员");
        ((TextView) findViewById(R.id.more)).setText("发送");
        // The key is the simple class name, so a caller has to put the item under
        // "TeamVisitorItem".
        mTeamVisitorItem = (TeamVisitorItem) getIntent().getSerializableExtra(TeamVisitorItem.class.getSimpleName());
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.more) {
                    send();
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(click);
        findViewById(R.id.more).setOnClickListener(click);
        mRvMember = findViewById(R.id.rv_member);
        mRvMember.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<User>(this, R.layout.activity_team_visit_notice_item, mUsers) {
            @Override
            protected void convert(ViewHolder holder, final User user, int position) {
                CheckBox box = holder.getView(R.id.check);
                box.setText(user.getUser_name());
                // Rows are recycled, so any earlier checked-change listener is cleared before
                // setChecked. The ticked state is then taken from mChecked, not from whatever the
                // recycled view showed.
                box.setOnCheckedChangeListener(null);
                box.setChecked(mChecked.contains(user.getUser_id()));
                // A click listener is used, so only a user's tap changes mChecked; the setChecked
                // call above never does.
                box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((CheckBox) v).isChecked()) {
                            mChecked.add(user.getUser_id());
                        } else {
                            mChecked.remove(user.getUser_id());
                        }
                    }
                });
            }
        };
        mRvMember.setAdapter(mAdapter);
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/park_user/GetParkUsers"), new HashMap<String, String>(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing before addAll replaces the contents, so a repeated response does not
                // add duplicate rows.
                mUsers.clear();
                mUsers.addAll(JSONObject.parseArray(result.getRepData(), User.class));
                mAdapter.notifyDataSetChanged();
            }
        }, true);
    }

    private void send() {
        // With nothing ticked, a toast is shown and no request is sent.
        if (mChecked.isEmpty()) {
            ToastUtils.toast("请选择工作人员");
            return;
        }
        StringBuilder ids = new StringBuilder();
        // Joins the ids with commas and no leading comma: ids a, b and c become "a,b,c".
        for (String id : mChecked) {
            ids.append(ids.length() > 0 ? "," : "").append(id);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("visitor_team_apply_id", mTeamVisitorItem.getVisitor_team_apply_id());
        params.put("user_ids", ids.toString());
        // On success it toasts and finishes; no activity result is set.
        NetHelper.reqPostJson(this, SolneVexConfig.getZLParkHttpUrl("/api/visitor/AddVisitorTeamNotification"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("已通知");
                finish();
            }
        }, true, 0);
    }
}
