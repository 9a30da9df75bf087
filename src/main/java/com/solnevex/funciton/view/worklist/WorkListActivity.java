/*
 * Work order home screen: a ViewPager of three WorkListFragment tabs under a tab indicator, plus
 * back and add buttons. initData builds the pager adapter and connects the indicator to the pager,
 * then sets its layout mode and its normal and selected text colors. Each tab's fragment gets an
 * int argument under the key "position", chosen from the tab's title. The add button opens
 * SelectRepairListActivity for a result.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.park.function.R;
import com.solnevex.funciton.fragment.WorkListFragment;
import com.solnevex.funciton.view.repairphoto.SelectRepairListActivity;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * @Description 工单列表首页
 */
@Route(path = "/work_list/home")
public class WorkListActivity extends BaseFragmentActivity {

    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.add)
    TextView add;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_work_list_home);
    }

    @Override
    protected void initData() {
        super.initData();
        initTabStrip();
    }

    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        // Gray is used for unselected tab titles and black for the selected one.
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    @OnClick({R.id.back, R.id.add})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.add) {
            Intent intent = new Intent(WorkListActivity.this, SelectRepairListActivity.class);
            // Both the state extra and the request code are 11, and the code is what identifies
            // this result when it comes back.
            intent.putExtra("state", 11);
            startActivityForResult(intent, 11);
        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {

        /**
         * The titles also serve as keys in getItem, so changing one string without changing
         * getItem leaves that tab's value at -1.
         */
        private final String[] TITLES = {"待办工单", "已办工单", "我发起的"};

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

            // Stays -1 only when the title matches none of the branches below.
            int states = -1;

            // Example: position 0 has the first title, which gives 2; the second gives 3 and the
            // third gives 1, so the fragment argument named "position" is not the tab index.
            if (TITLES[position].equals("待办工单")) {
                states = 2;
            } else if (TITLES[position].equals("已办工单")) {
                states = 3;
            } else if (TITLES[position].equals("我发起的")) {
                states = 1;
            }

            // FragmentPagerAdapter calls getItem only when it has no fragment for that position,
            // so a new instance is created on each call.
            WorkListFragment page = new WorkListFragment();
            Bundle args = new Bundle();
            args.putInt("position", states);
            page.setArguments(args);
            return page;
        }
    }

}
