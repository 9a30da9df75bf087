package com.solnevex.funciton.fragment;

import com.solnevex.library.config.SolneVexConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * One tab of the work-order home: argument "position" is the state, 2 to do, 3 done, 1 started
 * by the user.
 */
public class WorkListFragment extends WorkOrderListFragment {
    @Override
    protected String url() {
        return SolneVexConfig.getZLParkHttpUrl("/api/wf_process_instance/GetUserInstance");
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("page_size", "10");
        params.put("state", position + "");
        return params;
    }
}
