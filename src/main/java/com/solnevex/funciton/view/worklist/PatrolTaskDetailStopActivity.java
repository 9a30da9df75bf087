/*
 * Lets the user give a reason for stopping a patrol record and sends it to the server. initData
 * draws the watermark background and reads the record id from the launching intent. initWidget
 * keeps the submit button enabled only while the reason box has text. A click on that button posts
 * the id and the reason; on success the screen returns RESULT_OK to its caller and closes.
 */
package com.solnevex.funciton.view.worklist;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.function.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;

import java.util.HashMap;
import java.util.Map;

public class PatrolTaskDetailStopActivity extends BaseActivity {

    @BindView(R.id.view_water_mark)
    LinearLayout mWaterMark;
    @BindView(R.id.et_reason)
    EditText mEditText;
    @BindView(R.id.more)
    TextView mMore;

    /**
     * Read once in initData from the "record_id" extra and sent unchanged as the request's
     * record_id; it stays null if the extra is missing.
     */
    private String mRecordId;

    @Override
    public void setRootView() {
        setContentView(R.layout.function_patrol_task_detail_stop);
    }

    @Override
    protected void initData() {

        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        mWaterMark.setBackground(drawable);

        mRecordId = getIntent().getStringExtra("record_id");
    }

    @Override
    protected void initWidget() {
        // Each edit rechecks the length, so any non-empty reason, even a single space, enables
        // submitting; the state before the first edit comes from the layout.
        mEditText.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    // The enabled state uses a color state list so the text can follow the
                    // button's states; the disabled state uses one fixed hint color.
                    mMore.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.light_black_text_selector));
                } else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(ContextCompat.getColor(mActivity, R.color.text_hint_gray));
                }
            }
        });
    }

    private void patrolAbort() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/PatrolAbort");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("record_id", mRecordId);
        reqParams.put("abort_reason", mEditText.getText().toString());

        // Only success is handled here: this method does nothing that closes the screen on
        // failure, so the user stays on it with the reason still typed.
        NetHelper.reqPost(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("任务已终止！");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {

        super.limitClick(view);

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.more:
                patrolAbort();
                break;
        }
    }
}
