package com.intelligencespace.solnevex.park;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.base.BaseActivity;

/**
 * The main screen: one entry for each area, opened by its route.
 */
@Route(path = "/main/main_home")
public class MainActivity extends BaseActivity {
    /** Title and route of each entry. */
    static final String[][] ENTRIES = {
            // issue 3
            {"账号与安全", "/account/safe"},

            // issue 4

            // issue 5

            // issue 6
            {"企业查询", "/company_query/home"},
            {"月卡查询", "/owner_card_query/home"},
            {"企业运营", "/enterprise_operation/home"},
            {"我的客户", "/my_marketing/home"},
            {"全民营销", "/universal_marketing/home"},

            // issue 7

            // issue 8

            // issue 9
            {"即拍即办", "/readily/photo_home"},
            {"团队来访", "/team_visit/home"},

    };

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        String[] titles = new String[ENTRIES.length];
        for (int i = 0; i < ENTRIES.length; i++) {
            titles[i] = ENTRIES[i][0];
        }
        ListView list = findViewById(R.id.main_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ARouter.getInstance().build(ENTRIES[position][1]).navigation(MainActivity.this);
            }
        });
    }
}
