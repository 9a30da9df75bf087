/*
 * Binds each CompanyVisitRecordResp to an enterprise_visit_item row, filling the company name, its
 * label names, its visit time or 未走访, and the adder's name.
 */
package com.solnevex.funciton.fragment;

import android.content.Context;

import com.solnevex.funciton.bean.companyquery.CompanyIndustryLabelReq;
import com.solnevex.funciton.bean.enterprise.CompanyVisitRecordResp;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of companies to visit: name, industry labels, visit date (or 未走访) and who added it.
 */
public class EnterpriseVisitAdapter extends CommonAdapter<CompanyVisitRecordResp> {

    public EnterpriseVisitAdapter(Context context, List<CompanyVisitRecordResp> datas) {
        super(context, R.layout.enterprise_visit_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CompanyVisitRecordResp item, int position) {
        StringBuilder labels = new StringBuilder();
        if (item.getLabels() != null) {
            for (CompanyIndustryLabelReq label : item.getLabels()) {
                // The separator is added only once the builder already holds text, so labels A, B
                // and C show as A、B、C. A null label list leaves the field empty.
                labels.append(labels.length() > 0 ? "、" : "").append(label.getLabelName());
            }
        }
        holder.setText(R.id.tv_company_name, item.getCompanyName());
        holder.setText(R.id.tv_label, labels.toString());
        // Whether the time is shown as 走访时间：… or as 未走访 depends only on whether visitTime is
        // empty.
        holder.setText(R.id.tv_visit_time, StringUtils.isEmpty(item.getVisitTime()) ? "未走访" : "走访时间：" + item.getVisitTime());
        holder.setText(R.id.tv_user_name, "添加人：" + item.getAddUserName());
    }
}
