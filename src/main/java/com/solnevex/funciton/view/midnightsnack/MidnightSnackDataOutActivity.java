/*
 * Screen where the user picks a start date and an end date and enters an email address for sending
 * entry and exit records. initData sets the title and the watermark background, reads the "id"
 * extra into mId, then calls initView, which puts today's date in both date labels and builds the
 * two picker dialogs. limitClick then routes taps: each date row shows its own picker, and the add
 * row opens a confirm dialog that checks the email format. The pickers are built in initData, and
 * limitClick calls show on them directly, so initData must run before any row can be tapped.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solnevex.funciton.bean.InvoiceBillingDetail;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLDialog;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.park.function.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：夜宵导出
 */
public class MidnightSnackDataOutActivity extends BaseActivity {


    /**
     * MidnightSnackDataOutActivity_ViewBinding fills these fields from the layout set in
     * setRootView using findRequiredView lookups, so that layout must contain every one of these
     * ids or binding throws.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.edit_email)
    EditText mEditEmail;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;
    /**
     * Built once by initStartLunarPicker and reused on each tap of rl_start_time. The submit and
     * cancel buttons in its custom layout read this field, so it must be assigned before the
     * dialog can be shown.
     */
    private TimePickerView pvStartCustomLunar;
    private TimePickerView pvEndCustomLunar;
    /**
     * Value of the "id" intent extra, or null when the caller passed none;
     * getUserInvoiceRecordModel sends it as the "id" parameter.
     */
    private String mId;
    /**
     * Assigned only in the success callback of getUserInvoiceRecordModel and null until such a
     * request succeeds.
     */
    private InvoiceBillingDetail mDetail;

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_data_out);
    }

    @Override
    protected void initData() {
        title.setText("记录导出");
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);
        mId = getIntent().getStringExtra("id");
        // Must run after the bound views exist, because it writes into mTvStartTime and mTvEndTime
        // and passes them to the picker builders.
        initView();

    }


    /**
     * 获取发票记录
     */
    private void getUserInvoiceRecordModel(boolean flag) {
        // Posts {"id": mId} as JSON to this gateway path; flag is passed unchanged to
        // NetHelper2.reqPostJson.
        String url = SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceRecordModel");

        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // On success the scroll view is made visible, and fastjson parses the response's
                // repData string into an InvoiceBillingDetail stored in mDetail.
                findViewById(R.id.scroll_view).setVisibility(View.VISIBLE);
                mDetail = JSON.parseObject(result.getRepData(), InvoiceBillingDetail.class);

            }
        }, flag);
    }



    private void initView() {
        // Both labels start with the same text, the current date formatted with
        // DateUtil.PATTERN_Y, until the user picks other dates.
        mTvStartTime.setText(DateUtil.format(new Date(), DateUtil.PATTERN_Y));
        mTvEndTime.setText(DateUtil.format(new Date(), DateUtil.PATTERN_Y));
        // 时间选择器 ，选中之后在回调进行设置具体时间
        initStartLunarPicker(mTvStartTime);
        initEndLunarPicker(mTvEndTime);
    }

    /**
     * Builds a dialog-mode picker whose selection callback formats the chosen Date with
     * DateUtil.PATTERN_Y and writes it into showTime, the label captured when the picker is built.
     */
    private void initStartLunarPicker(final TextView showTime) {//时间选择器
        pvStartCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_Y));

            }
        })
                .setRangDate(null, null)
                .isDialog(true)//设置对话框模式
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.lightgray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btn_submit);
                        TextView btnCancel = (TextView) v.findViewById(R.id.btn_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pvStartCustomLunar is read when the button is clicked, not when
                                // the layout is built, so it is already assigned even though
                                // build() has not returned at this point. Submit calls returnData
                                // and then dismisses; cancel only dismisses.
                                pvStartCustomLunar.returnData();
                                pvStartCustomLunar.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * Built the same way as initStartLunarPicker, but stored in pvEndCustomLunar and writing into
     * the end label; the two pickers are separate instances.
     */
    private void initEndLunarPicker(final TextView showTime) {//时间选择器
        pvEndCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_Y));

            }
        })
                .setRangDate(null, null)
                .isDialog(true)//设置对话框模式
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.lightgray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btn_submit);
                        TextView btnCancel = (TextView) v.findViewById(R.id.btn_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvEndCustomLunar.returnData();
                                pvEndCustomLunar.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pvEndCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .build();
    }



    @Override
    @OnClick({R.id.back, R.id.rl_start_time, R.id.rl_end_time, R.id.ll_add})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.rl_start_time) {
            pvStartCustomLunar.show();
        } else if (view.getId() == R.id.rl_end_time) {
            pvEndCustomLunar.show();
        } else if (view.getId() == R.id.ll_add) {
            // A new dialog is built on every tap of ll_add. Its message quotes the email field as
            // typed, empty or not, so the user sees the address before confirming.
            ZLDialog zlDialog = new ZLDialog(this);
            zlDialog.builderSelectTipDialog();
            zlDialog.setContent("进出记录将发送至" + mEditEmail.getText().toString() + ",请确认邮箱地址正确无误");
            zlDialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The format is checked only when the user confirms, not while typing: a valid
                    // address shows the success toast and anything else shows the format-error
                    // toast.
                    boolean isEmail = StringUtils.isEmail(mEditEmail.getText().toString());
                    if (isEmail) {
                        ToastUtils.toast("成功");
                    } else {
                        ToastUtils.toast("格式不正确");

                    }
                }
            });
            zlDialog.show();

        }

    }
}
