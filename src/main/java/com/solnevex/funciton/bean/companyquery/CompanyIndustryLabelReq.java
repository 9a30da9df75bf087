/*
 * Carries a two-level industry label as four flat strings: an id and name for the chosen label and
 * an id and name for its parent, rather than as nested objects. CompanyVisitRecordResp holds a
 * list of these, so changing the fields here changes what that list carries.
 */
package com.solnevex.funciton.bean.companyquery;

import java.io.Serializable;

/**
 * An industry label picked for a company: the child label and its parent.
 */
public class CompanyIndustryLabelReq implements Serializable {
    private String labelId;
    private String labelName;
    private String labelParentId;
    private String labelParentName;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelParentId() {
        return labelParentId;
    }

    public void setLabelParentId(String labelParentId) {
        this.labelParentId = labelParentId;
    }

    public String getLabelParentName() {
        return labelParentName;
    }

    public void setLabelParentName(String labelParentName) {
        this.labelParentName = labelParentName;
    }
}
