/*
 * Holds one row of the company visit list: the company name, the visit time as text, the user who
 * added the company, and its industry labels.
 */
package com.solnevex.funciton.bean.enterprise;

import com.solnevex.funciton.bean.companyquery.CompanyIndustryLabelReq;

import java.util.List;

/**
 * A company on the visit list: added by a user, visited once a visit time is given.
 */
public class CompanyVisitRecordResp {
    private String companyName;
    private String visitTime;
    private String addUserName;
    /**
     * labels reuses the label type from the companyquery package, so any change to
     * CompanyIndustryLabelReq also changes what this list holds. The list is returned by reference
     * and stays null until it is set.
     */
    private List<CompanyIndustryLabelReq> labels;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getAddUserName() {
        return addUserName;
    }

    public void setAddUserName(String addUserName) {
        this.addUserName = addUserName;
    }

    public List<CompanyIndustryLabelReq> getLabels() {
        return labels;
    }

    public void setLabels(List<CompanyIndustryLabelReq> labels) {
        this.labels = labels;
    }
}
