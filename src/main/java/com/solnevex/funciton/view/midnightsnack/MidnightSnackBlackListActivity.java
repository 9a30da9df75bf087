/*
 * Shows three tabs, each backed by a MidnightSnackFragment, in a ViewPager with a TabPageIndicator
 * above it. initTabStrip builds the tab list and one fragment per entry, so both lists have the
 * same size and share positions. The adapter reads each tab title from mList and passes that
 * entry's ID to its fragment as the "position" argument. The adapter is set on the pager before
 * the indicator is attached.
 */
package com.solnevex.funciton.view.midnightsnack;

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

import com.solnevex.park.function.R;
import com.solnevex.funciton.fragment.MidnightSnackFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.EnumBean;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MidnightSnackBlackListActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Tab entries in display order; entry i pairs with fragment i and with pager page i.
     */
    List<EnumBean> mList = new ArrayList<>();


    private TagPagerAdapter adapter;
    private List<MidnightSnackFragment> mFragments = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_black_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("黑名单配置");
        findViewById(R.id.view_line).setVisibility(View.GONE);
        initTabStrip();
    }

    private void initTabStrip() {
        // The IDs "-1", "1" and "2" are what each fragment receives under the key "position"; "-1"
        // belongs to the all tab.
        mList.add(new EnumBean("-1", "全部"));
        mList.add(new EnumBean("1", "正常"));
        mList.add(new EnumBean("2", "黑名单"));
        for (int i = 0; i < mList.size(); i++) {
            // One fragment per tab, so the getItem lookup by position always finds an entry.
            mFragments.add(new MidnightSnackFragment());
        }
        adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The adapter is set first, so the pager already has its pages and titles when the
        // indicator is attached to it.
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {
        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mList.get(position).getText();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the prebuilt fragment instead of making a new one, and sets its arguments
            // here, before the FragmentManager adds it, so it receives its tab's ID.
            MidnightSnackFragment fragment = mFragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("position", mList.get(position).getId());
            fragment.setArguments(bundle);
            return fragment;
        }
    }


}
