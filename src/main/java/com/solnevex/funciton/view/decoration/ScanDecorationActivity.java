/*
 * Shows a decoration licence's inspection history and archive as two tabs, usually reached with a
 * JSON payload from a QR scan. initData reads an optional Decoration extra and the qr_json_param
 * string. When that string is present, it extracts the licence id and code and starts a
 * licence-details request, whose failure shows an expiry dialog. Both pages then receive
 * licenceId, code and the Decoration through their arguments, and the more button passes code on
 * to AddDecorationActivity.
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
import com.alibaba.fastjson.JSONObject;
import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.Decoration;
import com.solnevex.funciton.fragment.DecorationArchivesFrament;
import com.solnevex.funciton.fragment.InspectionRecordFrament;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/scan_decoration/home")
public class ScanDecorationActivity extends BaseFragmentActivity {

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

    /**
     * This may be null when the launching intent has no Decoration extra; it is still passed on to
     * both pages.
     */
    private Decoration decoration;

    /**
     * These start as empty strings, so the pages and the add screen still get a value when no scan
     * payload arrived. They become null if the JSON lacks the id or code key.
     */
    private String licenceId = "";
    private String code = "";

    @Override
    public void setRootView() {
        // Reuses MyDecorationActivity's layout, so both screens share the header, tabs and
        // viewpager ids that the binding looks up.
        setContentView(R.layout.activity_my_decoration);
    }

    @Override
    protected void initData() {
        title.setText("装修巡检记录");
        more.setText("新增");
        // The extra key is the simple class name, the same key getItem uses when it forwards the
        // object to the pages.
        decoration = (Decoration) getIntent().getSerializableExtra(Decoration.class.getSimpleName());
        String mJsonStr = getIntent().getStringExtra("qr_json_param");
        // A null or empty payload skips both the parsing and the licence request, leaving
        // licenceId and code empty.
        if (mJsonStr != null && !"".equals(mJsonStr)) {
            JSONObject jsonObject = JSONObject.parseObject(mJsonStr);
            licenceId = jsonObject.getString("id");
            code = jsonObject.getString("code");
            //扫码进入，验证许可证状态
            getLicenceDetails();
        }
        bindViewPage();
        initTabStrip();
    }

    /**
     * 获取装修许可证详情
     */
    private void getLicenceDetails() {
        String url = "/api/VisitorConstructionApply/GetLicenceDetailsAsync";
        // The shared config helper turns the relative API path into a full address.
        url = SolneVexConfig.getZLParkHttpUrl(url);

        Map<String, String> params = new HashMap<>();
        // Only the code from the QR payload is sent; the parsed id is not part of the query.
        params.put("licence_code", code);

        NetHelper.reqGet(ScanDecorationActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

            }

            @Override
            public void onError(NetBean error) {
                // Any error reply is shown as an expired licence. The dialog's single confirm
                // button only dismisses it and leaves this screen open.
                final ZLBaseDialog dialogMsg = new ZLBaseDialog(ScanDecorationActivity.this);
                dialogMsg.setTitle("许可证过期");
                dialogMsg.builderSelectOKTipDialog("此装修许可证已过期", "确定", new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View view) {
                        dialogMsg.dismiss();
                    }
                });
                dialogMsg.show();
            }
        }, true);
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            Intent intent = new Intent(this, AddDecorationActivity.class);
            // code is forwarded even when empty, so AddDecorationActivity gets "" when this screen
            // was opened without a scan payload.
            intent.putExtra("code", code);
            startActivity(intent);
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
        fragmentList = new ArrayList<>();
        // Two pages: position 0 holds the inspection history and position 1 holds the archive;
        // getItem gives both the same arguments.
        fragmentList.add(new ViewFragmentBase("巡检历史", new InspectionRecordFrament()));
        fragmentList.add(new ViewFragmentBase("装修档案", new DecorationArchivesFrament()));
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
            return fragmentList.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the instance made in bindViewPage and replaces its arguments each time the
            // pager asks for it.
            ViewPagerFragment frm = fragmentList.get(position).getBaseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", licenceId);
            bundle.putString("code", code);
            bundle.putSerializable(Decoration.class.getSimpleName(), decoration);

            frm.setArguments(bundle);
            return frm;
        }
    }


}
