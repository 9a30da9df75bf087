/*
 * Lists the casual photo reports and sends each one to its next step by state. getAll() fetches
 * the full list from the park server and replaces mPhotos, which the adapter shows through an
 * EmptyWrapper that falls back to a no-data view. A report in state 1 opens the review screen
 * through ARouter, and one in state 2 opens ReadilyPhotoHandleActivity; both use request code 1.
 * Other states only show a toast. When a child finishes with result 10000, the list is fetched
 * again.
 */
package com.solnevex.funciton.view.repairphoto;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.repairphoto.ReadilyPhoto;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.RoutePath;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 即拍即办: the casual photo reports. One awaiting review opens the review (预审), a reviewed one
 * opens the handling; either reloads the list when it returns 10000.
 */
@Route(path = RoutePath.ROUTE_READILY_PHOTO)
public class ReadilyPhotoActivity extends BaseActivity {
    /**
     * Indexed by a report's state: 1 待审阅, 2 待处理, 3 已处理; index 0 is blank.
     */
    static final String[] STATES = {"", "待审阅", "待处理", "已处理"};

    RecyclerView mList;
    private final List<ReadilyPhoto> mPhotos = new ArrayList<>();
    /**
     * Kept so getAll can notify through the wrapper, which chooses between rows and the empty
     * view.
     */
    private EmptyWrapper<ReadilyPhoto> mEmptyWrapper;

    @Override
    public void setRootView() {
        setContentView(R.layout.rp_readily_photo_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("即拍即办");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mList = findViewById(R.id.swipe_target);
        mList.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<ReadilyPhoto> adapter = new CommonAdapter<ReadilyPhoto>(this, R.layout.rp_readily_photo_list_item, mPhotos) {
            @Override
            protected void convert(ViewHolder holder, ReadilyPhoto photo, int position) {
                holder.setText(R.id.text, photo.getContent());
                holder.setText(R.id.location, photo.getLocation());
                // The state number indexes STATES directly; for example, state 2 shows 待处理.
                holder.setText(R.id.state, STATES[photo.getStates()]);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ReadilyPhoto photo = mPhotos.get(position);
                if (photo.getStates() == 1) {
                    // navigation with a request code starts the review for a result, so its 10000
                    // reaches onActivityResult.
                    ARouter.getInstance().build(RoutePath.ROUTE_READILY_PHOTO_REVIEW).withString("id", photo.getId())
                            .navigation(ReadilyPhotoActivity.this, 1);
                } else if (photo.getStates() == 2) {
                    startActivityForResult(new Intent(ReadilyPhotoActivity.this, ReadilyPhotoHandleActivity.class)
                            .putExtra("id", photo.getId()), 1);
                } else {
                    // Reports in any state other than 1 or 2 open nothing.
                    ToastUtils.toast("已处理");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The wrapper, not the inner adapter, is set on the list, so the empty view appears when
        // mPhotos is empty.
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(R.string.no_data1);
        mEmptyWrapper.setEmptyView(emptyView);
        mList.setAdapter(mEmptyWrapper);
        getAll();
    }

    private void getAll() {
        // No parameters and no paging: each call reloads the whole list.
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/CasualPicture/GetList"), new HashMap<String, String>(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mPhotos.clear();
                // Replaced rather than appended, so reloading after a return does not duplicate
                // rows.
                mPhotos.addAll(JSONObject.parseArray(result.getRepData(), ReadilyPhoto.class));
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10000 reloads, whatever the request code; backing out of a child leaves the
        // list as it was.
        if (resultCode == 10000) {
            getAll();
        }
    }
}
