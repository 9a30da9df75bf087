/*
 * Three int counts with plain getters and setters and no checks. An unset count stays 0, so a
 * missing figure looks the same as a real zero.
 */
package com.solnevex.funciton.bean;

/**
 * Enterprise operation figures of a building over a time range.
 */
public class EnterpriseOperationResp {
    private int companyCount;
    private int settledCount;
    private int workOrderCount;

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public int getSettledCount() {
        return settledCount;
    }

    public void setSettledCount(int settledCount) {
        this.settledCount = settledCount;
    }

    public int getWorkOrderCount() {
        return workOrderCount;
    }

    public void setWorkOrderCount(int workOrderCount) {
        this.workOrderCount = workOrderCount;
    }
}
