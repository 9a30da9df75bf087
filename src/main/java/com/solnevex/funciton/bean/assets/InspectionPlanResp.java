/*
 * Holds one inspection plan row as plain fields with pass-through accessors. Unlike the
 * Serializable beans beside it, it does not implement Serializable.
 */
package com.solnevex.funciton.bean.assets;

/**
 * An inspection plan: its name, cycle, inspectors and number of assets.
 */
public class InspectionPlanResp {
    private String planName;
    private String cycle;
    /**
     * The inspectors are held as one string rather than a list, so any splitting into single names
     * is up to the reader.
     */
    private String userNames;
    /**
     * assetsCount is an int and reads 0 when it is never set.
     */
    private int assetsCount;
    private String createTime;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public int getAssetsCount() {
        return assetsCount;
    }

    public void setAssetsCount(int assetsCount) {
        this.assetsCount = assetsCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
