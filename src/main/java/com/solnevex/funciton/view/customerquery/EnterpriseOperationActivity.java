/*
 * Shows enterprise operation data for a node chosen from a building tree, across three time-range
 * tabs. getData loads the tree and puts a synthetic "全部" entry with id 0 ahead of the returned
 * items. It then hands the combined list to EnterpriseOperationModel along with a layout and
 * builds one fragment per entry of TITLES. Each fragment gets the selected entry's id and parent
 * id before the pager shows it. setModelBean stores a new selection and posts a message, and the
 * handler then pushes that selection to every fragment and refreshes each one.
 */
package com.solnevex.funciton.view.customerquery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.ModelBean;
import com.solnevex.funciton.fragment.EnterpriseOperationFragment;
import com.solnevex.funciton.model.EnterpriseOperationModel;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ZLDialog;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter resolves this path to this activity.
 */
@Route(path = "/enterprise_operation/home")
public class EnterpriseOperationActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    List<ModelBean> mModelList = new ArrayList<>();
    /**
     * Tab labels in pager order. Each fragment's "type" argument is its index in this array.
     */
    public final String[] TITLES = {"近一周", "近一月", "近三月"};
    /**
     * Filled by initTabStrip with one fragment per title. Both the handler and the pager adapter
     * read it.
     */
    public volatile List<EnterpriseOperationFragment> mList = new ArrayList<>();

    volatile ModelBean mModelBean;

    /**
     * A Handler built with no looper binds to the looper of the thread that creates it. As an
     * activity field it is created on the main thread, so handleMessage runs there. Before
     * initTabStrip runs, mList is empty and the loop does nothing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            for (EnterpriseOperationFragment f : mList) {
                if (f != null) {
                    // The third argument is always passed empty here.
                    f.onRefreshID(mModelBean.getId() + "", mModelBean.getParentId() + "", "");
                    f.onRefresh();
                }
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.enterprise_operation);
    }

    @Override
    protected void initData() {
        // Left blank until the building tree loads, when onSuccess sets it to the "全部" entry's
        // text.
        title.setText("");
        findViewById(R.id.top_view).setVisibility(View.GONE);
        mIvMore.setImageResource(R.mipmap.scan_1);
        // Stays hidden until the building tree returns at least one entry.
        mIvMore.setVisibility(View.GONE);
        getData();
    }

    public void setModelBean(ModelBean modelBean) {
        mModelBean = modelBean;
        // Sending through the handler moves the fragment updates onto the main thread, whichever
        // thread calls setModelBean.
        mHandler.sendEmptyMessage(0);
    }

    public void getData() {
        // The request sends an empty parameter map.
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_base_buildings/GetBuildingsTree");
        Map<String, String> reqParams = new HashMap<>();
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<ModelBean> mItems = JSONObject.parseArray(result.getRepData(), ModelBean.class);

                if (mItems != null && mItems.size() > 0) {
                    mIvMore.setVisibility(View.VISIBLE);
                    // The synthetic entry becomes both the initial selection and the first item of
                    // mModelList.
                    mModelBean = new ModelBean();
                    mModelBean.setClick(true);
                    mModelBean.setId(0);
                    mModelBean.setParentId("0");
                    mModelBean.setText("全部");
                    mModelList.add(mModelBean);

                    TextView mTitle = (TextView) findViewById(R.id.title);
                    mTitle.setText(mModelBean.getText());
                    mModelList.addAll(mItems);

                    new EnterpriseOperationModel(EnterpriseOperationActivity.this,
                            (LinearLayout) findViewById(R.id.enterprise_operation_lin), mModelBean.getId(), mModelList);
                    initTabStrip();
                } else {
                    // With no entries, the tabs are never built and only a tip dialog appears.
                    ZLDialog zlDialog = new ZLDialog(EnterpriseOperationActivity.this);
                    zlDialog.builderTipDialog(true);
                    zlDialog.setTitle(EnterpriseOperationActivity.this.getString(R.string.no_data1));
                    zlDialog.show();
                }

            }
        }, true);
    }

    private void initTabStrip() {
        for (String title : TITLES) {
            EnterpriseOperationFragment f = new EnterpriseOperationFragment();
            // Each fragment starts with the current selection's ids, so it has them before its
            // first load.
            f.onRefreshID(mModelBean.getId() + "", mModelBean.getParentId() + "", "");
            mList.add(f);
        }

        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);

        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray_c7));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.black));
    }

    @OnClick({R.id.back, R.id.iv_more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.iv_more) {
            Intent mIntent = new Intent(this, EnterpriseOperationScanActivity.class);
            mIntent.putExtra("buildingId", "");
            mIntent.putExtra("projectId", "");
            // Request code 10000. buildingId and projectId are sent empty.
            startActivityForResult(mIntent, 10000);
        }
    }


    private class TagPagerAdapter extends FragmentPagerAdapter {

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position runs from 0 to 2, matching TITLES.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment made in initTabStrip instead of a new one. FragmentPagerAdapter
            // calls getItem only for a position whose fragment it has not yet added.
            EnterpriseOperationFragment f = mList.get(position);

            Bundle b = new Bundle();
            b.putInt("type", position);
            f.setArguments(b);
            return f;
        }
    }
}
