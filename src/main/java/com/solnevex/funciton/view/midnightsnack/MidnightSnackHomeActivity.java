/*
 * Entry screen for the midnight-snack feature. initData sets the title and a transparent watermark
 * background. limitClick maps each of its six bound ids to an action: back finishes the activity,
 * and each of the other five creates an Intent for a screen in this package. That Intent is
 * started at the end of the method. Both rl_data and rl_data_list open
 * MidnightSnackDataListActivity.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.park.function.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.WaterMarkUtil;

/**
 * 功能描述：夜宵主页
 */
@Route(path = "/midnight_snack/home")
public class MidnightSnackHomeActivity extends BaseFragmentActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_main);
    }

    @Override
    protected void initData() {
        // The BaseFragmentActivity version of initData is called before the title and watermark
        // are set.
        super.initData();
        mTitle.setText("园区夜宵");
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);

    }

    @Override
    @OnClick({R.id.back, R.id.rl_data,R.id.rl_data_list,R.id.ll_content_ed,R.id.ll_ticket,R.id.ll_black_list})
    public void limitClick(View view) {
        super.limitClick(view);
        // mIntent stays null for back and for any id not matched below, so the null check at the
        // end starts no activity in those cases.
        Intent mIntent = null;
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.rl_data) {
            mIntent = new Intent(this, MidnightSnackDataListActivity.class);
        } else if (i == R.id.rl_data_list) {
            mIntent = new Intent(this, MidnightSnackDataListActivity.class);
        } else if (i == R.id.ll_content_ed) {
            mIntent = new Intent(this, MidnightSnackAddActivity.class);
        } else if (i == R.id.ll_ticket) {
            mIntent = new Intent(this, MidnightSnackTicketActivity.class);
        } else if (i == R.id.ll_black_list) {//黑名单
            mIntent = new Intent(this, MidnightSnackBlackListActivity.class);
        }
        if (mIntent != null) {
            startActivity(mIntent);
        }
    }
}
