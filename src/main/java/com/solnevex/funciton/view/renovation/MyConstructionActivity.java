/*
 * Shows a tabbed list screen titled 施工出入证, with a button that opens AddConstructionActivity.
 * initData sets the header text, builds the five-tab pager and then styles the tab strip. Clicks
 * on back and more reach limitClick. Each tab is a MyItemRenovationFrament. The nested adapter
 * gives it an arguments bundle with 1 under the audit_stconstruction_typeatus key and an
 * audit_status code chosen from the tab's title.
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
 * ARouter registers the activity under this path, so it can be opened by path instead of by class.
 */
@Route(path = "/my_construction/home")
public class MyConstructionActivity extends BaseFragmentActivity {

    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Pairs of tab title and fragment, in tab order. The adapter reads titles, count and fragments
     * from this list, so the list must be filled before the adapter is set.
     */
    private List<ViewFragmentBase> fragmentList;
    private ManagerPagerAdapter managerPagerAdapter;
    private Decoration decoration;

    @Override
    public void setRootView() {
        // MyRenovationActivity uses this same layout.
        setContentView(R.layout.activity_my_renovation);
    }

    @Override
    protected void initData() {
        more.setText("新增");
        mTitle.setText("施工出入证");
        // Builds the pager and links it to the strip before the strip's mode and colors are set.
        bindViewPage();
        initTabStrip();
    }


    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        // The base class handler runs first, and then the view id picks the action. Ids other than
        // back and more do nothing here.
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            Intent in = new Intent(this, AddConstructionActivity.class);
            startActivity(in);
        }
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.light_black));
    }

    private void bindViewPage() {
        // The five titles also serve as the switch keys in getItem. Renaming a tab here means
        // changing the matching case there.
        fragmentList = new ArrayList<>();
        fragmentList.add(new ViewFragmentBase("待审核", new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("已审核", new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("已发放", new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("未通过", new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("已回收", new MyItemRenovationFrament()));
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(managerPagerAdapter);
        // The adapter is set before the strip is attached, so the pager already has its pages when
        // they are linked.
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
            // Returns the fragment instance stored in the list rather than a new one.
            // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment
            // yet for this position.
            ViewPagerFragment frm = fragmentList.get(position).getBaseFragment();
            Bundle bundle = new Bundle();
            // Always 1 on this screen; MyRenovationActivity puts 0 under the same key.
            bundle.putInt("audit_stconstruction_typeatus", 1);
            // The codes do not follow tab order. Position 2 has the title 已发放 and gets
            // audit_status 3, while position 3, 未通过, gets 2. A title outside these five cases
            // leaves audit_status unset.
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
