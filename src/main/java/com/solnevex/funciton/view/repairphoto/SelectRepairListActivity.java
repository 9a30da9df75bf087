/*
 * Shows a top-level list the user picks an entry from, then hands the final choice back to its
 * caller. The state extra picks the source: 11 loads GetProcessTree, and any other value loads
 * GetTreeList. Pull-to-refresh repeats the same request. Tapping a row opens
 * SelectRepairSubListActivity for that item, with state as the request code. When the sub-list
 * returns a matching code with a chosen CompanyMode, this activity passes it on as its own result
 * and closes.
 */
package com.solnevex.funciton.view.repairphoto;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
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
 * 选择流程列表
 * 工单审阅
 */

public class SelectRepairListActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.more)
    TextView more;
    /**
     * The CompanyMode received from the caller, forwarded unchanged to the sub-list under the
     * "index" extra.
     */
    private CompanyMode companyMode;
    private ModelCommonAdapter modelCommonAdapter;


    /**
     * Also used as the request code for the sub-list and as this activity's result code.
     */
    private int state; //11：维修工单列表  22：审阅工单

    private List<CompanyMode> repairItemLists = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_repair_list);
    }

    @Override
    protected void initData() {
        title.setText("请选择流程");
        mSwipeToLoadLayout.setOnRefreshListener(this);

        companyMode = (CompanyMode) getIntent().getSerializableExtra(CompanyMode.class.getSimpleName());
        // A missing extra gives 0, which takes the else branch and loads GetTreeList.
        state = getIntent().getIntExtra("state", 0);
        // bindAdapter must come before initEmptyView, which wraps the adapter created here.
        bindAdapter();
        initEmptyView();

        if (state == 11) {
            reqGetProcessTree(load);
        } else {
            reqGetTreeList(load);
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.item_select_repair_list, repairItemLists);

    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
        }
    }

    private EmptyWrapper mEmptyWrapper;

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CompanyMode companyMode = repairItemLists.get(position);
                Intent intent = new Intent(SelectRepairListActivity.this, SelectRepairSubListActivity.class);
                intent.putExtra(CompanyMode.class.getSimpleName(), repairItemLists.get(position));
                // The field is read through the qualified this because the local companyMode
                // declared above shadows it.
                intent.putExtra("index", SelectRepairListActivity.this.companyMode);
                intent.putExtra("state", state);
                // state doubles as the request code, so onActivityResult can match it against the
                // sub-list's result code.
                startActivityForResult(intent, state);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * Never reassigned, so every request, refreshes included, passes true.
     */
    private boolean load = true;

    @Override
    public void onRefresh() {

        if (state == 11) {
            reqGetProcessTree(load);
        } else {
            reqGetTreeList(load);
        }
        // The indicator is cleared right after the request is issued, without waiting for its
        // callback.
        mSwipeToLoadLayout.setRefreshing(false);

    }

    private void reqGetProcessTree(boolean show) {
        /**
         * 维修工单列表-请求
         */
        Map<String, String> params = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/wf_process_mainifest/GetProcessTree");
        NetHelper.reqGet(SelectRepairListActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Cleared before parsing so a refresh replaces the rows; when the data parses to
                // null or an empty list the rows stay empty and the wrapper can show its empty
                // view.
                repairItemLists.clear();
                List<CompanyMode> allModel = JSONObject.parseArray(result.getRepData(), CompanyMode.class);
                if (allModel != null && allModel.size() > 0) {
                    repairItemLists.addAll(allModel);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, show);
    }

    /**
     * 审阅工单列表
     */
    private void reqGetTreeList(boolean show) {
        /**
         * 审阅工单列表-请求
         */
        Map<String, String> params = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/park_org/GetTreeList");
        NetHelper.reqGet(SelectRepairListActivity.this, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {

                repairItemLists.clear();
                List<CompanyMode> allModel = JSONObject.parseArray(result.getRepData(), CompanyMode.class);
                if (allModel != null && allModel.size() > 0) {
                    repairItemLists.addAll(allModel);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }

        }, show);

    }

    class ModelCommonAdapter extends CommonAdapter<CompanyMode> {
        public ModelCommonAdapter(Context context, int layoutId, List<CompanyMode> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyMode item, int pos) {
            holder.setText(R.id.title, item.getText());
            // Every row gets the same next arrow image, marking it as leading to a sub-list.
            holder.setImageResource(R.id.open_img, R.mipmap.next);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a result intent nothing happens, even for result code 1.
        if (data != null) {
            if (resultCode == 1) {
                // finish does not return, so the code below still checks the request and result
                // codes.
                finish();
            }
            // && binds tighter than ||, so this reads as both codes 11 or both codes 22. Example:
            // opened with state 22 and answered with 22, the chosen item is passed up; answered
            // with 11 it is ignored.
            if (requestCode == 11 && resultCode == 11 || requestCode == 22 && resultCode == 22) {
                CompanyMode chosen = (CompanyMode) data.getSerializableExtra(CompanyMode.class.getSimpleName());
                if (chosen != null) {
                    // Reuses the launching intent with the chosen item added and result code
                    // state, so the caller gets the same kind of answer this activity received.
                    setResult(state, getIntent().putExtra(CompanyMode.class.getSimpleName(), chosen));
                    finish();
                }
            }
        }
    }
}
