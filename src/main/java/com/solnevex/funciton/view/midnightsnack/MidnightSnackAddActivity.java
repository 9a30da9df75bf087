/*
 * Shows a detail screen for one record whose ID arrives in the starting intent. initData sets the
 * title, paints a watermark background, reads the "id" extra and posts it as JSON to a gateway
 * endpoint. On success the scroll view is made visible, the response data is parsed into an
 * InvoiceBillingDetail, and initView is called. Clicking the back view finishes the activity.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.park.function.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solnevex.funciton.bean.InvoiceBillingDetail;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.WaterMarkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:订单详情
 */
public class MidnightSnackAddActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    /**
     * Set only by a successful response and null until one arrives.
     */
    private InvoiceBillingDetail mDetail;
    private String mId;

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_detail);
    }

    @Override
    protected void initData() {
        title.setText("夜宵详情");
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);

        // getStringExtra returns null when the extra is absent, and that null is then put into the
        // request as the id.
        mId = getIntent().getStringExtra("id");
        getUserInvoiceRecordModel(true);
    }

    /**
     * 获取开票详情
     */
    private void getUserInvoiceRecordModel(boolean isShow) {
        String url = SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceRecordModel");
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        // Only onSuccess is overridden, so after a failed request the scroll view is left as the
        // layout set it and mDetail stays null.
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                findViewById(R.id.scroll_view).setVisibility(View.VISIBLE);
                mDetail = JSON.parseObject(result.getRepData(), InvoiceBillingDetail.class);
                initView();
            }
        }, isShow);
    }


    private void initView() {
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        super.limitClick(view);
        // back is the only view wired through @OnClick, so it is the only ID that reaches this
        // method.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
