/*
 * Builds the form for creating a visit work order, or for editing the order passed in the
 * launching intent. initData reads that extra into mItem and calls upData, which fills the fields
 * and switches to edit mode when mItem is set. The handler picker (request code 1) and the company
 * search (request code 2) return through onActivityResult, which updates both the visible text and
 * the userId or companyId fields. The save item runs reqPost to validate the form and fill
 * reqParams. It then posts to the add endpoint if mItem is null, otherwise to the update endpoint,
 * and on success finishes with result code 10000.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.enterprise.CompanyVisitWorkOrderResp;
import com.solnevex.funciton.bean.enterprise.EnterpriseItem;
import com.solnevex.funciton.view.enterprise.SearchCompanyActivity;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.library.widget.date.dialog.TimeDialog;
import com.solnevex.library.widget.date.dialog.TimeEnum;

import java.util.HashMap;

public class VisitWorkAddActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;

    @BindView(R.id.ed_company_name)
    EditText mEdCompanyName;

    @BindView(R.id.tv_visiting_time)
    TextView mTvVisitingTime;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.tv_type)
    EditText mEtType;

    @BindView(R.id.tv_deadline_start_time)
    TextView mTvDeadlineStartTime;

    @BindView(R.id.ed_follow_up)
    CleanEditText mEdFollowUp;

    @BindView(R.id.tv_follow_up_num)
    TextView mTvFollowUpNum;

    @BindView(R.id.iv_contacts)
    ImageView mIvIconContacts;

    @BindView(R.id.iv_visiting)
    ImageView mIvVisiting;

    @BindView(R.id.iv_user_name)
    ImageView mIvUserName;

    @BindView(R.id.iv_deadline_start_time)
    ImageView mIvDeadlineStartTime;

    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * len is the character count shown in the follow-up label; MAX is both the LengthFilter cap
     * and the denominator in that label, e.g. "（12/600)" after 12 characters.
     */
    private int len = 0;
    private int MAX = 600;

    private String userId = "";
    private String userName = "";
    private String userTel = "";
    /**
     * Stays "0" unless a company comes back from the search screen, so a company name typed by
     * hand is sent with companyId "0".
     */
    private String companyId = "0";
    private String companyName = "";
    private CompanyVisitWorkOrderResp mItem;
    private User mUser;
    private EnterpriseItem mCompanyItem;

    /**
     * Created once and reused for every save attempt; keys put on an earlier attempt stay in the
     * map, and reqPost overwrites them on the next one.
     */
    private HashMap<String, Object> reqParams;

    @Override
    public void setRootView() {
        setContentView(R.layout.visit_work_add);
    }

    @Override
    protected void initData() {
        mTitle.setText("新增走访工单");
        mMore.setText("保存");
        // Must exist before upData runs, because edit mode puts "id" into it there.
        reqParams = new HashMap<>();
        Drawable drawable = WaterMarkUtil.drawWhiteBitmap(this);
        viewWaterMark.setBackground(drawable);
        // A missing extra leaves mItem null, which means create mode; the key is the class's
        // simple name, the same key VisitWorkDetailActivity uses when it opens this screen.
        mItem = (CompanyVisitWorkOrderResp) getIntent().getSerializableExtra(CompanyVisitWorkOrderResp.class.getSimpleName());
        upData();
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.ll_visiting_time, R.id.ll_deadline_start_time, R.id.ll_user_name, R.id.iv_contacts})
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.more:
                // The endpoint is fixed by how the screen was launched, not by anything the user
                // changes on it.
                if (mItem == null)
                    reqAddVisitRecord();
                else reqUpdateVisitRecord();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_visiting_time:
                // The dialog writes the chosen date into the given TextView, and reqPost later
                // reads the date back from that text, so the displayed text is what gets sent.
                new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init(mTvVisitingTime).show();
                break;
            case R.id.ll_deadline_start_time:
                new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init(mTvDeadlineStartTime).show();
                break;
            case R.id.ll_user_name:
                Intent intent = new Intent(this, VisitWorkPickUpPeopleActivity.class);
                // Request code 1 is matched in onActivityResult to read back a User extra.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_contacts:
                // the company can only be picked when creating a new work order
                if (mItem == null) {
                    Intent searchCompany = new Intent(this, SearchCompanyActivity.class);
                    startActivityForResult(searchCompany, 2);
                }
                break;
        }
    }

    /**
     * On each change, len is set to the full current length, not to the characters left, so the
     * label counts up towards MAX.
     */
    public void addTextChangedListener(){
        mEdFollowUp.addTextChangedListener(new TextWatcherListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                len = s.length();
                mTvFollowUpNum.setText("跟进事项（" + len + "/" + MAX + ")");
            }
        });
    }

    public void upData() {
        String edFollowUp = "";

        if (mItem != null) edFollowUp = mItem.getFollowUpMatter();
        // The watcher is attached before any setText below, so prefilled text also updates the
        // counter through onTextChanged.
        addTextChangedListener();
        if (StringUtils.isNotEmpty(edFollowUp)) {
            // The setText on the next lines fires the watcher, which replaces this label with one
            // built from the text length.
            len = MAX - edFollowUp.length();
            mTvFollowUpNum.setText("跟进事项（" + len + "/" + MAX + ")");
            mEdFollowUp.setText(edFollowUp);
            mEdFollowUp.setSelection(edFollowUp.length());//将光标定位到文字的末尾
        } else {
            mTvFollowUpNum.setText("跟进事项（" + len + "/" + MAX + ")");
        }
        // The filter is installed after the first setText, so that call is not cut; typed input
        // and the later setText in the edit branch are limited to MAX characters.
        mEdFollowUp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        // In edit mode the company search icon is hidden, so the company can't be changed. The
        // handler fields are copied from mItem, so saving without picking again keeps the original
        // handler.
        if (mItem != null) {
            mTitle.setText("编辑走访工单");
            mEdCompanyName.setHint("-");
            mTvUserName.setHint("-");
            KeyBoardUtils.clearFocus(mEdCompanyName);
            mIvIconContacts.setVisibility(View.GONE);
            mIvUserName.setVisibility(View.VISIBLE);
            userId = mItem.getHandleUserId();
            userName = mItem.getHandleUserName();
            userTel = mItem.getHandleUserTel();
            // "id" is put only here, so only update requests carry it.
            reqParams.put("id", mItem.getId());
            mEtType.setText(mItem.getServiceName());
            mTvUserName.setText(userName + "  " + userTel);
            mEdCompanyName.setText(mItem.getCompanyName());
            // Dates are formatted with the same YMD pattern the TimeDialog uses, so prefilled text
            // has the same shape as text a user picks.
            mTvVisitingTime.setText(DateUtil.format(mItem.getVisitTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
            mTvDeadlineStartTime.setText(DateUtil.format(mItem.getDeadlineTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
            mEdFollowUp.setText(mItem.getFollowUpMatter());
        }
    }

    /**
     * Checks six fields in order and stops at the first empty one with a toast, returning false
     * before any parameter is written. For example, a filled company name with a blank visit time
     * shows the visit-time toast and sends nothing. When all six are present, it copies the form
     * into reqParams and returns true.
     */
    public boolean reqPost() {

        if (StringUtils.isEmpty(mEdCompanyName.getText().toString())) {
            ToastUtils.toast("请输入或选择企业名称");
            return false;
        }

        if (StringUtils.isEmpty(mTvVisitingTime.getText().toString())) {
            ToastUtils.toast("请选择走访时间");
            return false;
        }

        if (StringUtils.isEmpty(mEtType.getText().toString())) {
            ToastUtils.toast("请输入事项类别");
            return false;
        }

        // Only the displayed text is checked, not userId; in edit mode the text comes from the
        // handler copied from mItem.
        if (StringUtils.isEmpty(mTvUserName.getText().toString())) {
            ToastUtils.toast("请选择处理人");
            return false;
        }

        if (StringUtils.isEmpty(mTvDeadlineStartTime.getText().toString())) {
            ToastUtils.toast("请选择截止时间");
            return false;
        }

        if (StringUtils.isEmpty(mEdFollowUp.getText().toString())) {
            ToastUtils.toast("请输入跟进事项");
            return false;
        }

        companyName = mEdCompanyName.getText().toString();
        // Company fields are sent only for new orders; update requests leave them out.
        if (mItem == null) {
            reqParams.put("companyId", companyId);
            reqParams.put("companyName", companyName);
        }
        reqParams.put("handleUserId", userId);
        reqParams.put("serviceName", mEtType.getText().toString());
        reqParams.put("visitTime", mTvVisitingTime.getText().toString());
        reqParams.put("deadlineTime", mTvDeadlineStartTime.getText().toString());
        reqParams.put("followUpMatter", mEdFollowUp.getText().toString());

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null data intent skips every branch, including the 10000 one.
        if (data != null) {
            // On a returned User, the display text and all three handler fields are updated
            // together, so later saves send the new userId.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                mUser = (User) data.getSerializableExtra(User.class.getSimpleName());
                if (mUser != null) {
                    mTvUserName.setText(mUser.getUser_name() + "  " + mUser.getUser_account());
                    userId = mUser.getUser_id();
                    userName = mUser.getUser_name();
                    userTel = mUser.getUser_account();
                }
            }
            if (requestCode == 2 && resultCode == RESULT_OK) {
                mCompanyItem = (EnterpriseItem) data.getSerializableExtra(EnterpriseItem.class.getSimpleName());
                if (mCompanyItem != null) {
                    mEdCompanyName.setText(mCompanyItem.getCompanyName());
                    companyId = mCompanyItem.getCompanyId();
                    companyName = mCompanyItem.getCompanyName();
                }
            } else if (requestCode == 10000 && resultCode == 10000) {
                setResult(10000);
                this.finish();
            }
        }

    }

    /**
     * Builds the add URL with getGatewayParkUrl and sends reqParams as JSON only when reqPost
     * returns true. On success it shows a toast, sets result 10000 (which VisitWorkDetailActivity
     * waits for) and finishes.
     */
    public void reqAddVisitRecord() {

        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/visitWorkOrder/addOrder");
        boolean isPost = reqPost();
        if (isPost) {
            NetHelper2.reqPostJson(this, url, reqParams, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("保存成功");
                    setResult(10000);
                    VisitWorkAddActivity.this.finish();
                }
            }, true);
        }
    }

    /**
     * The same flow as reqAddVisitRecord but with the update endpoint; reqParams already holds the
     * "id" put by upData.
     */
    public void reqUpdateVisitRecord() {

        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/visitWorkOrder/updateOrder");
        boolean isPost = reqPost();
        if (isPost) {
            NetHelper2.reqPostJson(this, url, reqParams, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("修改成功");
                    setResult(10000);
                    VisitWorkAddActivity.this.finish();
                }
            }, true);
        }
    }
}
