/*
 * Shows the chattel mortgage details screen. initData sets a transparent watermark, a fixed title
 * and three sections filled with literal label and value pairs written in this method. Nothing is
 * read from the Intent, so every opening shows the same content. The only click handled is the
 * back button, which closes the screen.
 */
package com.solnevex.funciton.view.customerquery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.function.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.CompanyCustomItem;

/**
 * 动产抵押->详情信息
 */
public class ChattelMortgageDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_range)
    TextView mTvRange;

    @BindView(R.id.tv_remark)
    TextView mTvRemark;

    @BindView(R.id.tv_the_term)
    TextView mTvTheTerm;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.tv_registration_authority)
    TextView mTvRegistrationAuthority;

    @BindView(R.id.mortgage_info)
    CompanyCustomItem mMortgageInfo;

    @BindView(R.id.person_info)
    CompanyCustomItem mPersonInfo;   //抵押人概况

    @BindView(R.id.credit_info)
    CompanyCustomItem mCreditInfo;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_water_mark)
    View viewWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.function_chattel_mortgage_details);
    }

    @Override
    protected void initData() {

        // Uses the transparent watermark, unlike the white one used on the monthly card detail
        // screen.
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);

        mTitle.setText("动产抵押详情");
        // Each call adds two label and value pairs to its section: registration number and date,
        // the mortgagor's ID type and number, then the secured claim's kind and amount.
        mMortgageInfo.addCustomItem("登记编号","12131231231231231232_1","登记日期","2016-08-02");
        mPersonInfo.addCustomItem("抵押人证件类型","营业执照","证件号码","231313131313313");
        mCreditInfo.addCustomItem("种类","财务债权","数额","3000万人民币");
    }


    /**
     * 返回键
     */
    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Only the back id is bound to this method, and it closes the screen.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
