/*
 * Holds one visit work order: the company, the service, the handling user, two dates, the
 * follow-up matter and a status code. It is the only bean shown here whose times are
 * java.util.Date objects rather than text. The other fields are plain strings passed through
 * unchanged.
 */
package com.solnevex.funciton.bean.enterprise;

import java.io.Serializable;
import java.util.Date;

/**
 * A visit work order. status: 0 in progress, 1 done, anything else overdue.
 */
public class CompanyVisitWorkOrderResp implements Serializable {
    private String id;
    private String companyId;
    private String companyName;
    private String serviceName;
    /**
     * The handler is described by three separate strings (id, name and phone), and nothing here
     * keeps them consistent with one another.
     */
    private String handleUserId;
    private String handleUserName;
    private String handleUserTel;
    /**
     * Date is mutable and the getter returns the stored instance, so a caller that calls setTime
     * on the returned value changes this order's time.
     */
    private Date visitTime;
    /**
     * Either date reads null when its setter is never called, so a comparison against the current
     * time must check for null first.
     */
    private Date deadlineTime;
    private String followUpMatter;
    /**
     * An unset status reads 0, which the class comment counts as in progress. Any value other than
     * 0 or 1 falls into overdue, so 2, 5 and -1 are all shown as overdue.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getHandleUserId() {
        return handleUserId;
    }

    public void setHandleUserId(String handleUserId) {
        this.handleUserId = handleUserId;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public String getHandleUserTel() {
        return handleUserTel;
    }

    public void setHandleUserTel(String handleUserTel) {
        this.handleUserTel = handleUserTel;
    }

    public Date getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(Date visitTime) {
        this.visitTime = visitTime;
    }

    public Date getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(Date deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getFollowUpMatter() {
        return followUpMatter;
    }

    public void setFollowUpMatter(String followUpMatter) {
        this.followUpMatter = followUpMatter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
