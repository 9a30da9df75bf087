/*
 * Holds one pass record and is Serializable, so it can travel whole in an Intent extra; all fields
 * but the pass time are strings.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * One car pass record of the park.
 */
public class ParkCarPassResp implements Serializable {
    private String id;
    private String carNum;
    /**
     * carPassTime is a mutable Date returned as is by its getter, so changing the returned object
     * changes this record; this class does no formatting.
     */
    private Date carPassTime;
    private String orgName;
    private String userParkName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public Date getCarPassTime() {
        return carPassTime;
    }

    public void setCarPassTime(Date carPassTime) {
        this.carPassTime = carPassTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserParkName() {
        return userParkName;
    }

    public void setUserParkName(String userParkName) {
        this.userParkName = userParkName;
    }
}
