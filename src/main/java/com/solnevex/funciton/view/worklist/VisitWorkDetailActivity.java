/*
 * Shows one visit work order read-only. initData takes the order passed in the intent; getAll then
 * posts its id to the getOrderModel endpoint and replaces mItem with the parsed response before
 * initView fills the text views. The edit item opens VisitWorkAddActivity with the current mItem
 * under request code 10000. A 10000 result from that screen triggers a fresh getAll.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.enterprise.CompanyVisitWorkOrderResp;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.date.dialog.TimeEnum;

import java.util.HashMap;
import java.util.Map;

public class VisitWorkDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.more)
    TextView mMore;

    @BindView(R.id.tv_company_name)
    TextView mEdCompanyName;

    @BindView(R.id.tv_visiting_time)
    TextView mTvVisitingTime;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.tv_deadline_start_time)
    TextView mTvDeadlineStartTime;

    @BindView(R.id.tv_follow_up)
    TextView mTvFollowUp;

    @BindView(R.id.tv_follow_up_num)
    TextView mTvFollowUpNum;

    @BindView(R.id.iv_deadline_start_time)
    ImageView mIvDeadlineStartTime;

    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * Must be non-null before getAll, which reads its id; it is replaced by each successful fetch.
     */
    private CompanyVisitWorkOrderResp mItem;

    private int len = 0;
    private int MAX = 600;

    @Override
    public void setRootView() {
        setContentView(R.layout.visit_work_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("走访工单详情");
        mMore.setText("编辑");
        Drawable drawable = WaterMarkUtil.drawWhiteBitmap(this);
        viewWaterMark.setBackground(drawable);
        mItem = (CompanyVisitWorkOrderResp) getIntent().getSerializableExtra(CompanyVisitWorkOrderResp.class.getSimpleName());
        // Requires the intent extra; the first load passes true as the display flag, unlike the
        // refetch after editing.
        getAll(true);
    }

    private void getAll(boolean show){
        String url = SolneVexConfig.getGatewayUrl("/solnevex-system/api/visitWorkOrder/getOrderModel");
        Map<String, Object> reqParams = new HashMap<>();
        // Only the id is sent; every shown value comes from the response, not from the passed-in
        // item.
        reqParams.put("id", mItem.getId());

        NetHelper2.reqPostJson(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // If parsing throws, the exception is logged, mItem keeps its earlier value and
                // the views are left unchanged.
                try {
                    mItem = ZLJson.bean(result.getRepData(), CompanyVisitWorkOrderResp.class);
                    initView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, show);
    }

    /**
     * Uses the same YMD date pattern and the same two-space "name  tel" shape as the edit form, so
     * both screens show matching text.
     */
    private void initView() {
        mTvFollowUpNum.setText("跟进事项");
        mEdCompanyName.setText(mItem.getCompanyName());
        mTvVisitingTime.setText(DateUtil.format(mItem.getVisitTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
        mTvUserName.setText(mItem.getHandleUserName() + "  " + mItem.getHandleUserTel());
        mTvDeadlineStartTime.setText(DateUtil.format(mItem.getDeadlineTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
        mTvFollowUp.setText(mItem.getFollowUpMatter());
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.more:
                Intent mIntent = new Intent(this, VisitWorkAddActivity.class);
                // Passing the fetched mItem makes the add screen open in edit mode and post to the
                // update endpoint.
                mIntent.putExtra(CompanyVisitWorkOrderResp.class.getSimpleName(), mItem);
                startActivityForResult(mIntent, 10000);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10000 serves as both request and result code; VisitWorkAddActivity sets result 10000
        // only after a successful save, so a cancelled edit triggers no refetch.
        if (requestCode == 10000 && resultCode == 10000) {
            getAll(false);
        }
    }
}
