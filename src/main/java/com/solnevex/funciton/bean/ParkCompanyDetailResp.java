/*
 * Holds a company's details as twenty-one strings with plain getters and setters and no checks.
 * Even figures such as capital, turnover and staff count stay text, so any arithmetic or sorting
 * needs parsing first, and unset fields are null. Being Serializable, the whole record can be
 * passed to another screen in an Intent extra.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;

/**
 * A park company's details (getParkCompanyDetails); the company list rows use id and companyName.
 */
public class ParkCompanyDetailResp implements Serializable {
    private String id;
    private String companyName;
    /**
     * Nothing here derives the short name from companyName; if unset it stays null, so a screen
     * that shows it needs its own fallback.
     */
    private String companyShortName;
    private String userName;
    /**
     * Capital is text in whatever unit or format the source gives; parse it before comparing
     * amounts.
     */
    private String registeredCapital;
    private String companyType;
    private String certificatesType;
    private String companyOrgid;
    /**
     * establishTime is raw text; no date parsing happens here.
     */
    private String establishTime;
    private String annualTurnover;
    /**
     * Turnover and staff count are strings too; parse them before numeric use and expect parse
     * errors on non-numeric text.
     */
    private String numberOfEmployees;
    private String industryLabel;
    private String productions;
    private String companyDesc;
    /**
     * URL, phone and email are stored as given, with no format check, so validate them before
     * opening or dialling.
     */
    private String companyUrl;
    private String companyTel;
    private String companyEmail;
    /**
     * companyAddress and officeAddress are separate fields; neither falls back to the other here.
     */
    private String companyAddress;
    private String scopeOfBusiness;
    private String fax;
    private String officeAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getCompanyOrgid() {
        return companyOrgid;
    }

    public void setCompanyOrgid(String companyOrgid) {
        this.companyOrgid = companyOrgid;
    }

    public String getEstablishTime() {
        return establishTime;
    }

    public void setEstablishTime(String establishTime) {
        this.establishTime = establishTime;
    }

    public String getAnnualTurnover() {
        return annualTurnover;
    }

    public void setAnnualTurnover(String annualTurnover) {
        this.annualTurnover = annualTurnover;
    }

    public String getNumberOfEmployees() {
        return numberOfEmployees;
    }

    public void setNumberOfEmployees(String numberOfEmployees) {
        this.numberOfEmployees = numberOfEmployees;
    }

    public String getIndustryLabel() {
        return industryLabel;
    }

    public void setIndustryLabel(String industryLabel) {
        this.industryLabel = industryLabel;
    }

    public String getProductions() {
        return productions;
    }

    public void setProductions(String productions) {
        this.productions = productions;
    }

    public String getCompanyDesc() {
        return companyDesc;
    }

    public void setCompanyDesc(String companyDesc) {
        this.companyDesc = companyDesc;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getScopeOfBusiness() {
        return scopeOfBusiness;
    }

    public void setScopeOfBusiness(String scopeOfBusiness) {
        this.scopeOfBusiness = scopeOfBusiness;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }
}
