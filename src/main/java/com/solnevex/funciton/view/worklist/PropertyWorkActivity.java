/*
 * Home screen for property repair work orders, reached through its router path. Its two tabs, in
 * progress and finished, come from TITLES, and the pager adapter makes a PropertyWorkFragment for
 * each with the state in its "position" argument. mInProgressPage is the shared handle on the
 * first tab's page: it is set from restored fragments or by getItem, then used to reload that list
 * when a scan returns. setTitle puts a count on the first tab label.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.park.function.R;
import com.solnevex.funciton.fragment.PropertyWorkFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

@Route(path = "/property_work/home")
public class PropertyWorkActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tabs)
    TabPageIndicator mTabs;

    private PropertyWorkFragment mInProgressPage;

    /**
     * The array is final but its entries are not: setTitle rewrites the first one and getPageTitle
     * reads it each time, so the tab text follows the latest count.
     */
    public final String[] TITLES = new String[]{"处理中", "已完成"};

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_property_work_home);
    }

    @Override
    protected void initData() {
        super.initData();

        mTitle.setText("物业报修工单");
        mIvMore.setImageResource(R.mipmap.scan_1);
        mIvMore.setVisibility(View.VISIBLE);
        initTabStrip();
    }

    /**
     * Shows the count on the first tab, such as "处理中(3)"; zero gives back the plain label.
     */
    @Override
    public void setTitle(int num ){
        if (0 != num){
            TITLES[0] = "处理中(" + num + ")";
        } else {
            TITLES[0] = "处理中";
        }
        // The indicator rereads the titles only when told, so this call makes the new label show.
        mTabs.notifyDataSetChanged();
    }

    private void initTabStrip() {
        // A recreated activity gets its pages back from the fragment manager without getItem, so
        // mInProgressPage is then the restored in-progress page.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            // A page whose state argument is 0 is the in-progress list.
            if (page instanceof PropertyWorkFragment && page.getArguments().getInt("position") == 0) mInProgressPage = (PropertyWorkFragment) page;
        }
        TagPagerAdapter tagPagerAdapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(tagPagerAdapter);

        mTabs.setViewPager(mViewPager);
        // 设置等间距模式
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.black));

    }

    @Override
    @OnClick({R.id.back, R.id.iv_more})
    public void limitClick(View view) {
        super.limitClick(view);

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.iv_more:

                //扫描二维码
                Intent intent = new Intent(this, PropertyWorkScanActivity.class);
                // Request code 10000 must match the check in onActivityResult.
                startActivityForResult(intent, 10000);
                break;
        }
    }

    /*
     * 接受返回处理
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 10000, so the scan screen has to finish with result code 10000;
        // RESULT_OK, which is -1, leaves the list as it was.
        if (requestCode == 10000 && resultCode == 10000) {
            mInProgressPage.onRefresh();
        }
    }

    /**
     * FragmentPagerAdapter keeps the pages it makes in the fragment manager and calls getItem only
     * for a position that has no page yet.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The state comes from the title text: "处理中" gives 0 and "已完成" gives 1, and any other
            // text keeps -1.
            int states = -1;
            if (TITLES[position].equals("处理中"))
                states = 0;
            else if (TITLES[position].equals("已完成"))
                states = 1;

            // mInProgressPage keeps the in-progress page, the one a refresh reloads.
            PropertyWorkFragment page = new PropertyWorkFragment();
            Bundle args = new Bundle();
            args.putInt("position", states);    // 状态
            page.setArguments(args);
            if (position == 0)
                mInProgressPage = page;

            return page;
        }
    }
}
