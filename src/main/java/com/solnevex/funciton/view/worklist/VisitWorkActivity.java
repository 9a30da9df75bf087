/*
 * Shows visit work orders in two tabs of a ViewPager, each a VisitWorkFragment, with a search icon
 * that opens VisitWorkScanActivity and an add button that opens VisitWorkAddActivity. Both screens
 * are started with request code 10000, and a result code of 10000 from either makes every
 * VisitWorkFragment the fragment manager holds refresh. TITLES fixes the page count, and getItem
 * gives the first tab the argument "position" 1 and the second tab 0.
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
import com.solnevex.funciton.fragment.VisitWorkFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

@Route(path = "/visit_work/home")
public class VisitWorkActivity extends BaseFragmentActivity{
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.tabs)
    TabPageIndicator mTabs;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private VisitWorkFragment mMinePage;
    private VisitWorkFragment mAllPage;

    /**
     * Its length sets the tab count, and each index is both a tab title and a getItem position.
     */
    public final String[] TITLES = new String[]{"我的事项","全部"};

    @Override
    public void setRootView() {
        setContentView(R.layout.visit_work_home);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("走访工单");
        // iv_more becomes the visible search entry, handled in limitClick.
        mIvMore.setImageResource(R.mipmap.search_blue_click);
        mIvMore.setVisibility(View.VISIBLE);
        initTabStrip();
    }

    private void initTabStrip() {
        // Both fragments are created once and kept in fields for getItem.
        mMinePage = new VisitWorkFragment();
        mAllPage = new VisitWorkFragment();

        // FragmentPagerAdapter keeps its pages in the support fragment manager and calls getItem
        // only for a position it has not added yet.
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.black));
    }

    @OnClick({R.id.back,R.id.iv_more,R.id.ll_add})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.iv_more) {
            Intent intent = new Intent(this, VisitWorkScanActivity.class);
            // The scan screen and the add screen below share request code 10000, so their results
            // are handled alike.
            startActivityForResult(intent, 10000);
        } else if (id == R.id.ll_add) {
            Intent intent = new Intent(this, VisitWorkAddActivity.class);
            startActivityForResult(intent, 10000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10000 from either screen refreshes both tabs, not only the one on display.
        // They are the pager's own pages: a recreated activity gets them back from the fragment
        // manager, and mMinePage and mAllPage are then new fragments that were never added.
        if (requestCode == 10000 && resultCode == 10000) {
            // instanceof is false for null, so any null entry in the returned list is skipped,
            // along with fragments of other types.
            for (Fragment page : getSupportFragmentManager().getFragments()) {
                if (page instanceof VisitWorkFragment) {
                    ((VisitWorkFragment) page).onRefresh();
                }
            }
        }
    }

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
            VisitWorkFragment page = null;
            Bundle args = new Bundle();
            // Tab 0 takes mMinePage with "position" 1; any other index takes mAllPage with
            // "position" 0.
            if (position == 0) {
                page = mMinePage;
                args.putInt("position",1);
            } else {
                page = mAllPage;
                args.putInt("position",0);
            }
            // Arguments are set each time getItem runs, which is just before the pager adds that
            // page.
            page.setArguments(args);
            return page;
        }
    }
}
