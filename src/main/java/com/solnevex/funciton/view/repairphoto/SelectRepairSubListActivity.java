/*
 * Shows the children of a CompanyMode passed in the Intent as a vertical list, with a check image
 * on the row whose id matches the "index" extra. Tapping a row builds a repair work-order URL from
 * that row's id and the stored access token, opens it in WebViewJsActivity and closes this screen.
 * initData fills repairItemLists before bindAdapter creates the adapter, and initEmptyView then
 * wraps that adapter, attaches it and registers the click handler. Pull-to-refresh only ends the
 * refresh.
 */
package com.solnevex.funciton.view.repairphoto;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.park.function.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.view.WebViewJsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SelectRepairSubListActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Backing list shared by the adapter and the click handler; it is filled once in initData
     * before the adapter is built, so a clicked position indexes straight into it.
     */
    private List<CompanyMode> repairItemLists = new ArrayList<>();

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    TextView more;
    private ModelCommonAdapter modelCommonAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private EmptyWrapper mEmptyWrapper;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Row to mark as chosen, read from the "index" extra; when it is null, convert clears the
     * check image on every row.
     */
    private CompanyMode selectCompanyMode;
    private CompanyMode companyMode;
    private int state;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_repair_list);
    }

    @Override
    protected void initData() {
        title.setText("服务流程");
        // Parent node stored under the simple class name; its children become the list rows.
        companyMode = (CompanyMode) getIntent().getSerializableExtra(CompanyMode.class.getSimpleName());
        selectCompanyMode = (CompanyMode) getIntent().getSerializableExtra("index");
        state = getIntent().getIntExtra("state",0);
        List<CompanyMode> list = companyMode.getChildren();
        // A null or empty children list leaves repairItemLists empty, so the EmptyWrapper shows
        // the "暂无流程" placeholder instead of rows.
        if(list != null && list.size() > 0){

            repairItemLists.addAll(list);
        }
        mSwipeToLoadLayout.setOnRefreshListener(this); // 下拉刷新

        // Order matters: bindAdapter must create modelCommonAdapter first, because initEmptyView
        // wraps it and registers its click listener.
        bindAdapter();
        initEmptyView();
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter is not set on the RecyclerView here; only the EmptyWrapper around it is
        // attached, in initEmptyView.
        modelCommonAdapter = new ModelCommonAdapter(this,R.layout.item_select_repair_list,repairItemLists);

    }



    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        // Back runs the base click handling and then finishes; a click on more falls through with
        // no action.
        if (v.getId() == R.id.back) {
            super.limitClick(v);

            finish();
        } else if (v.getId() == R.id.more) {

        }
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded; the indicator is stopped at once, so the list keeps the rows from
        // the Intent.
        mSwipeToLoadLayout.setRefreshing(false);
    }
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        // MATCH_PARENT lets the placeholder fill the whole list area.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(param);
        TextView emptyTV = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyTV.setText("暂无流程");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clicks can only come from real rows, because the placeholder has no listener, so
                // position is a valid index into repairItemLists.
                CompanyMode companyMode = repairItemLists.get(position);
            LoginToken mToken = LoginUtils.getToken(SelectRepairSubListActivity.this);
            // With id 7 and token "t1" this gives
            // "/v2/app.html/workorder/repair?process_id=7&token=t1", which is then prefixed by
            // SolneVexConfig.
            String repairUrl = String.format("/v2/app.html/workorder/repair?process_id=%s&token=%s", companyMode.getId(), mToken.getAccess_token());
            String url = SolneVexConfig.getZLParkHttpUrl(repairUrl);
            Intent intent = new Intent(SelectRepairSubListActivity.this,WebViewJsActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("title","工单详情");
            // The web page opens with request code 1, and the same intent, carrying url and title,
            // becomes this screen's result with code 1 before it finishes.
            startActivityForResult(intent,1);
            setResult(1,intent);
            finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Binds each CompanyMode's text to the row title and sets the open_img check only on the row
     * whose id equals the selected entry's id.
     */
    class ModelCommonAdapter extends CommonAdapter<CompanyMode> {

        public ModelCommonAdapter(Context context, int layoutId, List<CompanyMode> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyMode companyMode, int position) {
            holder.setText(R.id.title, companyMode.getText());
            if (selectCompanyMode != null) {
                if (selectCompanyMode.getId().equals(companyMode.getId())) {
                    holder.setImageResource(R.id.open_img, R.mipmap.select);
                } else {
                    // Resource 0 clears the image; recycled rows would otherwise keep a check
                    // drawn for an earlier item.
                    holder.setImageResource(R.id.open_img, 0);
                }
            } else {
                holder.setImageResource(R.id.open_img, 0);
            }
        }
    }

}
