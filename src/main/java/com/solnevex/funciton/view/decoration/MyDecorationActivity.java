/*
 * Shows the user's decoration inspection records as four swipeable tabs, each backed by a
 * MyDecorationFrament that receives a status value. initData sets the header text, fills
 * fragmentList, attaches the pager adapter and then styles the tab strip. The adapter reads
 * fragmentList for titles, page count and fragments, so the list must be filled before setAdapter.
 * The header's back button closes the screen and its more button opens AddDecorationActivity.
 */
package com.solnevex.funciton.view.decoration;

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
import com.solnevex.funciton.fragment.MyDecorationFrament;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的装修（我的装修列表）
 */
@Route(path = "/my_decoration/home")
public class MyDecorationActivity extends BaseFragmentActivity {


    /**
     * These fields are null until the view binding fills them, and null again after it is unbound.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    TextView more;

    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private ManagerPagerAdapter managerPagerAdapter;
    private List<ViewFragmentBase> fragmentList;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_decoration);
    }

    @Override
    protected void initData() {
        title.setText("我的装修巡检记录");
        more.setText("新增");
        bindViewPage();
        initTabStrip();
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        // Base handling runs first for every click, and then the view id picks the action; any
        // other id does nothing more here.
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }else if(v.getId() == R.id.more){
            startActivity(new Intent(this,AddDecorationActivity.class));
        }
    }

    /**
     * 初始化TabPageIndicator效果
     */
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.light_black));
    }

    private void bindViewPage() {
        // A new list is built on each call, and its order fixes tab positions 0 to 3, which the
        // switch in getItem relies on.
        fragmentList = new ArrayList<>();
        fragmentList.add(new ViewFragmentBase("全部", new MyDecorationFrament()));
        fragmentList.add(new ViewFragmentBase("正常", new MyDecorationFrament()));
        fragmentList.add(new ViewFragmentBase("待处理", new MyDecorationFrament()));
        fragmentList.add(new ViewFragmentBase("已处理", new MyDecorationFrament()));
        // The support fragment manager matches the v4 Fragment type that getItem returns.
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(managerPagerAdapter);
        mTabs.setViewPager(mViewpager);
    }


    /**
     * viewpage适配器
     */
    private class ManagerPagerAdapter extends FragmentPagerAdapter {
        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks only for positions 0 to getCount()-1, so the list lookup stays in
            // range.
            return fragmentList.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in bindViewPage rather than a new one, so its arguments
            // are replaced each time the pager asks for this position.
            ViewPagerFragment frm = fragmentList.get(position).getBaseFragment();
            Bundle bundle = new Bundle();
            //根据标题不同页面，增加不同的值
            switch (position) {
                case 0:
                    bundle.putString("status", "全部");
                    break;
                case 1:
                    bundle.putString("status", "正常");
                    break;
                case 2:
                    bundle.putString("status", "异常待处理");
                    break;
                case 3:
                    bundle.putString("status", "异常已处理");
                    break;
                // This is never reached with the four fixed pages; any later page would get no
                // status key, only a title.
                default:
                    break;
            }
            // The visible tab title is sent too, so the fragment gets both the filter value and
            // its label.
            bundle.putString("title",fragmentList.get(position).getTitle());
            frm.setArguments(bundle);
            return frm;
        }
    }


}
