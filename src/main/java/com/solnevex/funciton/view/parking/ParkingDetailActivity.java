/*
 * Shows one car pass record. initData binds the back button and four text views, then posts the id
 * from the "carPassId" extra to the gateway and fills in plate, pass time, organisation and
 * releasing user from the reply. The views are looked up before the request is sent because the
 * callback writes into them.
 */
package com.solnevex.funciton.view.parking;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.ParkCarPassResp;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * One car pass record ("carPassId"): plate, time, organisation and who let the car through.
 */
public class ParkingDetailActivity extends BaseActivity {
    private TextView carId;
    private TextView time;
    private TextView orgName;
    private TextView userName;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_parking_detail);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("放行详情");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        carId = (TextView) findViewById(R.id.car_id);
        time = (TextView) findViewById(R.id.time);
        orgName = (TextView) findViewById(R.id.org_name);
        userName = (TextView) findViewById(R.id.user_name);
        Map<String, Object> params = new HashMap<>();
        // With no "carPassId" extra, getStringExtra gives null and that null is sent as the id.
        params.put("id", getIntent().getStringExtra("carPassId"));
        NetHelper.reqPostJson(this, SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/parkCarPass/getParkCarPassModel"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply data is parsed into a ParkCarPassResp; when parsing gives null, the
                // four views keep their layout text.
                ParkCarPassResp pass = JSONObject.parseObject(result.getRepData(), ParkCarPassResp.class);
                if (pass != null) {
                    carId.setText(pass.getCarNum());
                    // The pass time is formatted with DateUtil.PATTERN rather than shown raw.
                    time.setText(DateUtil.format(pass.getCarPassTime(), DateUtil.PATTERN));
                    orgName.setText(pass.getOrgName());
                    userName.setText(pass.getUserParkName());
                }
            }
        }, true, 0);
    }
}
