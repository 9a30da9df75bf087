/*
 * Collects a company visit record from a form and posts it to addCompanyVisitRecord on the park
 * gateway. An optional "company_id" extra is sent as companyId, and "company_name" prefills the
 * name field. Industry labels round-trip through EnterpriseLabelActivity as a serialized list, and
 * the visit date comes from a year-month-day TimeDialog given the date view. Saving needs only a
 * company name; on success the screen returns RESULT_OK and closes.
 */
package com.solnevex.funciton.view.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevex.funciton.bean.companyquery.CompanyIndustryLabelReq;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.date.dialog.TimeDialog;
import com.solnevex.library.widget.date.dialog.TimeEnum;
import com.solnevex.park.function.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a company to the visit list: name, contact, industry labels (picked in
 * EnterpriseLabelActivity) and, once it has been visited, the visit date and notes. Started from a
 * park company ("company_id", "company_name"), the visit is that company's.
 */
public class EnterpriseAddItemActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Request code for EnterpriseLabelActivity; it is the only result this screen handles.
     */
    private static final int REQUEST_LABEL = 1;

    private EditText mCompanyName;
    private EditText mContactName;
    private EditText mContactTel;
    private TextView mLabel;
    private TextView mVisitTime;
    private EditText mVisitContent;
    private TimeDialog mTimeDialog;
    /**
     * The current selection is passed to the label screen when it opens. Each result replaces this
     * list rather than merging into it.
     */
    private List<CompanyIndustryLabelReq> mLabels = new ArrayList<>();
    /**
     * Null when the screen is started without "company_id", and then put into the request as null.
     */
    private String mCompanyId;

    @Override
    public void setRootView() {
        setContentView(R.layout.enterprise_add_item);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("添加走访企业");
        ((TextView) findViewById(R.id.more)).setText("保存");
        mCompanyName = findViewById(R.id.company_name);
        mContactName = findViewById(R.id.et_contact_name);
        mContactTel = findViewById(R.id.et_contact_tel);
        mLabel = findViewById(R.id.tv_label);
        mVisitTime = findViewById(R.id.tv_visit_time);
        mVisitContent = findViewById(R.id.ed_content);
        mCompanyId = getIntent().getStringExtra("company_id");
        if (getIntent().hasExtra("company_name")) {
            mCompanyName.setText(getIntent().getStringExtra("company_name"));
        }
        // save reads visitTime from mVisitTime's text, and mVisitTime is the view handed to the
        // dialog here.
        mTimeDialog = new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init(mVisitTime);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);
        mLabel.setOnClickListener(this);
        mVisitTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_label) {
            Intent intent = new Intent(this, EnterpriseLabelActivity.class);
            // The selection goes under CompanyIndustryLabelReq's simple name, which is the same
            // key the result is read back from.
            intent.putExtra(CompanyIndustryLabelReq.class.getSimpleName(), (Serializable) mLabels);
            startActivityForResult(intent, REQUEST_LABEL);
        } else if (id == R.id.tv_visit_time) {
            mTimeDialog.show();
        } else if (id == R.id.more) {
            save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or a result without data, leaves both the previous labels and their text as
        // they were.
        if (requestCode == REQUEST_LABEL && resultCode == RESULT_OK && data != null) {
            mLabels = (List<CompanyIndustryLabelReq>) data.getSerializableExtra(CompanyIndustryLabelReq.class.getSimpleName());
            // Label names are joined with 、; for example, labels A and B show as "A、B", and an
            // empty list clears the text.
            StringBuilder text = new StringBuilder();
            for (CompanyIndustryLabelReq label : mLabels) {
                text.append(text.length() > 0 ? "、" : "").append(label.getLabelName());
            }
            mLabel.setText(text.toString());
        }
    }

    private void save() {
        // Only the company name is required; contact, labels, date and notes may all be sent
        // empty.
        if (StringUtils.isEmpty(mCompanyName.getText().toString())) {
            ToastUtils.toast("请输入企业名称");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", mCompanyId);
        params.put("companyName", mCompanyName.getText().toString().trim());
        params.put("contactName", mContactName.getText().toString());
        params.put("contactTel", mContactTel.getText().toString());
        // Sent as the label objects themselves, not as their joined names.
        params.put("labels", mLabels);
        params.put("visitTime", mVisitTime.getText().toString());
        params.put("visitContent", mVisitContent.getText().toString());
        NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayParkUrl(this,
                "/solnevex-system/api/companyVisitRecord/addCompanyVisitRecord"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("添加成功");
                // RESULT_OK is set before finish so the starting screen receives it.
                setResult(RESULT_OK);
                finish();
            }
        }, true);
    }
}
