/*
 * Lets the user add a patrol location under a parent node, with a name and a remark. On start it
 * reads "parent_id" from the intent and fetches the location tree, so the matching node's text can
 * be shown as the current parent. The parent can be changed by opening PatrolAddressActivity with
 * request code 10000; onActivityResult takes the returned id and name. The add button checks the
 * name and remark lengths before appendLocation posts parent id, name, remark and park id. A text
 * watcher keeps the remaining-character tip in step with the remark field.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolDeviceAdrActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_node_content)
    TextView mTvParent;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ed_addr_content)
    EditText mEtName;//名字
    @BindView(R.id.ed_remarks)
    CleanEditText mEtRemark;//备注
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;
    /**
     * num drives the remaining-count tip and the watcher's over-limit check, while MAX_NUM drives
     * the input filter and the submit check; both are 100, so changing one alone makes the counter
     * and validation disagree.
     */
    private int num = 100;
    private int MAX_NUM = 100;
    private String mParentId;
    private int mTabIndex;//选择tab页面显示的位置
    /**
     * Holds the last tree list fetched by getLocationTree, cleared and refilled on each successful
     * parse.
     */
    private volatile List<CompanyMode> mShowList = new ArrayList<>();
    Intent intent;

    @Override
    public void setRootView() {
        setContentView(R.layout.patrol_device_adr);
    }

    @Override
    protected void initData() {
        mTitle.setText("新增地点");
        Drawable drawable = WaterMarkUtil.drawBackgroundBitmap(this);
        viewWaterMark.setBackground(drawable);
        // LengthFilter truncates typed or pasted input beyond MAX_NUM characters, so the submit
        // check on the remark works as a second guard.
        mEtRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NUM)});
        // Shows the full allowance of 100 before anything is typed.
        mTvTip.setText("" + num);
        mEtRemark.setNeedBomLine(false);
        // getStringExtra gives null when the caller passed no "parent_id"; the tree lookup
        // compares against this value, so it must be set before getLocationTree runs.
        mParentId = getIntent().getStringExtra("parent_id");
        getLocationTree();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mEtRemark.addTextChangedListener(new TextWatcherListener() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps a reference to the current text so afterTextChanged can compare its length
                // with num.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 获取edittext内的长度
                int number = num - s.length();
                // Remaining count is num minus the current length, e.g. 30 characters typed shows
                // 70.
                mTvTip.setText("" + number);
                selectionStart = mEtRemark.getSelectionStart();//获取光标位置
                selectionEnd = mEtRemark.getSelectionEnd();//获取光标位置
                // Fallback to the length filter: removes the character before the cursor through
                // the selection end, then re-sets the text; setText moves the cursor, so the end
                // position captured before is reapplied.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mEtRemark.setText(s);
                    mEtRemark.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.ll_next, R.id.add_adr})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        }else if (view.getId() == R.id.ll_next) {
            // Request code 10000 must match the check in onActivityResult; the current parent id
            // goes out under the key "id".
            Intent intent = new Intent(this, PatrolAddressActivity.class);
            intent.putExtra("id", mParentId);
            startActivityForResult(intent, 10000);
        }
        else if (view.getId() == R.id.add_adr) {
            // Checks run in order and the first failure toasts and stops: empty name, name over 50
            // characters, remark over MAX_NUM. For example, a 51-character name toasts and sends
            // nothing; only input passing all three reaches appendLocation.
            if (mEtName.length() <= 0) {
                ToastUtils.toast("您还没输入地点名称哦！");
            } else {
                String content = mEtName.getText().toString();
                if (content.length() > 50) {
                    ToastUtils.toast("地点名称输入不能超过50字！");
                } else {
                    String mRemarks = mEtRemark.getText().toString();
                    if (mRemarks.length() > MAX_NUM) {
                        ToastUtils.toast("备注内容输入不能超过" + MAX_NUM + "字！");
                    } else {
                        appendLocation();
                    }
                }
            }
        }
    }

    /**
     * GETs the location tree without devices and parses the response data as a CompanyMode array.
     * A null parse changes nothing.
     */
    private void getLocationTree() {
        Map<String, String> params = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetLocationTree");
        params.put("with_device", "false");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyMode> companyModes = JSONObject.parseArray(result.getRepData(), CompanyMode.class);
                if (companyModes != null) {
                    mShowList.clear();
                    mShowList.addAll(companyModes);
                    // Only entries in the parsed top-level list are searched; null entries are
                    // skipped and the first one whose id equals mParentId sets the parent label,
                    // then return ends the search.
                    if (StringUtils.isNotEmpty(mParentId)) {
                        for (CompanyMode companyMode : companyModes) {
                            if (companyMode != null) {
                                String id = companyMode.getId();
                                if (mParentId.equals(id)) {
                                    mTvParent.setText(companyMode.getText());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the new location, reading the name and remark again at send time.
     */
    private void appendLocation() {
        Map<String, String> params = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/AppendLocation");
        params.put("parent_id", mParentId);
        params.put("location_name", mEtName.getText().toString());
        params.put("remark", mEtRemark.getText().toString());
        String park_id = LoginUtils.getParkID(this);
        params.put("park_id", park_id);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                KeyBoardUtils.closeKeybord(mEtRemark, PatrolDeviceAdrActivity.this);
                ToastUtils.toast("新增地点成功！");
                // Result code is 10000 rather than RESULT_OK, so the caller must check for 10000
                // to see a location was added.
                setResult(10000);
                finish();
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request 10000 with RESULT_OK is handled; a cancelled pick keeps the old parent.
        // Both id and label are replaced, so the next appendLocation posts the picked parent.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            mParentId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            mTvParent.setText(name);
        }
    }

}
