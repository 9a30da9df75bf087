package com.solnevex.funciton.fragment;

import com.solnevex.funciton.bean.WorkList;
import com.solnevex.funciton.view.worklist.PropertyWorkActivity;
import com.solnevex.library.config.SolneVexConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * One tab of the repair work orders: argument "position" 0 in progress (status 1), 1 completed
 * (status 2). The in-progress tab shows its count in the tab title.
 */
public class PropertyWorkFragment extends WorkOrderListFragment {
    @Override
    protected String url() {
        return SolneVexConfig.getZLParkHttpUrl("/api/pms_repairs/GetProcessInstance");
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("page_size", "10");
        params.put("status", position < 0 ? "-1" : (position + 1) + "");
        params.put("priority", "-1");
        params.put("keyword", "");
        return params;
    }

    @Override
    protected void onPage(WorkList list) {
        if (position == 0 && getActivity() instanceof PropertyWorkActivity) {
            ((PropertyWorkActivity) getActivity()).setTitle(list.getTotal());
        }
    }
}
