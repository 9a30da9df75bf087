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

            // issue 4
            {"工单", "/work_list/home"},
            {"物业巡更", "/property_Patrol/home"},
            {"物业报修工单", "/property_work/home"},
            {"走访工单", "/visit_work/home"},

            // issue 5

            // issue 6

            // issue 7

            // issue 8

            // issue 9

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
