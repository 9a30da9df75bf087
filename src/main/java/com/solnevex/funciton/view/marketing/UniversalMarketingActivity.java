/*
 * Home of the marketing feature: it shows how many customers the user has and opens the customer
 * lists. The count comes from GetCustomerList with is_all "0" and is the size of the parsed list.
 * Both entries start MyMarketingActivity, which learns from the boolean is_all extra whether to
 * list all customers.
 */
package com.solnevex.funciton.view.marketing;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.funciton.bean.marketing.MyCustomer;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.RoutePath;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 全民营销: the number of the user's customers, and the way to all clients and to my clients.
 */
@Route(path = RoutePath.ROUTE_UNIVERSAL_MARKETING_HOME)
public class UniversalMarketingActivity extends BaseFragmentActivity {
    TextView mTitle;
    TextView mNum;
    LinearLayout mLLbom;

    @Override
    public void setRootView() {
        setContentView(R.layout.universal_marketing);
    }

    @Override
    protected void initData() {
        mTitle.setText("全民营销");
        Map<String, String> params = new HashMap<>();
        params.put("is_all", "0");
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/national_markting/GetCustomerList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The count is the number of parsed records; for example, a list of 3 records
                // shows "3". No page parameters are sent.
                mNum.setText(ZLJson.list(result.getRepData(), MyCustomer.class).size() + "");
            }
        }, true);
    }

    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_all_client || id == R.id.ll_my_client) {
            Intent intent = new Intent(this, MyMarketingActivity.class);
            // true only for the all-clients entry and false for the my-clients entry.
            intent.putExtra("is_all", id == R.id.ll_all_client);
            startActivity(intent);
        }
    }
}
