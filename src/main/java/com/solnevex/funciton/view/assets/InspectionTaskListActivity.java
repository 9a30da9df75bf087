/*
 * Base screen whose subclasses supply only the title, the endpoint path and the clock flag.
 * Loading, row binding and navigation are all shared. initData builds the list and calls load(),
 * which replaces the rows with the server's reply. A row tap starts the detail screen for a
 * result.
 */
package com.solnevex.funciton.view.assets;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnevex.funciton.bean.assets.ParkTaskAssetsResp;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A list of inspection task assets; a row opens InspectionAssetsDetailActivity, and an inspection
 * submitted there (result 10000) reloads the list.
 */
public abstract class InspectionTaskListActivity extends BaseFragmentActivity {
    private final List<ParkTaskAssetsResp> mItems = new ArrayList<>();
    private CommonAdapter<ParkTaskAssetsResp> mAdapter;

    /**
     * Text for the title bar, set once in initData.
     */
    protected abstract String getTitleText();

    /** The gateway path of the list. */
    protected abstract String getPath();

    /** Whether a row opens the asset for clock-in (submitting the inspection). */
    protected abstract boolean isClock();

    @Override
    public void setRootView() {
        setContentView(R.layout.inspection_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText(getTitleText());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recycler = findViewById(R.id.rv_item);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<ParkTaskAssetsResp>(this, R.layout.inspection_list_item, mItems) {
            @Override
            protected void convert(ViewHolder holder, ParkTaskAssetsResp item, int position) {
                // A task may have no asset attached; the name is then left blank instead of
                // failing.
                holder.setText(R.id.tv_name, item.getAssetsRecordResp() != null ? item.getAssetsRecordResp().getAssetsName() : "");
                holder.setText(R.id.tv_desc, item.getPlanName());
                holder.setText(R.id.tv_time, "截止时间：" + item.getEndTime());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ParkTaskAssetsResp item = mItems.get(position);
                Intent intent = new Intent(InspectionTaskListActivity.this, InspectionAssetsDetailActivity.class);
                // The whole task goes into the extra, so ParkTaskAssetsResp has to be Serializable
                // or Parcelable for this putExtra overload to accept it.
                intent.putExtra("item", item);
                intent.putExtra("planId", item.getPlanId());
                // Passes the subclass's flag on; besides the title and the path, it is the only
                // thing that differs between screens.
                intent.putExtra("isClock", isClock());
                startActivityForResult(intent, 10000);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycler.setAdapter(mAdapter);
        load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10000. A back press or any other result leaves the list as it is.
        if (requestCode == 10000 && resultCode == 10000) {
            load();
        }
    }

    /**
     * Posts an empty body to the subclass's path and replaces the rows with the reply, so repeated
     * loads never stack duplicates. The empty text is toggled to match the new list.
     */
    private void load() {
        NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayParkUrl(this, getPath()), new HashMap<String, Object>(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mItems.clear();
                mItems.addAll(ZLJson.list(result.getRepData(), ParkTaskAssetsResp.class));
                mAdapter.notifyDataSetChanged();
                findViewById(R.id.tv_empty).setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, true);
    }
}
