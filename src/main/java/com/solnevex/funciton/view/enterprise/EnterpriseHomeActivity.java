/*
 * Runs the enterprise-visit home screen. It shows a title bar with a query button, three tab
 * headers with underlines and count badges, and a NoScrollViewPager holding the my-added, visited
 * and not-visited list fragments. initData attaches the pager and selects tab 0, and header clicks
 * go through limitClick into setRefreshTabView. The scan and add screens both start with request
 * code 10000, so onActivityResult refreshes whichever pages exist when either one returns. The
 * visited and not-visited badges are filled by a gateway POST that is sent from initData and again
 * from every onResume.
 */
package com.solnevex.funciton.view.enterprise;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.fragment.EnterpriseHaveVisitedFragment;
import com.solnevex.funciton.fragment.EnterpriseMyAddFragment;
import com.solnevex.funciton.fragment.EnterpriseNotVisitedFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.NoScrollViewPager;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业走访模块首页
 */
@Route(path = "/enterprise/home")
public class EnterpriseHomeActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;//主体内容viewpager

    @BindView(R.id.tv_have_visited_count)
    TextView mTvHaveVisitedCount;//已走访的数量
    @BindView(R.id.tv_not_visited_count)
    TextView mTvNotVisitedCount;//未走访的数量
    @BindView(R.id.line_my_add)
    View mLineMyAdd;//我添加的线条
    @BindView(R.id.line_have_visited)
    View mLineHaveVisited;//已走访的线条
    @BindView(R.id.line_not_visited)
    View mLineNotVisited;//未走访的线条


    private EnterpriseMyAddFragment mEnterpriseMyAddFragment;//我添加的
    private EnterpriseHaveVisitedFragment mEnterpriseHaveVisitedFragment;//已走访的
    private EnterpriseNotVisitedFragment mEnterpriseNotVisitedFragment;//未走访的
    /**
     * Both counts start at "0", so the first setRefreshTabCount hides both badges; in this class
     * they are only read, while the network reply writes the badges directly.
     */
    private String mHaveVisitedCount = "0";//已走访数量
    private String mNotVisitedCount = "0";//未走访数量



    @Override
    public void setRootView() {
        setContentView(R.layout.enterprise_home);
    }

    @Override
    protected void initData() {
        super.initData();
        //设置标题头部信息
        mTitle.setText("企业走访");
        mMore.setText("查询");
        //设置viewPager
        // A recreated activity gets its pages back from the fragment manager without getItem, so
        // the page fields are pointed at those.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof EnterpriseMyAddFragment) mEnterpriseMyAddFragment = (EnterpriseMyAddFragment) page;
            if (page instanceof EnterpriseHaveVisitedFragment) mEnterpriseHaveVisitedFragment = (EnterpriseHaveVisitedFragment) page;
            if (page instanceof EnterpriseNotVisitedFragment) mEnterpriseNotVisitedFragment = (EnterpriseNotVisitedFragment) page;
        }
        // The adapter holds no fragments itself; getItem reads and fills the three activity
        // fields, so the fields reattached by the loop above are reused rather than replaced.
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        //设置统计
        setRefreshTabCount();
        //设置视图
        setRefreshTabView(0);
        // Both badges are hidden here again, so they stay hidden until the count request's reply
        // decides what to show.
        mTvHaveVisitedCount.setVisibility(View.GONE);
        mTvNotVisitedCount.setVisibility(View.GONE);
        getVisitCompanyAmount();//获取走访总数量
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array's order fixes the page positions: 0 is my-added, 1 is visited and 2 is
         * not-visited, matching the indexes that limitClick passes to setRefreshTabView.
         */
        private final String[] TITLES = {"我添加的", "已走访", "未走访"};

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

        /**
         * Each page's fragment is created the first time it is requested and is kept in an
         * activity field. Until getItem runs for a page, or initData finds it restored, that
         * field stays null, which is why onActivityResult checks each one before refreshing. Any
         * position other than 0 or 1 returns the not-visited page.
         */
        @Override
        public Fragment getItem(int position) {
            ViewPagerFragment frag = null;
            if (position == 0) {
                if (mEnterpriseMyAddFragment == null) {
                    mEnterpriseMyAddFragment = new EnterpriseMyAddFragment();
                }
                frag = mEnterpriseMyAddFragment;
            } else if (position == 1) {
                if (mEnterpriseHaveVisitedFragment == null) {
                    mEnterpriseHaveVisitedFragment = new EnterpriseHaveVisitedFragment();
                }
                frag = mEnterpriseHaveVisitedFragment;
            } else {
                if (mEnterpriseNotVisitedFragment == null) {
                    mEnterpriseNotVisitedFragment = new EnterpriseNotVisitedFragment();
                }
                frag = mEnterpriseNotVisitedFragment;
            }
            return frag;
        }
    }

    /**
     * Query and add both use request code 10000, which onActivityResult handles as one case; the
     * three tab headers select pages 0, 1 and 2.
     */
    @OnClick({R.id.back, R.id.more, R.id.ll_add, R.id.rl_my_add, R.id.rl_have_visited, R.id.rl_not_visited})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {//返回
            finish();
        } else if (id == R.id.more) {//查询
            Intent mIntent = new Intent(this, EnterpriseScanActivity.class);
            startActivityForResult(mIntent, 10000);
        } else if (id == R.id.ll_add) {//添加走访人员
            Intent mIntent2 = new Intent(this, EnterpriseAddItemActivity.class);
            startActivityForResult(mIntent2, 10000);
        } else if (id == R.id.rl_my_add) {//我添加的
            setRefreshTabView(0);
        } else if (id == R.id.rl_have_visited) {//已走访的
            setRefreshTabView(1);
        } else if (id == R.id.rl_not_visited) {//未走访的
            setRefreshTabView(2);
        }
    }

    /**
     * 设置选择页面
     *
     * @param index
     */
    private void setRefreshTabView(int index) {
        //初始化视图
        mLineMyAdd.setVisibility(View.INVISIBLE);
        // All three underlines are cleared first so that at most one is visible afterwards.
        mLineHaveVisited.setVisibility(View.INVISIBLE);
        mLineNotVisited.setVisibility(View.INVISIBLE);
        //显示动态视图
        switch (index) {
            case 0:
                mLineMyAdd.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLineHaveVisited.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLineNotVisited.setVisibility(View.VISIBLE);
                break;
        }
        mViewPager.setCurrentItem(index);
    }

    /**
     * 更新标签统计数量
     */
    private void setRefreshTabCount() {
        //已走访的数量
        if (mHaveVisitedCount.equals("0")) {
            // Only a count of exactly "0" hides its badge; any other text is shown unchanged, and
            // the text is set in both branches.
            mTvHaveVisitedCount.setVisibility(View.GONE);
            mTvHaveVisitedCount.setText(mHaveVisitedCount);
        } else {
            mTvHaveVisitedCount.setVisibility(View.VISIBLE);
            mTvHaveVisitedCount.setText(mHaveVisitedCount);
        }
        //未走访的数量
        if (mNotVisitedCount.equals("0")) {
            mTvNotVisitedCount.setVisibility(View.GONE);
            mTvNotVisitedCount.setText(mNotVisitedCount);
        } else {
            mTvNotVisitedCount.setVisibility(View.VISIBLE);
            mTvNotVisitedCount.setText(mNotVisitedCount);
        }
    }

    /**
     * add页面返回刷新页面数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the scan or add screen, including a
        // cancel, refreshes the pages. A page that getItem has not created yet is still null and
        // is skipped.
        if (requestCode == 10000) {
            //更新三个frag页面
            if (mEnterpriseMyAddFragment != null) {
                mEnterpriseMyAddFragment.onRefresh();
            }
            if (mEnterpriseHaveVisitedFragment != null) {
                mEnterpriseHaveVisitedFragment.onRefresh();
            }
            if (mEnterpriseNotVisitedFragment != null) {
                mEnterpriseNotVisitedFragment.onRefresh();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This refreshes the badges each time the screen comes back to the foreground, for example
        // after the scan or add screen closes.
        getVisitCompanyAmount();
    }

    /**
     * 企业访问：获取企业走访量与待走访量
     */
    private void getVisitCompanyAmount() {
        final String url = SolneVexConfig.getGatewayParkUrl(this,
                "/solnevex-system/api/companyVisitRecord/getVisitCompanyAmount");
        // The request sends an empty parameter map.
        Map<String, Object> reqParams = new HashMap<>();
        NetHelper2.reqPostJson(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null parse result hides both badges without changing their text.
                JSONObject mJson = ZLJson.bean(result.getRepData());
                if (mJson != null) {
                    // For example, visitCount 3 and unVisitCount 0 show "3" on the visited badge,
                    // then hide and blank the not-visited badge.
                    int visitCount = mJson.getInteger("visitCount");//已走访量
                    int unVisitCount = mJson.getInteger("unVisitCount");//待走访量
                    // Only a positive count is shown, so zero or a negative value hides the badge
                    // and blanks its text.
                    if (visitCount > 0) {
                        mTvHaveVisitedCount.setVisibility(View.VISIBLE);
                        mTvHaveVisitedCount.setText(visitCount + "");
                    } else {
                        mTvHaveVisitedCount.setVisibility(View.GONE);
                        mTvHaveVisitedCount.setText("");
                    }
                    if (unVisitCount > 0) {
                        mTvNotVisitedCount.setVisibility(View.VISIBLE);
                        mTvNotVisitedCount.setText(unVisitCount + "");
                    } else {
                        mTvNotVisitedCount.setVisibility(View.GONE);
                        mTvNotVisitedCount.setText("");
                    }
                } else {
                    mTvHaveVisitedCount.setVisibility(View.GONE);//已走访量
                    mTvNotVisitedCount.setVisibility(View.GONE);//待走访量
                }
            }
        }, false);
    }
}
