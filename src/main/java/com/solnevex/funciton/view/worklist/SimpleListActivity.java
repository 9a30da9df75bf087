package com.solnevex.funciton.view.worklist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of text rows with a back button, for the patrol and picker screens.
 */
public abstract class SimpleListActivity extends BaseActivity {
    protected final List<String> mRows = new ArrayList<>();
    protected ArrayAdapter<String> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.simple_list);
    }

    /** Shows the title, wires back and the list; a tapped row goes to onRowClick. */
    protected void initList(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.lv_items);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position);
            }
        });
    }

    protected void onRowClick(int position) {
    }
}
