/*
 * Shows the server's result options as a list, marks the chosen one by colour and hands that
 * choice back. mChosen is the only state: the incoming extra seeds it, a row tap replaces it and
 * 确定 reads it. The list request is sent after the adapter is attached, so rows appear once the
 * reply comes in.
 */
package com.solnevex.funciton.view.assets;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the result of a repair from the server's list; 确定 returns it as "repairResult" with
 * RESULT_OK. The current choice may come in under the same extra.
 */
public class AssetsWorkRepairResultActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    private final List<String> mItems = new ArrayList<>();
    private CommonAdapter<String> mAdapter;
    /**
     * Null when the screen opens without a current result. An incoming value missing from the
     * server's list is still returned by 确定 unless another row is tapped.
     */
    private String mChosen;

    @Override
    public void setRootView() {
        setContentView(R.layout.assets_work_repair_result);
    }

    @Override
    protected void initData() {
        mTitle.setText("维修结果");
        mMore.setText("确定");
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        mChosen = getIntent().getStringExtra("repairResult");
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<String>(this, R.layout.assets_work_repair_result_item, mItems) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                // The chosen row is drawn blue and every other row black; both colours are set on
                // each bind because rows are recycled.
                holder.setText(R.id.tv_title, item);
                ((TextView) holder.getView(R.id.tv_title)).setTextColor(item.equals(mChosen) ? Color.parseColor("#1E88E5") : Color.BLACK);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap replaces the choice, and the full refresh recolours both the old and the
                // new row.
                mChosen = mItems.get(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvItem.setAdapter(mAdapter);
        NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayParkUrl(this, "/solnevex-assets/api/assetsWorkList/getRepairResultList"),
                new HashMap<String, Object>(), new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // Clears first so the list holds exactly the server's reply.
                        mItems.clear();
                        mItems.addAll(ZLJson.list(result.getRepData(), String.class));
                        mAdapter.notifyDataSetChanged();
                    }
                }, true);
    }

    @OnClick({R.id.more, R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            // Without a choice the screen stays open with a toast, so RESULT_OK never comes back
            // with an empty result.
            if (StringUtils.isEmpty(mChosen)) {
                ToastUtils.toast("请选择维修结果");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("repairResult", mChosen);
            // The add screen reads this under REQUEST_RESULT. Back finishes with no result, which
            // leaves the caller's old value in place.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
