/*
 * Collects a real name and an ID number and keeps the submit button enabled only while both fields
 * hold text. It then posts the pair for verification and opens the result screen. initData
 * registers this activity as the TextWatcher on both fields, so every edit to either one runs
 * confirmToSubmit. A submit click sends the POST, and on success the raw repData string goes to
 * RealNameAuthResultActivity as the "result" extra. The look_for click opens a web page whose URL
 * joins an agreement URL and the park ID.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so other modules can open the screen by path string
 * instead of by class reference.
 */
@Route(path = "/modify/real_name")
public class ModifyRealNameActivity extends BaseActivity implements TextWatcher {

    @BindView(R2.id.back)
    LinearLayout mBack;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.name)
    CleanEditText mName;
    @BindView(R2.id.id_num)
    CleanEditText mIDNum;
    @BindView(R2.id.submit_authentication)
    TextView mSubmitAuthentication;

    private User mUser;

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_realname);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.real_name_auth));
        // One watcher serves both fields, and each change rechecks both lengths, so filling in
        // only the name leaves the button disabled.
        mName.addTextChangedListener(this);
        mIDNum.addTextChangedListener(this);
        mUser = SharedPreferencesHelper.getUserFromPreferences(this);
    }

    /**
     * These are the three ids the binder attaches to limitClick; the parent's limitClick runs
     * first, and then the view id picks the branch.
     */
    @OnClick({R2.id.back, R2.id.submit_authentication, R2.id.look_for})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            AppManager.finishActivity(ModifyRealNameActivity.class);
        } else if (v.getId() == R.id.submit_authentication) {//信用验证
            creditAntifraudVerify();
        } else if (v.getId() == R.id.look_for) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", "详情");

            String authentication = SolneVexConfig.getAgreementUrl("real_name_authentication");
            // The park ID is appended with '&', so the agreement URL must already contain a query
            // string; a URL ending in "?type=a" becomes "?type=a&pid=" followed by the park ID.
            String url = authentication + "&pid=" + LoginUtils.getParkID(this);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * 信用验证
     */
    private void creditAntifraudVerify() {
        Map<String, String> params = new HashMap<>();
        // Both values are sent exactly as typed, without trimming; the button state only
        // guarantees that neither field is empty.
        params.put("real_name", mName.getText().toString());
        params.put("id_num", mIDNum.getText().toString());
        // Only onSuccess is overridden, so a failed request is handled by whatever HttpCallback
        // does by default, and this screen stays open.
        NetHelper.reqPost(this, SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/RealNameVerify"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply is handed on unparsed, and the result screen reads it with fastjson
                // under the same "result" key. This screen is not finished, so going back from the
                // result returns here.
                startActivity(new Intent(ModifyRealNameActivity.this, RealNameAuthResultActivity.class)
                        .putExtra("result", result.getRepData()));
            }
        }, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change in either field, so the button always reflects the current
        // contents of both.
        confirmToSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * length() counts characters, so a field holding only spaces counts as filled. The enabled
     * flag and the background are switched together so the button never looks active while it is
     * disabled.
     */
    private void confirmToSubmit() {
        if (mName.length() > 0 && mIDNum.length() > 0) {
            mSubmitAuthentication.setEnabled(true);
            mSubmitAuthentication.setBackgroundResource(R.drawable.blue_shape_selector);
        } else {
            mSubmitAuthentication.setEnabled(false);
            mSubmitAuthentication.setBackgroundResource(R.drawable.blue_unable_shape);
        }
    }

    /**
     * 上传头像
     */
    private void uploadImage(String pirPath) {
        List<String> imgList = new ArrayList<>();
        imgList.add(pirPath);
        UploadHelper.reqUploadFileList(this, imgList, handler);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 342:
                    String filePath = (String) msg.obj;
                    uploadImage(filePath);
                    break;
                case UploadHelper.UPLOAD_OK:
                    try {
                        String headUrl = (String) msg.obj;
                        updatephoto(headUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }

        }
    };

    private void updatephoto(String headUrl) {
    }
}
