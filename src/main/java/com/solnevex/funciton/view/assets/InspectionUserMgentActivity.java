package com.solnevex.funciton.view.assets;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The logged-in user's assets waiting for inspection; a row opens the asset to inspect it.
 */
@Route(path = "/inspection_user_mgent/main")
public class InspectionUserMgentActivity extends InspectionTaskListActivity {
    @Override
    protected String getTitleText() {
        return "巡检任务";
    }

    @Override
    protected String getPath() {
        return "/solnevex-assets/api/parkTaskAssets/getUserTaskList";
    }

    @Override
    protected boolean isClock() {
        return true;
    }
}
