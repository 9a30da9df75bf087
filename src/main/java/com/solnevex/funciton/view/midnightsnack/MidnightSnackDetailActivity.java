/*
 * Shows one invoice record and lets the user open its PDF. initData hides the scroll view, reads
 * the "id" extra and requests the record. The success callback parses the record into mDetail,
 * reveals the scroll view and calls initView, which rebuilds the label-value rows from mDetail.
 * Tapping rl_next checks the record's PDF URL, asks for storage permission, downloads the file
 * with NetHelper.fileDownload and passes the saved File to SystemTool.getPdfFileIntent. mDetail is
 * shared by all these steps and is set only after the request succeeds.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.solnevex.funciton.bean.InvoiceBillingDetail;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.LinItemContentLeftView;
import com.solnevex.park.function.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：夜宵详情
 */
@Route(path = "/midnight_snack_detail/home")
public class MidnightSnackDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;
    @BindView(R.id.item_management_view)
    LinItemContentLeftView mItemManagementView;
    /**
     * Value of the "id" intent extra, sent as the only request parameter.
     */
    private String mId;
    /**
     * Null until the detail request succeeds; initView and the rl_next branch both read it.
     */
    private InvoiceBillingDetail mDetail;

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_detail);
    }

    @Override
    protected void initData() {
        title.setText("夜宵详情");
        Drawable drawable = WaterMarkUtil.drawBackgroundBitmap(this);
        viewWaterMark.setBackground(drawable);
        mId = getIntent().getStringExtra("id");
        // INVISIBLE keeps the scroll view's layout space but hides it until the success callback
        // makes it visible and initView has filled the rows.
        findViewById(R.id.scroll_view).setVisibility(View.INVISIBLE);

        //获取发票详情
        getUserInvoiceRecordModel(true);
    }

    /**
     * 获取发票详情
     */
    private void getUserInvoiceRecordModel(boolean flag) {
        // Posts {"id": mId} as JSON; flag is passed unchanged to NetHelper2.reqPostJson, and
        // initData passes true.
        String url = SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceRecordModel");

        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                findViewById(R.id.scroll_view).setVisibility(View.VISIBLE);
                // initView must come after this assignment because every row it adds reads from
                // mDetail.
                mDetail = JSON.parseObject(result.getRepData(), InvoiceBillingDetail.class);
                initView();
            }
        }, flag);
    }

    private void initView() {

        // Existing rows are removed first, so calling initView again replaces the rows instead of
        // adding a second copy.
        mItemManagementView.removeAllViews();
        mItemManagementView.setTitleSize(15);
        mItemManagementView.setTitleColorRes(R.color.light_black);
        mItemManagementView.setContentSize(15);
        mItemManagementView.setContentColorRes(R.color.light_black);
        mItemManagementView.addItemView("发票抬头", mDetail.getInvoiceTitle(),false);

        // Type 1 is shown as enterprise (企业); every other value, including 0 or an unrecognised
        // code, is shown as personal (个人).
        int mInvoiceType = mDetail.getInvoiceType();
        if (mInvoiceType==1){
            mItemManagementView.addItemView("抬头类型", "企业",false);
        }else{
            mItemManagementView.addItemView("抬头类型", "个人",false);
        }
        // The amount passes through StringUtils.formatDecimalDivide before the ¥ sign is added,
        // and createTime is formatted with DateUtil.PATTERN_YMD_HMS.
        mItemManagementView.addItemView("发票金额", "¥" + StringUtils.formatDecimalDivide(mDetail.getTotalAmount()),false);
        mItemManagementView.addItemView("开票日期", DateUtil.format(mDetail.getCreateTime(), DateUtil.PATTERN_YMD_HMS),false);
        mItemManagementView.addItemView("收款方", mDetail.getCompanyName(),false);
        mItemManagementView.addItemView("发票代码", mDetail.getInvoiceCode(),false);
        mItemManagementView.addItemView("发票号码", mDetail.getInvoiceNumber(),false);
        mItemManagementView.addItemView("开票内容", mDetail.getInvoiceContent(),true);

    }

    @Override
    @OnClick({R.id.back,R.id.rl_next})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.rl_next) {
            // An empty URL does nothing. A non-empty URL that does not end in ".pdf" gets a toast
            // instead; endsWith is case-sensitive, so a URL ending in ".PDF" takes the toast
            // branch.
            String filePath = mDetail.getPdfUrl();
           if ( !StringUtils.isEmpty(filePath)){
               if (filePath.endsWith(".pdf")) {
                   // The download starts only from the permission success callback, which reads
                   // the URL from mDetail again instead of using filePath.
                   PermissionUtils.requestSDCard(this, new PermissionsResultImpl() {
                       @Override
                       public void onSuccess() {
                           openPdf(mDetail.getPdfUrl());
                       }
                   });
               } else {
                   ToastUtils.toast("仅支持pdf");
               }
           }

        }
    }

    /**
     * The argument is the PDF URL from mDetail. The file is downloaded into
     * SDCardUtils.PROPERTY_FILE, and on success the saved File is handed to
     * SystemTool.getPdfFileIntent with this activity.
     */
    private void openPdf(String fileName) {
        // Saved under PROPERTY_FILE as "solnevex" plus currentThreadTimeMillis, which is the
        // thread's CPU time in ms, not wall-clock time, and no extension is added.
        NetHelper.fileDownload(this, fileName, new FileCallback(SDCardUtils.PROPERTY_FILE.getAbsolutePath(), "solnevex" + SystemClock.currentThreadTimeMillis()) {
            @Override
            public void onSuccess(Response<File> response) {
                // response.body() is the saved File; its path is only logged, and the File itself
                // is what getPdfFileIntent receives.
                File body = response.body();
                String absolutePath = body.getAbsolutePath();
                ZLLogger.debug("下载pdf文件路径：" + absolutePath);
                SystemTool.getPdfFileIntent(MidnightSnackDetailActivity.this, body);
            }
        });
    }
}
