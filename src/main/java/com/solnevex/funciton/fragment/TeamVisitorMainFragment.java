/*
 * Shows one status tab of team-visit applications in a RecyclerView wrapped by an EmptyWrapper,
 * with pull-to-refresh and load-more from SwipeToLoadLayout. initData builds the views.
 * onLoadData, refresh and load-more then all go through getAll, which sends currentPage and the
 * stored date. The reply replaces the rows on page 1 and appends them otherwise. currentPage and
 * totalPage are shared by the listeners and the reply: load-more advances the page only while it
 * is below totalPage. Each reply path stops both spinners.
 */
package com.solnevex.funciton.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.funciton.view.teamvisit.TeamVisitNoticeListActivity;
import com.solnevex.funciton.view.teamvisit.TeamVisitUpFileActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the team visits: the applications of one status ("position" 0 all, 1 awaiting
 * confirmation, 2 confirmed, 3 rejected, 4 done), 10 a page, optionally of one visit date. Each
 * row opens the staff notices or the material upload of its application.
 */
public class TeamVisitorMainFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Indexed by the item's status code; index 0 is empty and 1 to 4 hold the labels, the same
     * codes the tab positions use.
     */
    static final String[] STATUS = {"", "待确认", "已确认", "未通过", "已完成"};

    /**
     * The page to request, starting at 1; it is reset to 1 before a fresh load so that the reply
     * clears the old rows.
     */
    public int currentPage = 1;
    /**
     * Taken from the last reply and 0 before any reply, so a load-more before the first page
     * arrives only stops the spinner.
     */
    private int totalPage;
    /**
     * Tab position from the arguments: 0 sends an empty status, any other value is sent as the
     * status.
     */
    private int mPosition;
    /**
     * The date filter, reused by refresh and load-more; "" by default.
     */
    private String mDate = "";
    private final List<TeamVisitorItem> mItems = new ArrayList<>();
    private View mRoot;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private FooterView mFooter;
    private EmptyWrapper<TeamVisitorItem> mEmptyWrapper;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        mRoot = inflater.inflate(R.layout.frm_team_visitor_main, container, false);
        return mRoot;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        mPosition = bundle.getInt("position");
    }

    @Override
    protected void initData() {
        mSwipeToLoadLayout = mRoot.findViewById(R.id.swipeToLoadLayout);
        mFooter = mRoot.findViewById(R.id.swipe_load_more_footer);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        RecyclerView rv = mRoot.findViewById(R.id.swipe_target);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is bound to mItems, so getAll's clear and addAll show after the wrapper is
        // notified.
        CommonAdapter<TeamVisitorItem> adapter = new CommonAdapter<TeamVisitorItem>(mContext, R.layout.frm_team_visitor_item, mItems) {
            @Override
            protected void convert(ViewHolder holder, final TeamVisitorItem item, int position) {
                holder.setText(R.id.name, item.getTeam_name());
                holder.setText(R.id.time, item.getVisit_date() + "  " + item.getVisitor_count() + "人");
                holder.setText(R.id.state, STATUS[item.getStatus()]);
                holder.setOnClickListener(R.id.tv_notice, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, TeamVisitNoticeListActivity.class)
                                .putExtra(TeamVisitorItem.class.getSimpleName(), item));
                    }
                });
                holder.setOnClickListener(R.id.tv_up_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, TeamVisitUpFileActivity.class)
                                .putExtra(TeamVisitorItem.class.getSimpleName(), item));
                    }
                });
            }
        };
        // The wrapper shows emptyView while mItems is empty, which is why notifications go to the
        // wrapper and not to the inner adapter.
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.no_content_view, rv, false);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(R.string.no_data);
        mEmptyWrapper.setEmptyView(emptyView);
        rv.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void onLoadData() {
        currentPage = 1;
        getAll(true, mDate);
    }

    /**
     * Loads page currentPage of the applications visiting on date ("" for any date). A tab whose
     * view is not made yet keeps the date and loads it when the view is made.
     */
    public void getAll(boolean show, String date) {
        // Saved first, so that the later refresh and load-more ask for the same date.
        mDate = date;
        // mEmptyWrapper is created in initData; while it is null the views are not made yet and no
        // request is sent.
        if (mEmptyWrapper == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", currentPage + "");
        params.put("pageSize", "10");
        // Example: position 0 sends "", position 2 sends "2".
        params.put("status", mPosition == 0 ? "" : mPosition + "");
        params.put("visit_date", date);
        NetHelper.reqGet(mContext, SolneVexConfig.getZLParkHttpUrl("/api/visitor/VisitorTeamApplyPage"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean bean) {
                Result<TeamVisitorItem> result = ZLJson.page(bean.getRepData(), TeamVisitorItem.class);
                totalPage = result.getTotalPage();
                // Only page 1 clears the rows, so a refresh replaces them and a load-more appends.
                // Pages 1 and 2 give 20 rows.
                if (currentPage == 1) {
                    mItems.clear();
                }
                mItems.addAll(result.getRows());
                mEmptyWrapper.notifyDataSetChanged();
                stop();
                // Example: with totalPage 3, page 3 shows the end footer and page 2 does not.
                mFooter.setLoadMoreEnd(currentPage >= totalPage);
            }

            @Override
            public void onError(NetBean error) {
                // Both failure paths also stop the spinners; otherwise the layout would stay in
                // its refreshing or loading state.
                super.onError(error);
                stop();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                stop();
            }
        }, show);
    }

    /**
     * Clears both states because either gesture may have started the request.
     */
    private void stop() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Passes false for show, while onLoadData passes true.
        getAll(false, mDate);
    }

    @Override
    public void onLoadMore() {
        // Example: currentPage 2 and totalPage 3 request page 3; at 3 of 3 only the footer end is
        // set.
        if (currentPage < totalPage) {
            currentPage++;
            getAll(false, mDate);
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
            mFooter.setLoadMoreEnd(true);
        }
    }
}
