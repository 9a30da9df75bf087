/*
 * Lets the caller pick a park user. The user types a name or phone, and search sends it as keyword
 * to the park user query; the matches fill list. Clicks on back and on search both go through
 * limitClick, which runs the base class's handling first via super.limitClick. An EmptyWrapper
 * shows the no-data view whenever list is empty, including before the first search.
 */
package com.solnevex.funciton.view.customerquery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户查询: searches the park's users by name or phone; picking one returns it under "User" with
 * result 10000.
 */
public class UserQueryScanActivity extends BaseActivity {

    private EditText mEditName;
    private List<User> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;

    @Override
    public void setRootView() {
        setContentView(R.layout.user_query_scan);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("选择用户");
        mEditName = (EditText) findViewById(R.id.edit_name);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        UserAdapter adapter = new UserAdapter(this, R.layout.user_query_scan_item, list);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A caller must test resultCode against 10000, not RESULT_OK (-1), to see a pick;
                // leaving by back finishes without setting a result.
                setResult(10000, new Intent().putExtra("User", list.get(position)));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Notifications go to this wrapper rather than the inner adapter, so the empty view can
        // switch on and off.
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(R.string.no_data);
        mEmptyWrapper.setEmptyView(emptyView);
        recyclerView.setAdapter(mEmptyWrapper);
        // One listener serves both buttons so each tap passes through limitClick and its super
        // call.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                limitClick(v);
            }
        };
        findViewById(R.id.back).setOnClickListener(click);
        findViewById(R.id.tv_search).setOnClickListener(click);
    }

    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.tv_search) {
            String keyword = mEditName.getText().toString().trim();
            // Checked after trimming, so blank input shows a hint and sends nothing.
            if (StringUtils.isEmpty(keyword)) {
                ToastUtils.toast("请输入姓名或手机号");
                return;
            }
            queryUser(keyword);
        }
    }

    private void queryUser(String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/park_user/QueryUser"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Cleared before parsing, so a null from parseArray leaves an empty list and the
                // empty view shows.
                list.clear();
                List<User> users = JSONObject.parseArray(result.getRepData(), User.class);
                if (users != null) {
                    list.addAll(users);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, true);
    }

    /**
     * Each row shows user name and account joined by a slash; name "admin" and account "a01" give
     * "admin/a01".
     */
    private class UserAdapter extends CommonAdapter<User> {

        private UserAdapter(Context context, int layoutId, List<User> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, User item, int position) {
            holder.setText(R.id.tv_name, item.getUser_name() + "/" + item.getUser_account());
        }
    }
}
