/*
 * Collects search filters (start and end date, company name, user name) and opens
 * EnterpriseScanDetailActivity with all four passed as string extras. The company name may be
 * prefilled from the intent. Each date view has its own year-month-day dialog. Select is refused
 * when all four inputs are empty. When both dates are given, an end date earlier than the start
 * date is also refused.
 */
package com.solnevex.funciton.view.enterprise;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.function.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.date.dialog.TimeDialog;
import com.solnevex.library.widget.date.dialog.TimeEnum;

import java.util.Date;

public class EnterpriseScanActivity extends BaseFragmentActivity{

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.start_time)
    TextView mStartTime;

    @BindView(R.id.end_time)
    TextView mEndTime;

    @BindView(R.id.company_name)
    EditText mEdCompanyName;

    @BindView(R.id.user_name)
    EditText mUserName;

    /**
     * Each dialog is created against its own date view in initData, and the matching view's click
     * shows it.
     */
    private TimeDialog mStartTimeDialog, mEndTimeDialog;

    private String mCompanyId;

    private String mCompanyName;

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.enterprise_scan);
    }

    @Override
    protected void initData() {
        super.initData();
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyName = getIntent().getStringExtra("company_name");
        // Prefills the company name only when the caller sent a non-empty one; otherwise the field
        // keeps its layout default.
        if (StringUtils.isNotEmpty(mCompanyName)){
            mEdCompanyName.setText(mCompanyName);
        }
        mTitle.setText("查询");
        Drawable drawable = WaterMarkUtil.drawWhiteBitmap(this);
        viewWaterMark.setBackground(drawable);
        mStartTimeDialog = new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init(mStartTime);
        mEndTimeDialog = new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init(mEndTime);

    }

    @Override
    @OnClick({R.id.back,R.id.select,R.id.start_time,R.id.end_time})
    public void limitClick(View view){
        super.limitClick(view);
        // The back branch has no return, but the later checks test other ids, so only one branch
        // acts on each click.
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        }
        if (i == R.id.select) {
            // A search needs at least one filter; the four checks are joined with AND, so any
            // single filled input is enough.
            if (StringUtils.isEmpty(mStartTime.getText().toString()) && StringUtils.isEmpty(mEndTime.getText().toString())
                    && StringUtils.isEmpty(mEdCompanyName.getText().toString()) && StringUtils.isEmpty(mUserName.getText().toString())) {
                ToastUtils.toast("请至少输入一个查询条件");
            } else {
                // Date order is checked only when both dates are given. Both dates are parsed with
                // the same year-month-day pattern, so equal days pass and only an end date before
                // the start is rejected.
                if (StringUtils.isNotEmpty(mStartTime.getText().toString()) && StringUtils.isNotEmpty(mEndTime.getText().toString())) {
                    Date mStartDateTime = DateUtil.format(mStartTime.getText().toString(), TimeEnum.TIME_ENUM_YMD.getValue());
                    Date mEndDateTime = DateUtil.format(mEndTime.getText().toString(), TimeEnum.TIME_ENUM_YMD.getValue());
                    if (mEndDateTime.getTime() < mStartDateTime.getTime()) {
                        ToastUtils.toast("不能小于前一项选择时间");
                        return;
                    }
                }
                // Empty inputs are sent as empty strings, so the detail screen always receives all
                // four keys.
                final Intent intent = new Intent(this, EnterpriseScanDetailActivity.class);
                intent.putExtra("mStartTime", mStartTime.getText().toString());
                intent.putExtra("mEndTime", mEndTime.getText().toString());
                intent.putExtra("mCompanyName", mEdCompanyName.getText().toString());
                intent.putExtra("mUserName", mUserName.getText().toString());
                startActivity(intent);
            }
        } else if (i == R.id.start_time) {
            mStartTimeDialog.show();
        } else if (i == R.id.end_time) {
            mEndTimeDialog.show();
        }
    }
}
