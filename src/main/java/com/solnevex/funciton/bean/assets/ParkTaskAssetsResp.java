/*
 * Ties one asset of an inspection task to its plan and to what was recorded for it. The nested
 * AssetsRecordResp describes the asset, and that asset's AssetsType lists the items to check. This
 * object's own list holds the entries filled in for this task. Plan and inspector are stored as id
 * and name pairs with nothing here keeping each pair consistent.
 */
package com.solnevex.funciton.bean.assets;

import java.io.Serializable;
import java.util.List;

/**
 * One asset of an inspection task. picUserId is empty until someone inspected it; then maintainArray holds the results.
 */
public class ParkTaskAssetsResp implements Serializable {
    private String id;
    private String planId;
    private String planName;
    private String picUserId;
    private String picUserName;
    /**
     * endTime is unparsed text, so comparing it with the current time needs parsing first.
     */
    private String endTime;
    /**
     * This list is separate from the maintainArray on the nested asset's type. Both use
     * AssetsCustomArray, so the items to check and the recorded results have the same
     * name-plus-result shape.
     */
    private List<AssetsCustomArray> maintainArray;
    /**
     * The nested asset is held by reference, so edits through the returned object are seen here.
     */
    private AssetsRecordResp assetsRecordResp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPicUserId() {
        return picUserId;
    }

    public void setPicUserId(String picUserId) {
        this.picUserId = picUserId;
    }

    public String getPicUserName() {
        return picUserName;
    }

    public void setPicUserName(String picUserName) {
        this.picUserName = picUserName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<AssetsCustomArray> getMaintainArray() {
        return maintainArray;
    }

    public void setMaintainArray(List<AssetsCustomArray> maintainArray) {
        this.maintainArray = maintainArray;
    }

    public AssetsRecordResp getAssetsRecordResp() {
        return assetsRecordResp;
    }

    public void setAssetsRecordResp(AssetsRecordResp assetsRecordResp) {
        this.assetsRecordResp = assetsRecordResp;
    }
}
