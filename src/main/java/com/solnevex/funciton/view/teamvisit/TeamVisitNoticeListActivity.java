/*
 * Shows the staff notifications sent for one team visit application. initData reads the
 * TeamVisitorItem from the intent, paints a watermark background and attaches an adapter over
 * mVisitorMembers to the RecyclerView. onResume then calls getData, which fetches the
 * notifications for that application's id, refills the list in place and refreshes the adapter, so
 * the list reloads each time the screen comes back. Tapping a row opens the detail screen for that
 * entry, and the add button opens TeamVisitNoticeActivity with the same TeamVisitorItem.
 */
package com.solnevex.funciton.view.teamvisit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.funciton.bean.visitor.VisitorMember;
import com.solnevex.funciton.bean.visitor.VisitorMemberList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamVisitNoticeListActivity extends BaseActivity {
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_water_mark)
    LinearLayout mViewWaterMark;
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    /**
     * Team visit application passed in by the caller; getData dereferences it, so the starting
     * intent must carry it under the class's simple name.
     */
    private TeamVisitorItem mTeamVisitorItem;
    /**
     * Backing list shared by reference with mAdapter; getData clears and refills it in place, so
     * the adapter keeps rendering the same list object.
     */
    private List<VisitorMemberList> mVisitorMembers = new ArrayList<>();
    private MemberAdapter mAdapter;
    /**
     * Passed to NetHelper.reqGet as its last argument and reset to false right after each request
     * is issued.
     */
    private boolean mShow;

    @Override
    public void setRootView() {
        setContentView(R.layout.function_team_visit_notice_list);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("通知工作人员");
        mTeamVisitorItem = (TeamVisitorItem) getIntent().getSerializableExtra(TeamVisitorItem.class.getSimpleName());
        Drawable drawable = WaterMarkUtil.drawWhiteBitmap(this);
        mViewWaterMark.setBackground(drawable);
        // The adapter is created here, before onResume makes its first getData call, so onSuccess
        // always has an adapter to notify.
        initRv();
    }

    @Override
    @OnClick({R.id.back, R.id.ll_add_visit_notice})
    public void limitClick(View v) {
        super.limitClick(v);
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.ll_add_visit_notice) {
            Intent mTeamVisitNoticeIntent = new Intent(this, TeamVisitNoticeActivity.class);
            // Forwards the same application, under the same key it arrived with, so the new notice
            // is made for it.
            mTeamVisitNoticeIntent.putExtra(TeamVisitorItem.class.getSimpleName(), mTeamVisitorItem);
            startActivity(mTeamVisitNoticeIntent);
        }
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMember.setLayoutManager(manager);
        mAdapter = new TeamVisitNoticeListActivity.MemberAdapter(this, R.layout.function_team_visit_notice_item, mVisitorMembers);
        mRvMember.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent mTeamVisitNoticeIntent = new Intent(TeamVisitNoticeListActivity.this, TeamVisitNoticeDetaiActivity.class);
                // position indexes mVisitorMembers directly, which matches the row because the
                // adapter renders that same list in order.
                mTeamVisitNoticeIntent.putExtra(VisitorMemberList.class.getSimpleName(), mVisitorMembers.get(position));
                startActivity(mTeamVisitNoticeIntent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means a notice added on TeamVisitNoticeActivity appears when
        // the user returns here.
        getData();
    }

    public void getData() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/visitor/VisitorTeamNotificationToList");
        Map<String, String> reqParams = new HashMap<>();
        // The numeric id becomes a string by concatenation with an empty string; it is the
        // request's only parameter.
        reqParams.put("visitor_team_apply_id", mTeamVisitorItem.getVisitor_team_apply_id() + "");
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing first makes each response replace, rather than append to, the previous
                // rows.
                mVisitorMembers.clear();
                List<VisitorMemberList> mItem = JSONObject.parseArray(result.getRepData(), VisitorMemberList.class);
                for (VisitorMemberList mBean : mItem) {
                    // Each entry carries its recipients as a JSON string in visitor_users_json;
                    // parsing it here lets the adapter count and name them without parsing again.
                    mBean.setVisitorMember(JSONObject.parseArray(mBean.getVisitor_users_json(), VisitorMember.class));
                    mVisitorMembers.add(mBean);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, mShow);
        // The flag is read when reqGet is called and then cleared, so later requests pass false
        // unless it is set again.
        mShow = false;
    }

    /**
     * Binds one notification row: a time line with the recipient count in parentheses, and the
     * recipients' names joined by commas.
     */
    private class MemberAdapter extends CommonAdapter<VisitorMemberList> {

        private MemberAdapter(Context context, int layoutId, List<VisitorMemberList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, VisitorMemberList mItem, int position) {
            // 时间
            String time = DateUtil.formatString(mItem.getNotification_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_Y);
            // Reformats notification_time from the PATTERN_YMD_HMS layout to the PATTERN_Y layout.
            int count = 0;
            StringBuffer mStringBuffer = new StringBuffer();
            // This local shadows the activity's list of the same name; it holds only this row's
            // recipients, filled by getData.
            List<VisitorMember> mVisitorMembers = mItem.getVisitorMember();
            for (VisitorMember mBean : mVisitorMembers) {
                count++;
                mStringBuffer.append(mBean.getUser_name()).append(",");
            }

            String names = mStringBuffer.toString();
            // Drops the trailing comma, e.g. "Ann,Bo," becomes "Ann,Bo"; with no recipients names
            // stays empty and the time line ends in " (0)".
            if (StringUtils.isNotEmpty(names) && names.length() > 1) {
                names = names.substring(0, names.length() - 1);
            }
            holder.setText(R.id.time, time + " (" + count + ")");
            holder.setText(R.id.name, "" + names);
        }
    }
}
