/*
 * Serves as the inspection hub. It sets the title, paints a watermark, shows the plan entry only
 * for certain admin levels, and opens the plan, task or missed-asset screens on tap. Each onResume
 * sends three independent POSTs for the plan count, the pending task count and the unpatrolled
 * asset count. This way the numbers refresh whenever the user comes back from a sub-screen.
 * Replies can arrive in any order, and each one updates only its own text views.
 */
package com.solnevex.funciton.view.assets;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.park.function.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.funciton.utils.AuthAssetsUtil;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/inspection_mgent/main")
public class InspectionMgentActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;
    @BindView(R.id.tv_inspection_list)
    TextView tvInspectionList;
    @BindView(R.id.tv_inspection_list_num)
    TextView tvInspectionListNum;
    @BindView(R.id.tv_inspection_plan)
    TextView tvInspectionPlan;
    @BindView(R.id.tv_inspection_user)
    TextView tvInspectionUser;
    @BindView(R.id.tv_inspection_user_num)
    TextView tvInspectionUserNum;

    @Override
    public void setRootView() {
        setContentView(R.layout.inspection_mgent);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("资产巡检");

        // This uses drawBackgroundBitmap, unlike the transparent watermark on the detail screen.
        Drawable drawable = WaterMarkUtil.drawBackgroundBitmap(this);
        viewWaterMark.setBackground(drawable);

        // Only an authType of 101 or 1 shows the plan entry. Any other value hides it, so its
        // click cannot happen.
        int authType = AuthAssetsUtil.getAssetsAdmin(this);
        if (authType == 101 || authType == 1) {
            findViewById(R.id.ll_inspection_plan).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_inspection_plan).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The three requests run side by side, with no order between their callbacks.
        getInspectionPlanCount();
        getInspectionPlanTaskCount();
        getInspectionPlanMissedPatrolCount();
    }

    @OnClick({R.id.back, R.id.ll_inspection_plan, R.id.ll_inspection_user, R.id.ll_inspection_list})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // For back the intent stays null, so finish is not followed by a launch.
        Intent intent = null;
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_inspection_plan) {//巡检计划
            intent = new Intent(this, InspectionPlanActivity.class);
        } else if (id == R.id.ll_inspection_user) {//巡检任务
            intent = new Intent(this, InspectionUserMgentActivity.class);
        } else if (id == R.id.ll_inspection_list) {//巡检名单
            intent = new Intent(this, InspectionMissedPatrolActivity.class);
        }
        // An id that matches no branch leaves the intent null, so nothing starts.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 获取巡检计划总数
     */
    public void getInspectionPlanCount() {
        String setUrl = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-assets/api/statistics/getInspectionPlanCount");
        // The statistics endpoints are sent an empty JSON object as the body.
        Map<String, Object> params = new HashMap<>();
        NetHelper2.reqPostJson(this, setUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is placed into the sentence as it is. For example, repData 3 gives
                // "已创建3个巡检计划".
                tvInspectionPlan.setText("已创建" + result.getRepData() + "个巡检计划");
            }
        }, false);
    }

    /**
     * 获取巡检任务数
     */
    public void getInspectionPlanTaskCount() {
        String setUrl = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-assets/api/statistics/getInspectionPlanTaskCount");
        Map<String, Object> params = new HashMap<>();
        NetHelper2.reqPostJson(this, setUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The badge is hidden for an empty or "0" value, but the text is still set.
                // INVISIBLE keeps the badge's layout space, so the row does not shift. For
                // example, "5" shows a badge of 5 and a sentence naming 5 tasks.
                if (StringUtils.isEmpty(result.getRepData()) || "0".equals(result.getRepData())) {
                    tvInspectionUserNum.setVisibility(View.INVISIBLE);
                } else {
                    tvInspectionUserNum.setVisibility(View.VISIBLE);
                }
                tvInspectionUserNum.setText(result.getRepData());
                tvInspectionUser.setText("您有" + result.getRepData() + "个任务待巡检");
            }
        }, false);
    }

    /**
     * 获取未巡检的资产数
     */
    public void getInspectionPlanMissedPatrolCount() {
        String setUrl = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-assets/api/statistics/getInspectionPlanMissedPatrolCount");
        Map<String, Object> params = new HashMap<>();
        NetHelper2.reqPostJson(this, setUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Uses the same badge rule as the task count, here applied to assets not yet
                // inspected.
                if (StringUtils.isEmpty(result.getRepData()) || "0".equals(result.getRepData())) {
                    tvInspectionListNum.setVisibility(View.INVISIBLE);
                } else {
                    tvInspectionListNum.setVisibility(View.VISIBLE);
                }
                tvInspectionListNum.setText(result.getRepData());
                tvInspectionList.setText("有" + result.getRepData() + "个资产未巡检");
            }
        }, false);
    }
}
