/*
 * Shows one tab per IntellectualType over a ViewPager, titled with the type's name and item count,
 * with a business-info list page behind each known sub-type. newInstance packs the state, company
 * id, property type and type list into the arguments Bundle. initBundle reads them back into
 * fields, and initData then builds the adapter and styles the tab strip. The adapter reads
 * mIntellectualTypes for its count, titles and pages, so that list must be filled before
 * bindViewPage runs. mState, mCompanyId and mPropertyType are passed unchanged to every
 * business-info page.
 */
package com.solnevex.funciton.view.customerquery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.IntellectualType;
import com.solnevex.funciton.fragment.BusinessInfoBaseFragment;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.fragment.SuperAwesomeCardFragment;
import com.solnevex.library.widget.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 知识产权->商业信息
 */

public class AdministrativeLicenseFragment extends BaseFragment {

    @BindView(R.id.tabs) TabPageIndicator mTabs;
    @BindView(R.id.viewpager) ViewPager mViewPager;
    // 数据绑定适配器
    private ManagerPagerAdapter mAdapter;
    // 数据列表
    private List<IntellectualType> mIntellectualTypes = new ArrayList<>();

    /**
     * Stored from the arguments and only passed on to each BusinessInfoBaseFragment page.
     */
    private int mState;
    private String mCompanyId;
    private String mPropertyType;

    @Override
    protected View inflaterView(LayoutInflater inflaterView, ViewGroup container, Bundle bundle) {
        // With a null parent the layout's root layout parameters are not applied; the base class
        // attaches the returned view.
        return inflaterView.inflate(R.layout.function_administrative_license, null);
    }

    public static AdministrativeLicenseFragment newInstance(int state,String companyId,
                                                     String property_type,
                                                     List<IntellectualType> mIntellectualTypes) {
        AdministrativeLicenseFragment f = new AdministrativeLicenseFragment();
        Bundle b = new Bundle();
        b.putInt("state",state);
        b.putString("companyId",companyId);
        b.putString("property_type", property_type);
        // The cast throws ClassCastException if the caller passes a List class that is not
        // Serializable; an ArrayList works.
        b.putSerializable("mIntellectualTypes", (Serializable) mIntellectualTypes);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            mState = bundle.getInt("state");
            mCompanyId = bundle.getString("companyId");
            mPropertyType = bundle.getString("property_type");
            // The list comes back from the Bundle as Serializable and is cast without a check, so
            // its elements must be IntellectualType.
            List<IntellectualType> mData = (List<IntellectualType>) bundle.getSerializable("mIntellectualTypes");
            // A missing or empty list leaves mIntellectualTypes as it was, which on a new fragment
            // means zero tabs and zero pages.
            if (mData != null && mData.size() > 0) {
                mIntellectualTypes.clear();
                mIntellectualTypes.addAll(mData);
            }
        }
    }

    @Override
    protected void initData() {
        // 初始化tab
        bindViewPage();
        // Runs after bindViewPage, so the tab strip is styled once it is already attached to the
        // pager.
        initTabStrip();
    }

    /**
     * 与viewPage进行绑定
     */
    private void bindViewPage() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle and not
        // to the activity's.
        mAdapter = new ManagerPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The indicator builds its tabs from the adapter's count and getPageTitle, so the adapter
        // must be set on the pager first.
        mTabs.setViewPager(mViewPager);
    }

    /**
     * 初始化tab，但viewpager 添加后初始化
     */
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(mContext, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(mContext, R.color.light_black));
    }

    /**
     * 适配器
     */
    private class ManagerPagerAdapter extends FragmentPagerAdapter {
        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null entry gives an empty tab title instead of failing.
            IntellectualType intellectualType = mIntellectualTypes.get(position);
            String title;
            if (intellectualType == null) {
                title = "";
            } else {
                title = intellectualType.getProperty_typename();
                int count = intellectualType.getPropertydata_count();
                // The count is shown only when positive and capped at two digits: 5 gives "name
                // 5", 150 gives "name 99+", and 0 or a negative count gives the name alone.
                if (count > 0 && count < 100) {
                    title = title + " " + count;
                } else if (count >= 100) {
                    title = title + " " + "99+";
                }
            }
            return title;
        }

        @Override
        public int getCount() {
            return mIntellectualTypes.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            String mSubType = mIntellectualTypes.get(position).getProperty_type();
            // The four listed sub-types all build the same BusinessInfoBaseFragment, which
            // receives the sub-type itself to tell them apart.
            switch (mSubType) {
                case "permission_china":
                    fragment = BusinessInfoBaseFragment.newInstance(position,
                            mState, mCompanyId, mPropertyType, mSubType);
                    break;
                case "permission_eci":
                    fragment = BusinessInfoBaseFragment.newInstance(position,
                            mState, mCompanyId, mPropertyType, mSubType);
                    break;
                case "penalty_china":
                    fragment = BusinessInfoBaseFragment.newInstance(position,
                            mState, mCompanyId, mPropertyType, mSubType);
                    break;
                case "penalty_eci":
                    fragment = BusinessInfoBaseFragment.newInstance(position,
                            mState, mCompanyId, mPropertyType, mSubType);
                    break;
                default:
                    // Any other sub-type gets a page built only from its position.
                    fragment = SuperAwesomeCardFragment.newInstance(position);
                    break;
            }
            return fragment;
        }
    }

}
