/*
 * Shows a patrol device's location, name and battery as rows of a LinItemView and saves it either
 * as a new device or as an update. It has two entry paths: a serialized PatrolDevice extra
 * supplies device and location ids, otherwise loose extras supply name, id, serial number and
 * battery. Tapping the location row opens PatrolAdrDialogFragment, whose onSuccess callback stores
 * the chosen location and rewrites the first row. Save posts AppendDevice when mName is set, which
 * only the loose-extras path does, and UpdateDevice otherwise; both finish with result code 10000.
 */
package com.solnevex.funciton.view.worklist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.PatrolDevice;
import com.solnevex.funciton.fragment.PatrolAdrDialogFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.LinItemView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PatrolDeviceDetailActivity extends BaseFragmentActivity implements PatrolAdrDialogFragment.CloseCallBack {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.item_view)
    LinItemView mItemView;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;
    /**
     * mName also acts as the save-mode flag: set only from the loose "name" extra, it makes save
     * add a new device instead of updating.
     */
    private String mName, mLocationId, mDeviceId;
    private String mDeviceSn;
    private int mBattery;
    private int mTabIndex;//选择tab页面显示的位置
    private PatrolAdrDialogFragment mDialogFragment;

    @Override
    public void setRootView() {
        setContentView(R.layout.patrol_device_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("设备详情");
        mMore.setText(getText(R.string.save));
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);
        initItemView();
        Serializable serializable = getIntent().getSerializableExtra("patrolDevice");
        // A PatrolDevice extra takes precedence; the loose extras are read only when it is absent
        // or of another type.
        if (serializable != null && serializable instanceof PatrolDevice) {
            PatrolDevice patrolDevice = (PatrolDevice) serializable;
            initPatrolDevice(patrolDevice);
        } else {
            mName = getIntent().getStringExtra("name");
            mDeviceId = getIntent().getStringExtra("device_id");
            mDeviceSn = getIntent().getStringExtra("device_sn");
            // Battery defaults to 0 when the extra is missing, shown as "0%".
            mBattery = getIntent().getIntExtra("battery", 0);
            // On this path mLocationId stays null until the user picks a location, so appendDevice
            // refuses to save before that.
            bindItemUser();
        }
    }

    private void initItemView() {
        mItemView.setTitleSize(15f);
        mItemView.setContentSize(13f);
        mItemView.setTitleColorRes(R.color.title_bar);
        mItemView.setContentColorRes(R.color.f888888);
    }

    /**
     * Clears existing rows first, then adds location, name and battery in that order.
     */
    private void bindItemUser() {
        mItemView.removeAllViews();
        // The location row must be added first, since onSuccess rewrites the content of child 0;
        // it starts blank because no location is known yet.
        mItemView.addItemView("设备位置", "", false, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressDialog();
            }
        });
        mItemView.addItemView("设备名称", mName);
        // Battery is shown as the number plus a percent sign, e.g. 85 gives "85%".
        mItemView.addItemView("设备电量", mBattery + "%");

    }

    /**
     * Takes both ids from the device; a null device adds no rows. Unlike bindItemUser it adds rows
     * without clearing, and the location row again goes first for onSuccess.
     */
    private void initPatrolDevice(PatrolDevice patrolDevice) {
        if (patrolDevice != null) {
            mDeviceId = patrolDevice.getDevice_id();
            mLocationId = patrolDevice.getLocation_id();
            mItemView.addItemView("设备位置", patrolDevice.getLocation_name(), false, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddressDialog();
                }
            });
            mItemView.addItemView("设备名称", patrolDevice.getDevice_name());
            mItemView.addItemView("设备电量", patrolDevice.getDevice_battery() + "%");
        }
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            // Chooses the request from mName: non-empty adds a device, empty updates the existing
            // one by mDeviceId.
            if (StringUtils.isNotEmpty(mName)) {
                appendDevice();
            } else {
                updateDevice();
            }
        }
    }

    private void appendDevice() {
        // Adding needs a chosen location; without one it toasts and sends nothing. device_type is
        // always posted as "1" and the battery as its decimal text.
        if (StringUtils.isEmpty(mLocationId)) {
            ToastUtils.toast("请选择设备地址");
        } else {
            Map<String, String> params = new HashMap<>();
            String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/AppendDevice");
            params.put("location_id", "" + mLocationId);
            params.put("device_name", mName);
            params.put("device_sn", mDeviceSn);
            params.put("device_battery", "" + mBattery);
            String park_id = LoginUtils.getParkID(this);
            params.put("park_id", park_id);
            params.put("device_type", "1");
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("添加设备成功！");
                    setResult(10000);
                    finish();
                }
            });
        }
    }

    /**
     * Posts the device id, current location id and replace "true" to move the device; on success
     * it returns result code 10000 like appendDevice.
     */
    private void updateDevice() {
        Map<String, String> params = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/UpdateDevice");
        params.put("device_id", mDeviceId);
        // String concatenation turns a null location id into the text "null".
        params.put("location_id", "" + mLocationId);
        params.put("replace", "true");
        String park_id = LoginUtils.getParkID(this);
        params.put("park_id", park_id);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("更新设备成功！");
                setResult(10000);
                finish();
            }
        });
    }

    /**
     * 选择设备位置
     */
    private void showAddressDialog() {
        // The dialog is created once and reused, and the callback is registered only then; the
        // current location id and last tab index go to it under the keys "id" and "tabIndex".
        if (mDialogFragment == null) {
            mDialogFragment = PatrolAdrDialogFragment.getInstance();
            mDialogFragment.setCloseCallBack(this);
        }
        mDialogFragment.showDialog(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("id", mLocationId);
        bundle.putInt("tabIndex", mTabIndex);
        mDialogFragment.setArguments(bundle);
    }

    /**
     * Dialog callback: stores the chosen location id and tab index for the next save or reopen,
     * then writes the label into the content view of row 0, the location row.
     */
    @Override
    public void onSuccess(String locationId, String text, int tabIndex) {
        mTabIndex = tabIndex;
        mLocationId = locationId;
        View childAt = mItemView.getChildAt(0);
        TextView tvTitle = (TextView) childAt.findViewById(R.id.content);
        tvTitle.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing dialog so it is not left open after the activity is destroyed.
        if (mDialogFragment != null && mDialogFragment.isShowing()) {
            mDialogFragment.dismiss();
        }
    }
}
