/*
 * Screen that loads one park company's details by id and fills a set of labelled fields. initData
 * draws a watermark, reads the company_id intent extra and starts a JSON POST request. The success
 * callback parses the response into mItem, shows the scroll view and calls initCompanyView, while
 * either failure callback hides the content. mItem and mCompanyId are also read by the click
 * handler, which closes the screen on back and starts a telephone request on the phone field.
 */
package com.solnevex.funciton.view.customerquery;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.ParkCompanyDetailResp;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.CompanyCustomItem;
import com.solnevex.library.widget.FolderTextView;
import com.solnevex.park.function.R;
import com.solnevex.park.function.R2;

import java.util.HashMap;
import java.util.Map;

public class CompanyBasicInfoActivity extends BaseActivity {

    @BindView(R2.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.company_custom_item)
    CompanyCustomItem mCompanyCustomItem;
    @BindView(R2.id.tv_desc)
    TextView mTvDesc;
    @BindView(R2.id.tv_desc_more)
    TextView mTvDescMore;
    @BindView(R2.id.tv_website)
    TextView mTvWebsite;
    @BindView(R2.id.tv_tel)
    TextView mTvTel;
    @BindView(R2.id.tv_fax)
    TextView mTvFax;
    @BindView(R2.id.tv_work_address)
    TextView mTvWorkAddress;
    @BindView(R2.id.tv_email)
    TextView mTvEmail;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.tv_business_scope)
    TextView mTvBusinessScope;
    @BindView(R2.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R2.id.tv_turnover)
    FolderTextView mTvTurnover;
    @BindView(R2.id.view_water_mark)
    View viewWaterMark;

    /**
     * Id from the company_id extra; null if the extra is absent, and in that case it is sent as
     * null in the request.
     */
    private String mCompanyId;
    /**
     * Parsed response; null until a request succeeds, and also null if parsing yields nothing.
     */
    private ParkCompanyDetailResp mItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.function_company_basic_info);
    }

    @Override
    protected void initData() {
        // The watermark drawable is built for this activity and set as the background of the
        // overlay view.
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);
        // Title stays blank until the details arrive.
        mTitle.setText("");
        mCompanyId = getIntent().getStringExtra("company_id");
        getParkCompanysID(true);
    }

    //获取企业信息
    private void getParkCompanysID(boolean show) {
        // The gateway base comes from SolneVexConfig for this context, with the details path
        // appended.
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/company/getParkCompanyDetails");
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("id", mCompanyId);
        NetHelper2.reqPostJson(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is deserialized into the response bean. The scroll view is made visible
                // before initCompanyView so that the null check there can hide it again.
                mItem = ZLJson.bean(result.getRepData(), ParkCompanyDetailResp.class);
                mScrollView.setVisibility(View.VISIBLE);
                initCompanyView();
            }

            @Override
            public void onError(NetBean error) {
                // Both failure callbacks hide the scroll view, so no partial details are shown.
                mScrollView.setVisibility(View.GONE);
            }

            @Override
            public void onNetConned(NetBean error) {
                mScrollView.setVisibility(View.GONE);
            }
        }, show);
    }

    private void initCompanyView() {
        // A null here means the response parsed to nothing, so the content is hidden even after a
        // success callback.
        if (mItem == null) {
            mScrollView.setVisibility(View.GONE);
        } else {
            mTitle.setText(mItem.getCompanyName());
            // Each addCustomItem call passes two label/value pairs to the custom item widget.
            mCompanyCustomItem.addCustomItem("企业简称", mItem.getCompanyShortName(), "法定代表人", mItem.getUserName());
            mCompanyCustomItem.addCustomItem("注册资本", mItem.getRegisteredCapital(), "企业类型", mItem.getCompanyType());
            // Here the first label comes from the data (the certificates type) instead of a fixed
            // string. The establishment time is reformatted from the PATTERN_YMD_HMS form to the
            // PATTERN_Y form.
            mCompanyCustomItem.addCustomItem(mItem.getCertificatesType(), mItem.getCompanyOrgid(), "成立时间", DateUtil.formatString(mItem.getEstablishTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_Y));
            mCompanyCustomItem.addCustomItem("年营业额", mItem.getAnnualTurnover(), "员工人数", mItem.getNumberOfEmployees());
            mTvIndustry.setText(mItem.getIndustryLabel());
            mTvTurnover.setText(mItem.getProductions());
            mTvTurnover.setCanFoldAgain(false);
            // Description and business scope go through doEmptyHtml before display, while the
            // other text fields are set as received.
            String mCompanyDesc = StringUtils.doEmptyHtml(mItem.getCompanyDesc());
            mTvDesc.setText(mCompanyDesc);
            mTvWebsite.setText(mItem.getCompanyUrl());
            // The phone number is shown through fomatTel, but the click handler below passes on
            // the unformatted value.
            mTvTel.setText(StringUtils.fomatTel(mItem.getCompanyTel()));
            mTvEmail.setText(mItem.getCompanyEmail());
            mTvAddress.setText(mItem.getCompanyAddress());
            String mScopeOfBusiness = StringUtils.doEmptyHtml(mItem.getScopeOfBusiness());
            mTvBusinessScope.setText(mScopeOfBusiness);
            mTvFax.setText(mItem.getFax());
            mTvWorkAddress.setText(mItem.getOfficeAddress());
        }
    }

    /**
     * The annotations use R2 ids because they are compile-time constants, and the body compares
     * against R ids at runtime. All seven ids arrive here through the binding's debounced
     * listeners.
     */
    @OnClick({R2.id.back, R2.id.tv_desc_more, R2.id.tv_website, R2.id.tv_tel, R2.id.tv_email, R2.id.tv_address, R2.id.tv_business_scope})
    @Override
    public void limitClick(View view) {
        // The base activity's limitClick runs first for every tap, before the id dispatch.
        super.limitClick(view);
        int i = view.getId();
        if (i == R.id.back) {
            finish();

        } else if (i == R.id.tv_desc_more) {

        } else if (i == R.id.tv_website) {

        } else if (i == R.id.tv_tel) {
            // Wraps the raw phone number, the company id and a fixed source label in PrivateInfo,
            // builds the tel value from it and hands that to PermissionUtils.reqTel.
            PermissionUtils.reqTel(this, new PrivateInfo(mItem.getCompanyTel(), mCompanyId, "企业基本信息").buildTel());
        } else if (i == R.id.tv_email) {

        } else if (i == R.id.tv_address) {

        } else if (i == R.id.tv_business_scope) {

        }
    }

}
