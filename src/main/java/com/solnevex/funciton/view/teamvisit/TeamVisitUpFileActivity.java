/*
 * Hosts two pages, photos and files, for uploading materials of one team visit. initData sets the
 * title, builds the ViewPager with TagPagerAdapter, links it to the TabPageIndicator and reads the
 * TeamVisitorItem from the intent. The adapter creates each page's fragment on demand, hands it
 * that TeamVisitorItem through its arguments and stores the instance in mImageFragment or
 * mFileFragment. Activity results are forwarded to the photo fragment.
 */
package com.solnevex.funciton.view.teamvisit;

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

import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.funciton.fragment.TeamVisitorUpFileFragment;
import com.solnevex.funciton.fragment.TeamVisitorUpImageFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

public class TeamVisitUpFileActivity extends BaseFragmentActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Points to the last photo-page fragment built; getItem overwrites it and onActivityResult
     * forwards results to it.
     */
    private TeamVisitorUpImageFragment mImageFragment;
    private TeamVisitorUpFileFragment mFileFragment;
    private TeamVisitorItem mTeamVisitorItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_team_visit_up_file);
    }

    private boolean isEdit;

    /**
     * Tab titles whose order fixes the pages: index 0 is the photo page, any other index is the
     * file page, and the length sets the page count.
     */
    public final String TITLES[] = {"照片", "文件"};

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("上传访问资料");
        initTabStrip();
        mTeamVisitorItem = (TeamVisitorItem) getIntent().getSerializableExtra(TeamVisitorItem.class.getSimpleName());
    }


    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        // Unselected tabs show gray text and the selected one black.
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.black));
        mImageFragment = new TeamVisitorUpImageFragment();
        mFileFragment = new TeamVisitorUpFileFragment();
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.iv_more})
    public void limitClick(View v) {
        super.limitClick(v);
        int i = v.getId();
        // Only back is acted on here; clicks on more and iv_more reach super.limitClick alone.
        if (i == R.id.back) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive at the activity, so they are passed on; here only the photo fragment
        // receives them.
        if (mImageFragment != null) {
            mImageFragment.onActivityResult(requestCode, resultCode, data);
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
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so the stored reference changes only when a page is first built.
            if (position == 0) {
                mImageFragment = new TeamVisitorUpImageFragment();
                Bundle bundle = new Bundle();
                // Each page gets the same item under the class-simple-name key, the same key used
                // in the intent.
                bundle.putSerializable(TeamVisitorItem.class.getSimpleName(), mTeamVisitorItem);
                mImageFragment.setArguments(bundle);
                return mImageFragment;
            } else {
                mFileFragment = new TeamVisitorUpFileFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(TeamVisitorItem.class.getSimpleName(),mTeamVisitorItem);
                mFileFragment.setArguments(bundle);
                return mFileFragment;
            }
        }
    }
}
