/*
 * Home screen for property patrol, opened through the router path below. initData sets the title
 * and watermark and asks for location permission. limitClick finishes on back, and for the three
 * tiles it opens the task list, the user's own records or the device list, each with a plain
 * startActivity that expects no result.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.park.function.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.WaterMarkUtil;

@Route(path = "/property_Patrol/home")
public class PropertyPatrolActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.view_water_mark)
    LinearLayout mWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.function_property_patrol_home);
    }

    @Override
    protected void initData() {
        mTitle.setText("物业巡更");
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        mWaterMark.setBackground(drawable);

        // 请求地理位置权限
        PermissionUtils.requestLocation(this, new PermissionsResultImpl() {
        });
    }

    @Override
    @OnClick({R.id.back, R.id.ll_task, R.id.ll_listing, R.id.ll_manager})
    public void limitClick(View view) {

        // The base class handles the click first; the switch then picks the action by view id and
        // covers exactly the four ids bound by @OnClick.
        super.limitClick(view);

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.ll_task:
                startActivity(new Intent(this, PatrolTaskActivity.class));
                break;

            case R.id.ll_listing:
                startActivity(new Intent(this, PatrolMyActivity.class));
                break;

            case R.id.ll_manager:
                startActivity(new Intent(this, PatrolDeviceListActivity.class));
                break;
        }
    }
}
