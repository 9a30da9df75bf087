/*
 * Reuses the company screen to create a company: a non-empty typed name is posted to the create
 * endpoint. Because the search is replaced, the result list stays empty.
 */
package com.solnevex.login.view;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Creating a company under the typed name.
 */
@Route(path = "/create/company")
public class CreateCompanyActivity extends CompanyActivity {
    @Override
    protected String title() {
        return "创建企业";
    }

    @Override
    protected void submit(String name) {
        if (StringUtils.isEmpty(name)) {
            ToastUtils.toast("请输入企业名称");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("company_name", name);
        post("/api/company/Create", params, "企业创建成功");
    }
}
