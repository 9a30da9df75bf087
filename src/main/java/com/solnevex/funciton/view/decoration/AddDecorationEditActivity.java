/*
 * Lets the user edit one text value and returns it to the caller, with the mode set by the int
 * extra "stateTxt". Modes 11, 22 and 33 prefill the editor from a mode-specific extra. On save
 * they return the text under "content" with a result code equal to the mode. Mode 44, used by
 * DecorationDetailActivity, carries an Inspection, posts the text to the server as its
 * rectification, and sets result code 44 from the request's success callback.
 */
package com.solnevex.funciton.view.decoration;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.Inspection;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

public class AddDecorationEditActivity extends BaseActivity {


    @BindView(R.id.back_text)
    TextView mTvBack;
    @BindView(R.id.back_iv)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;

    @BindView(R.id.back)
    LinearLayout mLlBack;
    @BindView(R.id.edit_name)
    EditText mEditName;
    /**
     * The launching intent, reused as the result intent, so the caller's extras come back
     * alongside "content".
     */
    Intent intent;
    private String content = "";
    /**
     * Defaults to 0 when the extra is absent, which falls into the last branch of initData and
     * matches none of the save branches.
     */
    private int type;

    /**
     * Only set in the fallback branch; the mode-44 save reads its inspection_id, so a caller using
     * mode 44 must pass an Inspection under the class's simple name.
     */
    private Inspection item;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_decoration_edit);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.save));
        intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("stateTxt",0);
            if(type == 11) {
                content = intent.getStringExtra("noticeTxt");
                mTitle.setText("编辑现场情况");
                mEditName.setHint("请输入现场情况描述");
            }else   if(type == 22) {
                content = intent.getStringExtra("briefingTxt");
                mTitle.setText("编辑隐蔽工程");
                mEditName.setHint("请输入");
                mMore.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
                mMore.setEnabled(true);
            }else   if(type == 33) {
                content = intent.getStringExtra("resultTxt");
                mTitle.setText("编辑处理结果");
                mEditName.setHint("请输入结果");
            }else {
                mTitle.setText("处理结果");
                mEditName.setHint("请输入结果");
                item = (Inspection) getIntent().getSerializableExtra(Inspection.class.getSimpleName());
            }
            // An empty extra leaves the hint showing instead of putting an empty string in the
            // editor.
            if(!"".equals(content)) {
                mEditName.setText(content);
            }
            setShowBom();
        }
    }

    @Override
    protected void onDestroy() {
        KeyBoardUtils.closeKeybord(mEditName, this);
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            setResult(RESULT_OK,intent);
            finish();
        }else if(view.getId() == R.id.more){
            // Stored before the branch so the text travels with every result, including the
            // mode-44 one set in onSuccess.
            intent.putExtra("content",mEditName.getText().toString());
            if(type == 11) {
                setResult(11,intent);
                finish();
            }else   if(type == 22) {
                setResult(22,intent);
                finish();
            }else   if(type == 33) {
                setResult(33,intent);
                finish();
            }else   if(type == 44) {
                // These early returns skip the keyboard close at the end, so the editor stays
                // ready for input after the toast.
                if("".equals(mEditName.getText().toString())) {
                    ToastUtils.toast("内容不能为空");
                    return;
                }

                if (!LoginUtils.isLogin(this)) {//判断是否已经登录
                    return;
                }
                String parkId = (String) SharedPreferencesHelper.get(this, "park_id", "1");
                String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_decoration/UpdateInspection");
                Map<String, Object> params = new HashMap<>();
                params.put("inspection_id",item.getInspection_id());
                params.put("rectification",mEditName.getText().toString());
                // This status string is the same value DecorationDetailActivity switches on to
                // show the handled state.
                params.put("status","异常已处理");
                // setResult(44) and finish are called from onSuccess, not right after posting, so
                // the caller sees 44 only when the server call has succeeded.
                NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean data) {
                        ToastUtils.toast("操作成功");
                        setResult(44,intent);
                        finish();
                    }

                }, true, 0);


            }
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }

    /**
     * Opens the soft keyboard on the editor and puts the cursor after any prefilled text; for
     * example, a prefilled "abc" leaves the cursor at position 3.
     */
    private void setShowBom() {

        if(mEditName.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEditName, this);
            mEditName.setSelection(mEditName.getText().toString().length());
        }else {
            KeyBoardUtils.closeKeybord(mEditName, this);
        }
    }

}
