package com.solnevex.funciton.view.assets;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Assets whose inspection deadline passed without an inspection; a row shows the asset.
 */
@Route(path = "/missed_patrol/main")
public class InspectionMissedPatrolActivity extends InspectionTaskListActivity {
    @Override
    protected String getTitleText() {
        return "漏检巡查";
    }

    @Override
    protected String getPath() {
        return "/solnevex-assets/api/parkTaskAssets/getMissedPatrolList";
    }

    @Override
    protected boolean isClock() {
        return false;
    }
}
