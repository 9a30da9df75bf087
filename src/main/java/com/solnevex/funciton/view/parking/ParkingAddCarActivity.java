/*
 * Lets the user enter a licence plate with a custom keyboard or paste it, then asks the gateway
 * for the park's order for that plate. Depending on the returned error code, it opens the pass
 * screen or shows the error message. The keyboard's key and delete callbacks enable and disable
 * the add button, and the paste handler sets the same button from checkCarNum. When the pass
 * screen comes back with result code 10000, this screen returns 10000 to its own caller and
 * closes, which is what makes the list screen refresh.
 */
package com.solnevex.funciton.view.parking;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.park.function.R;
import com.solnevex.funciton.widget.CarNumView;
import com.solnevex.funciton.widget.LicenseKeyboardView;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkCarOrderResp;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

import java.util.HashMap;
import java.util.Map;

public class ParkingAddCarActivity extends BaseActivity {
    @BindView(R.id.car_num)
    CarNumView mCarNumView;
    @BindView(R.id.keyboard)
    LicenseKeyboardView mKeyboardView;
    @BindView(R.id.add_car)
    TextView mAddCar;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Starts at -1 and is set to 10000 only just before the result is passed back.
     */
    private int resultValue = -1;

    @Override
    public void setRootView() {
        setContentView(R.layout.add_car);
    }

    @Override
    protected void initData() {
        mTitle.setText("人工放行");
        // The keyboard writes its keys into this plate view, so the link has to be made before any
        // input.
        mKeyboardView.setCarNumView(mCarNumView);
        mKeyboardView.setKeyBoardClick(new LicenseKeyboardView.KeyBoardClick() {
            @Override
            public void keyboardClick() {
                // Any key press enables the add button and any delete disables it. The button's
                // look is swapped between the enabled and disabled backgrounds to match.
                mAddCar.setEnabled(true);
                mAddCar.setBackgroundResource(R.drawable.light_gray_radius_btn_1);
            }

            @Override
            public void keyboardDel() {
                mAddCar.setEnabled(false);
                mAddCar.setBackgroundResource(R.drawable.light_gray_radius_un_btn_1);
            }
        });
        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 把车牌号复制到粘贴板
                SystemTool.copyText(mActivity,mCarNumView.getCarNumParams());
            }
        });
        findViewById(R.id.tv_paste).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 粘贴之前先从系统中获取粘贴板
                String text = SystemTool.pasteCardText(mActivity);
                mCarNumView.setKeyText(text);
                // The button follows checkCarNum in reverse: true disables add and false enables
                // it.
                if (mCarNumView.checkCarNum()) {
                    mAddCar.setEnabled(false);
                    mAddCar.setBackgroundResource(R.drawable.light_gray_radius_un_btn_1);
                } else {
                    mAddCar.setEnabled(true);
                    mAddCar.setBackgroundResource(R.drawable.light_gray_radius_btn_1);
                }

            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.add_car})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.add_car) {
            jsstCarCreate();
        }
    }

    private void jsstCarCreate() {

        // The plate string from getCarNumParams is the same value that is copied to the clipboard
        // and sent as carNo.
        ZLLogger.debug("车牌号-->" + mCarNumView.getCarNumParams());
        String url = SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/parkCarOrder/getParkCarOrderSelect");
        Map<String, Object> params = new HashMap<>();
        String parkId = LoginUtils.getParkID(this);
        // The body carries the park id and the plate. The request shows a loading indicator, and
        // only its success callback is overridden here.
        params.put("parkId",parkId );
        params.put("carNo", mCarNumView.getCarNumParams());

        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                // The response data is parsed into a ParkCarOrderResp. A null result is ignored by
                // initStateView.
                ParkCarOrderResp item = JSONObject.parseObject(result.getRepData(), ParkCarOrderResp.class);
                initStateView(item);
            }
        },true,0);

    }

    private void initStateView(ParkCarOrderResp carParkBean) {
        if (carParkBean!=null) {
            int retCode = carParkBean.getErrorCode();
            // Codes 0, 1 and 3 open the pass screen, with the order stored under its simple class
            // name and the code under "code". Any other code, such as 2, shows the returned error
            // message as a toast instead.
            if (retCode == 0 || retCode == 1 || retCode == 3) {
                Intent intent = new Intent(this, ParkingPassCarActivity.class);
                intent.putExtra(ParkCarOrderResp.class.getSimpleName(), carParkBean);
                intent.putExtra("code", retCode);
                startActivityForResult(intent, 10000);
            } else {
                    ToastUtils.toast(carParkBean.getErrorMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing 10000 up before finishing lets MyParkingActivity's onActivityResult see the same
        // code and reload its list.
        if (requestCode == 10000 && resultCode == 10000) {

            resultValue = 10000;
            setResult(resultValue);
            finish();

        }
    }

}
