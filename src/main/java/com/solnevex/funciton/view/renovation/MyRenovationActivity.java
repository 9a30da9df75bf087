/*
 * Shows a tabbed list screen titled 装修出入证, with a button that opens AddRenovationActivity. Its
 * setup matches MyConstructionActivity: same layout, same five tabs, same audit_status codes. The
 * only difference is that 0, not 1, goes under the audit_stconstruction_typeatus key. The
 * ViewPager gets a nested FragmentPagerAdapter that reads the shared fragmentList, and each tab
 * fragment gets its arguments when the adapter first creates that page.
 */
package com.solnevex.funciton.view.renovation;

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
import com.solnevex.funciton.bean.Decoration;
import com.solnevex.funciton.fragment.MyItemRenovationFrament;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers this activity under its own path, apart from the construction screen.
 */
@Route(path = "/my_renovation/home")
public class MyRenovationActivity extends BaseFragmentActivity {

    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * The adapter works only on this list. It gives the titles for getPageTitle, the count for
     * getCount and the instances for getItem, and it is filled in bindViewPage before the adapter
     * exists.
     */
    private List<ViewFragmentBase> fragmentList;
    private ManagerPagerAdapter managerPagerAdapter;
    private Decoration decoration;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_renovation);
    }

    @Override
    protected void initData() {
        // Header text is set here because the layout is shared with the construction screen.
        more.setText("新增");
        mTitle.setText("装修出入证");
        // The pager and its adapter must exist before initTabStrip styles the indicator they are
        // attached to.
        bindViewPage();
        initTabStrip();
    }


    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        // Runs the base class handler before the id checks. A view other than back or more passes
        // through with no further action.
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            // more opens the form for a new entry. The list does not reload in this class on
            // return.
            Intent in = new Intent(this, AddRenovationActivity.class);
            startActivity(in);
        }
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.light_black));
    }

    private void bindViewPage() {
        fragmentList = new ArrayList<>();
        // Five tabs in fixed order; the titles double as the keys that getItem switches on.
        fragmentList.add(new ViewFragmentBase("待审核", new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("已审核", new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("已发放", new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("未通过", new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("已回收", new MyItemRenovationFrament()));
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(managerPagerAdapter);
        // Links the strip to a pager that already has its adapter, so the strip can read the page
        // titles.
        mTabs.setViewPager(mViewpager);
    }

    private class ManagerPagerAdapter extends FragmentPagerAdapter {

        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentList.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the list's own instance. The fragment manager keeps the fragment after the
            // first call, so FragmentPagerAdapter does not ask again for the same position.
            ViewPagerFragment frm = fragmentList.get(position).getBaseFragment();
            Bundle bundle = new Bundle();
            // 0 here, where the construction screen puts 1. This is the one value that separates
            // the two screens' fragments.
            bundle.putInt("audit_stconstruction_typeatus", 0);
            // Position 0, 待审核, gets audit_status 0. Position 2, 已发放, gets 3 and position 3, 未通过,
            // gets 2, so the codes do not follow tab order. A title with no case leaves
            // audit_status unset.
            switch (fragmentList.get(position).getTitle()) {
                case "待审核":
                    bundle.putInt("audit_status", 0);
                    break;
                case "已审核":
                    bundle.putInt("audit_status", 1);
                    break;
                case "已发放":
                    bundle.putInt("audit_status", 3);
                    break;
                case "未通过":
                    bundle.putInt("audit_status", 2);
                    break;
                case "已回收":
                    bundle.putInt("audit_status", 4);
                    break;
            }
            frm.setArguments(bundle);
            return frm;
        }

    }

}
