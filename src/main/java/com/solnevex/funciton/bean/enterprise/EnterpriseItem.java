/*
 * Pairs a company id with its display name. Both are plain strings that the accessors pass through
 * unchanged.
 */
package com.solnevex.funciton.bean.enterprise;

import java.io.Serializable;

/**
 * A park company as the company search lists it.
 */
public class EnterpriseItem implements Serializable {
    private String companyId;
    private String companyName;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
