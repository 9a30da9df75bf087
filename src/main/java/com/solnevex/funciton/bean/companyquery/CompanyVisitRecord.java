/*
 * Holds one visit entry as three plain strings: who made the visit, when, and what was recorded.
 * The accessors pass them through unchanged, and the visit time is not parsed here.
 */
package com.solnevex.funciton.bean.companyquery;

/**
 * A visit record of a company.
 */
public class CompanyVisitRecord {
    private String userName;
    private String visitTime;
    private String content;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
