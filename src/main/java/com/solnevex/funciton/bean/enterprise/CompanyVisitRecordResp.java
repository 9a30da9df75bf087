package com.solnevex.funciton.bean.enterprise;

import com.solnevex.funciton.bean.companyquery.CompanyIndustryLabelReq;

import java.util.List;

/**
 * A company on the visit list: added by a user, visited once a visit time is given.
 */
public class CompanyVisitRecordResp {
    private String id;
    private String companyName;
    private String contactName;
    private String contactTel;
    private String visitTime;
    private String visitContent;
    private String addUserId;
    private String addUserName;
    private String createTime;
    private List<CompanyIndustryLabelReq> labels;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getVisitContent() {
        return visitContent;
    }

    public void setVisitContent(String visitContent) {
        this.visitContent = visitContent;
    }

    public String getAddUserId() {
        return addUserId;
    }

    public void setAddUserId(String addUserId) {
        this.addUserId = addUserId;
    }

    public String getAddUserName() {
        return addUserName;
    }

    public void setAddUserName(String addUserName) {
        this.addUserName = addUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<CompanyIndustryLabelReq> getLabels() {
        return labels;
    }

    public void setLabels(List<CompanyIndustryLabelReq> labels) {
        this.labels = labels;
    }
}
