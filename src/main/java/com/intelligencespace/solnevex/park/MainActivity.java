/*
 * Shows every ENTRIES row as a one-line list item and opens the route of whichever row is tapped.
 * initData copies column 0 of each row into a titles array for a plain ArrayAdapter, then a click
 * listener reads column 1 of the row at the tapped position and hands it to ARouter with this
 * activity as context. ENTRIES is the only place titles and routes are paired, so they stay
 * matched by index. The list is looked up in the layout that setRootView sets.
 */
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
            // account
            {"账号与安全", "/account/safe"},

            // work orders, patrols, visit work orders
            {"工单", "/work_list/home"},
            {"物业巡更", "/property_Patrol/home"},
            {"物业报修工单", "/property_work/home"},
            {"走访工单", "/visit_work/home"},

            // decoration, renovation, car passes, card stop
            {"我的装修巡检记录", "/my_decoration/home"},
            {"装修巡检(扫码办理)", "/scan_decoration/home"},
            {"装修出入证", "/my_renovation/home"},
            {"施工出入证", "/my_construction/home"},
            {"车辆放行", "/my_praking/home"},
            {"停卡记录", "/card_stop/home"},

            // company and customer queries, marketing
            {"企业查询", "/company_query/home"},
            {"月卡查询", "/owner_card_query/home"},
            {"企业运营", "/enterprise_operation/home"},
            {"我的客户", "/my_marketing/home"},
            {"全民营销", "/universal_marketing/home"},

            // enterprise visits, asset inspection
            {"企业走访", "/enterprise/home"},
            {"资产巡检", "/inspection_mgent/main"},
            {"新增资产维修记录", "/assets_work_list_add/main"},

            // midnight snack
            {"园区夜宵", "/midnight_snack/home"},
            {"夜宵详情", "/midnight_snack_detail/home"},

            // readily photo, team visits
            {"即拍即办", "/readily/photo_home"},
            {"团队来访", "/team_visit/home"},

    };

    @Override
    public void setRootView() {
        // The activity_main layout must contain a ListView with id main_list, or findViewById in
        // initData returns null and setAdapter fails.
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        // Titles are copied in ENTRIES order, so list position i shows row i; an empty ENTRIES
        // would just give an empty list.
        String[] titles = new String[ENTRIES.length];
        for (int i = 0; i < ENTRIES.length; i++) {
            titles[i] = ENTRIES[i][0];
        }
        ListView list = findViewById(R.id.main_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes ENTRIES directly: tapping the third row, position 2, builds the
                // route /property_Patrol/home. Reordering or filtering the adapter without
                // changing ENTRIES in step would open the wrong screen.
                ARouter.getInstance().build(ENTRIES[position][1]).navigation(MainActivity.this);
            }
        });
    }
}
