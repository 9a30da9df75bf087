/*
 * Wraps a fixed data string with an optional id and location. buildTel marks the object as a call
 * and fills in the operation and remark text. It returns this, so it can be chained straight after
 * a constructor.
 */
package com.solnevex.library.bean;

/**
 * A phone number to call. One built with buildTel() has its lookup logged before it is shown.
 */
public class PrivateInfo {
    private final String dataContent;
    private String dataId;
    private String dataLocation;
    private String operationContent;
    private String remark;
    /**
     * False unless buildTel has run. buildTel is the only code that sets call, operationContent
     * and remark, so the two strings stay null otherwise.
     */
    private boolean call;

    public PrivateInfo(String dataContent) {
        this.dataContent = dataContent;
    }

    public PrivateInfo(String dataContent, String dataId, String dataLocation) {
        this(dataContent);
        this.dataId = dataId;
        this.dataLocation = dataLocation;
    }

    public PrivateInfo buildTel() {
        call = true;
        operationContent = "查看电话";
        remark = "拨打电话";
        return this;
    }

    public String getDataContent() {
        return dataContent;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDataLocation() {
        return dataLocation;
    }

    public String getOperationContent() {
        return operationContent;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isCall() {
        return call;
    }
}
