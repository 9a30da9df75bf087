/*
 * Fetches the midnight-snack users of the status in the "position" argument and lists them through
 * the inner UserAdapter. The adapter is wrapped in an EmptyWrapper that shows a no-data view.
 * inflaterView builds the adapter over list, initBundle sets status, and onLoadData sends a GET
 * with that status. The reply replaces the contents of list and the wrapper is redrawn. Each row
 * shows name/account, with 黑名单 for status "2" and 正常 for anything else.
 */
package com.solnevex.funciton.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.MidnightSnackUser;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 夜宵黑名单: the midnight-snack users of one status, given by the "position" argument
 * ("-1" all, "1" normal, "2" blacklisted).
 */
public class MidnightSnackFragment extends ViewPagerFragment {

    /**
     * Used only until initBundle runs. A bundle without "position" turns it to null, since
     * getString returns null for a missing key.
     */
    private String status = "-1";
    /**
     * The adapter holds this same list, so replies refill it instead of replacing it.
     */
    private List<MidnightSnackUser> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.midnight_snack_fragment, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The wrapper shows emptyView while list is empty and otherwise draws UserAdapter's rows.
        mEmptyWrapper = new EmptyWrapper<>(new UserAdapter(getActivity(), R.layout.midnight_snack_user_item, list));
        View emptyView = inflater.inflate(R.layout.no_content_view, recyclerView, false);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(R.string.no_data);
        mEmptyWrapper.setEmptyView(emptyView);
        recyclerView.setAdapter(mEmptyWrapper);
        return view;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // The bundle is read without a null check.
        status = bundle.getString("position");
    }

    @Override
    protected void onLoadData() {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        NetHelper.reqGet(getActivity(), SolneVexConfig.getZLParkHttpUrl("/api/MidnightSnack/GetUserList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                list.clear();
                // A null parse result leaves the list cleared, so the empty view shows.
                List<MidnightSnackUser> users = JSONObject.parseArray(result.getRepData(), MidnightSnackUser.class);
                if (users != null) {
                    list.addAll(users);
                }
                // The wrapper is notified, not UserAdapter, because the wrapper is what the
                // RecyclerView holds.
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, false);
    }

    private class UserAdapter extends CommonAdapter<MidnightSnackUser> {

        private UserAdapter(Context context, int layoutId, List<MidnightSnackUser> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MidnightSnackUser item, int position) {
            // Name and account are joined by a slash; for example, name "A" and account "a1" show
            // as A/a1.
            holder.setText(R.id.tv_name, item.getUser_name() + "/" + item.getUser_account());
            // Only the exact string "2" counts as blacklisted; null or any other value shows 正常.
            holder.setText(R.id.tv_state, "2".equals(item.getStatus()) ? "黑名单" : "正常");
        }
    }
}
