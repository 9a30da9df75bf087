/*
 * Team-visit screen with a ViewPager of five tabs, each showing a TeamVisitorMainFragment taken
 * from mList, with tab titles from TITLES. The activity registers with EventBus in initData and
 * unregisters in onDestroy. On a MessageEvent with code 10000, every fragment is reset to page 1
 * and reloaded through getAll, passing the event's string or "". The calendar icon in the title
 * bar opens TeamVisitCalendarActivity.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.park.function.R;
import com.solnevex.funciton.fragment.TeamVisitorMainFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/team_visit/home")
public class TeamVisitActivity extends BaseFragmentActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    /**
     * getCount uses this array's length, so mList must hold one fragment per title. Both hold five
     * entries.
     */
    public final String[] TITLES = {"全部", "待确认", "已确认", "未通过", "已完成"};

    /**
     * Fragments are built once here and handed out by the pager, so the event handler reaches the
     * same instances the tabs display.
     */
    public final List<TeamVisitorMainFragment> mList = new ArrayList<TeamVisitorMainFragment>();


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_team_visit);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("团队来访");
        mIvMore.setImageResource(R.mipmap.icon_calendar);
        mIvMore.setVisibility(View.VISIBLE);

        initTabStrip();

        // The check prevents a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    private void initTabStrip() {
        // mList is filled after the adapter is set; getItem reads mList by position, so it must be
        // full before the pager first asks for a page.
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.black));

        mList.add(new TeamVisitorMainFragment());
        mList.add(new TeamVisitorMainFragment());
        mList.add(new TeamVisitorMainFragment());
        mList.add(new TeamVisitorMainFragment());
        mList.add(new TeamVisitorMainFragment());

    }

    @OnClick({R.id.back, R.id.iv_more})
    @Override
    public void limitClick(View view) {
        // The base handling runs for every click before the switch picks the action.
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
            case R.id.iv_more:
                Intent mIntent = new Intent(this, TeamVisitCalendarActivity.class);
                startActivity(mIntent);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {

        // Only code 10000 triggers a reload; any other code is ignored.
        if (messageEvent.getCode() == 10000) {
            ZLLogger.debug("正常");

            for (TeamVisitorMainFragment fragment : mList) {
                // The page is reset to 1 before getAll, so each fragment reloads from its first
                // page.
                fragment.currentPage = 1;
                // A null or empty event string becomes "", so getAll always receives a non-null
                // string.
                if (StringUtils.isNotEmpty(messageEvent.getMsgString())) {

                    fragment.getAll(false, messageEvent.getMsgString());
                } else {
                    fragment.getAll(false, "");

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
            // Valid for positions 0 to 4 only, matching getCount.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {

            // The pre-built fragment is returned rather than a new one. Its arguments record the
            // tab index, for example position 2 for "已确认".
            TeamVisitorMainFragment fragment = mList.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
