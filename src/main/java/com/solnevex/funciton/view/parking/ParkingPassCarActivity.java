/*
 * Shows a parking order passed in the intent and lets the user release its car. initData reads the
 * order and an integer "code" extra, fills in plate, entry time, parked time and amount, and picks
 * the status and button labels from code. pass() posts the logged-in park id and the order id to
 * the gateway. On success it ends with result 10000 so the caller can react.
 */
package com.solnevex.funciton.view.parking;

import android.view.View;
import android.widget.TextView;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkCarOrderResp;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Releases the car of a parking order ("ParkCarOrderResp", "code" 0 fee due, 1 free, 3 paid):
 * "pass" lets it out and returns 10000.
 */
public class ParkingPassCarActivity extends BaseActivity {
    /**
     * Set in initData; pass() reads its order id later, and pass() can only run after initData has
     * set the button listener.
     */
    private ParkCarOrderResp order;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_parking_pass_car);
    }

    @Override
    protected void initData() {
        order = (ParkCarOrderResp) getIntent().getSerializableExtra(ParkCarOrderResp.class.getSimpleName());
        // A missing "code" reads as 0, which labels the order 待缴费 and the button "已收费，确认放行"; 1
        // shows 免费, and any other value shows 已缴费 with a plain confirm button.
        int code = getIntent().getIntExtra("code", 0);
        ((TextView) findViewById(R.id.title)).setText("车辆放行");
        ((TextView) findViewById(R.id.car_id)).setText(order.getCarNo());
        ((TextView) findViewById(R.id.in_time)).setText(order.getInTime());
        ((TextView) findViewById(R.id.park_time)).setText(order.getParkTime());
        ((TextView) findViewById(R.id.amount)).setText(order.getAmount() + "元");
        ((TextView) findViewById(R.id.status_text)).setText(code == 0 ? "待缴费" : code == 1 ? "免费" : "已缴费");
        ((TextView) findViewById(R.id.pass)).setText(code == 0 ? "已收费，确认放行" : "确认放行");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pass();
            }
        });
    }

    private void pass() {
        Map<String, Object> params = new HashMap<>();
        // The park comes from the stored login, not from the order.
        params.put("parkId", LoginUtils.getParkID(this));
        params.put("orderId", order.getOrderId());
        NetHelper.reqPostJson(this, SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/parkCarOrder/passParkCarOrder"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("放行成功");
                // 10000 is the result the caller checks for; it is set before finish so it is
                // delivered.
                setResult(10000);
                finish();
            }
        }, true, 0);
    }
}
