/*
 * Shows one company's business-info categories. It titles the screen with the "company_name" extra
 * and asks the park gateway for that company's property types of kind "business_info". On success
 * it places an AdministrativeLicenseFragment, built from the parsed types, into the content
 * container. Until that response arrives, the content area stays empty.
 */
package com.solnevex.funciton.view.customerquery;

import android.widget.TextView;

import com.solnevex.funciton.bean.IntellectualType;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The business-info categories of one company, shown in tabs by AdministrativeLicenseFragment. */
public class CompanyBusinessInfoActivity extends BaseActivity {
    @Override
    public void setRootView() {
        setContentView(R.layout.company_business_info);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("company_name"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Final so the callback can hand the same id to the fragment.
        final String companyId = getIntent().getStringExtra("company_id");
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/company/getCompanyPropertyTypes");
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("propertyType", "business_info");
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<IntellectualType> types = ZLJson.list(result.getRepData(), IntellectualType.class);
                // commitAllowingStateLoss lets the replace go through even when the response lands
                // after the activity's state was saved; such a transaction can be lost if the
                // activity is later restored.
                getSupportFragmentManager().beginTransaction().replace(R.id.content,
                        AdministrativeLicenseFragment.newInstance(0, companyId, "business_info", types))
                        .commitAllowingStateLoss();
            }
        }, true);
    }
}
