/*
 * Holds one invoice record: two numeric fields the caller must interpret and the rest text, with
 * plain getters and setters and no checks. An unset invoiceType stays 0, which is not 1 and so
 * falls into the second case of its rule. The class is not Serializable.
 */
package com.solnevex.funciton.bean;

import java.util.Date;

/**
 * One invoice record (UserOrderInvoice/getUserInvoiceRecordModel). totalAmount is in fen.
 */
public class InvoiceBillingDetail {
    private String invoiceTitle;
    /** 1 企业, anything else 个人. */
    private int invoiceType;
    /**
     * To show yuan, divide by 100: 12345 fen becomes 123.45. Whole fen in a long keep sums exact,
     * with no floating-point rounding.
     */
    private long totalAmount;
    /**
     * getCreateTime returns the stored Date itself, and Date is mutable, so a caller changing it
     * changes this record.
     */
    private Date createTime;
    private String companyName;
    private String invoiceCode;
    private String invoiceNumber;
    private String invoiceContent;
    private String pdfUrl;

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }
}
