/*
 * Shows one inspected asset in two tabs and lets the user submit the inspection result when the
 * visit is clocked in. initData reads the asset, plan id and clock flag from the launching intent
 * and fills the shared list of maintenance items. It then creates the two page fragments and only
 * after that wires the pager, because the adapter passes the asset, the list and the flags to the
 * fragments. On submit, the screen posts the asset id with the item list. On success it announces
 * completion over EventBus, sets a result code and closes.
 */
package com.solnevex.funciton.view.assets;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.assets.AssetsCustomArray;
import com.solnevex.funciton.bean.assets.ParkTaskAssetsResp;
import com.solnevex.funciton.fragment.InspectionAssetsInfoFragment;
import com.solnevex.funciton.fragment.InspectionAssetsResultFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/inspection_assets_detail/main")
public class InspectionAssetsDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * Asset record passed in under the "item" extra. It decides where the items come from,
     * supplies the submit id and goes into every fragment's arguments.
     */
    private ParkTaskAssetsResp mResp;
    private String planId;
    /**
     * Defaults to false when the extra is absent, and false hides the submit bar.
     */
    private boolean isClock;
    /**
     * Maintenance items shown on this screen and submitted from it. The list is filled once in
     * initData and sent unchanged by updateParkTaskAssets.
     */
    private List<AssetsCustomArray> mAssetsCustomArrays = new ArrayList<>();
    /**
     * One fragment per tab, in the same order as TITLES.
     */
    List<ViewPagerFragment> mFragments = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.inspection_assets_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        mResp = (ParkTaskAssetsResp) getIntent().getSerializableExtra("item");
        planId = getIntent().getStringExtra("planId");
        isClock = getIntent().getBooleanExtra("isClock", false);
        if (!isClock) {
            findViewById(R.id.ll_submit).setVisibility(View.GONE);
        }
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);
        // With an empty getPicUserId, items come from the asset type's maintain array, but only if
        // the record, the type and the array are all non-empty. Otherwise the response's own
        // maintainArray is used. For example, no pic user and no asset type leaves the list empty.
        if (StringUtils.isEmpty(mResp.getPicUserId())) {
            if (StringUtils.isNotEmpty(mResp.getAssetsRecordResp())&&
                    StringUtils.isNotEmpty(mResp.getAssetsRecordResp().getAssetsType())&&
                    StringUtils.isNotEmpty(mResp.getAssetsRecordResp().getAssetsType().getMaintainArray())) {
                List<AssetsCustomArray> array = mResp.getAssetsRecordResp().getAssetsType().getMaintainArray();
                mAssetsCustomArrays.addAll(array);
            }
        } else {
            mAssetsCustomArrays.addAll(mResp.getMaintainArray());
        }
        // Order matters: position 0 is the result fragment and position 1 the info fragment,
        // matching the tab titles.
        mFragments.add(new InspectionAssetsResultFragment());
        mFragments.add(new InspectionAssetsInfoFragment());
        // Runs last, because getItem reads mResp, the item list and mFragments.
        initTabStrip();
    }

    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.black));
    }

    @OnClick({R.id.back, R.id.ll_filter, R.id.ll_submit})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_submit) {
            updateParkTaskAssets();
        }
    }

    public void updateParkTaskAssets() {
        String setUrl = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkTaskAssets/updateParkTaskAssets");
        Map<String, Object> params = new HashMap<>();
        params.put("id", mResp.getId());
        // fastjson's toJSON turns the list into a JSON array structure, so the body carries the
        // items as nested objects rather than as a string.
        params.put("maintainArray", JSON.toJSON(mAssetsCustomArrays)); 
        NetHelper2.reqPostJson(this, setUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("巡检完成");
                // The event and the 10000 result code go out before finish, so bus subscribers and
                // a caller waiting for a result both learn of the completion.
                EventBus.getDefault().post(new MessageEvent(10000));
                mActivity.setResult(10000);
                mActivity.finish();
            }
        }, true);
    }

    /**
     * The page count comes from TITLES, so TITLES and mFragments must stay the same length, or
     * getItem fails on a missing index.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = {"巡检项目", "资产详情"};

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {//获得标题栏显示值
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each time the pager asks for a page, a fresh bundle is built from the current fields
            // and attached to the stored fragment.
            ViewPagerFragment f = mFragments.get(position);
            Bundle b = new Bundle();
            b.putSerializable("item", mResp);
            b.putSerializable("mAssetsCustomArrays", (Serializable) mAssetsCustomArrays);
            b.putString("planId", planId);
            b.putBoolean("isClock", isClock);
            f.setArguments(b);
            return f;
        }
    }
}
