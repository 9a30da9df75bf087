/*
 * Base class of thirteen string fields shared by ReleatedManual and ReleatedDecorationProcess; the
 * fields are private, so subclasses and callers reach them only through these getters and setters.
 * Implementing Serializable here makes both subclasses Serializable. No serialVersionUID is
 * declared, so the JVM computes one from the class shape: adding or removing a field changes it,
 * and instances serialized before the change fail to deserialize after it.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;

/**
 * What the manual and the process records of a decoration licence both hold.
 */
public class ReleatedRecord implements Serializable {
    private String licence_code;
    /**
     * Licence start and end are raw strings; compare them as dates only after parsing, since
     * string order matches time order only for one fixed-width format.
     */
    private String licence_start;
    private String licence_end;
    private String customer_name;
    private String room_name;
    /**
     * decoration_area is text, not a number, so no unit or arithmetic is applied here.
     */
    private String decoration_area;
    private String company_name;
    private String decoration_user_name;
    private String decoration_mobile;
    /**
     * These four are free strings with no parsing or mapping in this class; what their values mean
     * is up to the code that reads them.
     */
    private String construction;
    private String concealed;
    private String airconditioner;
    private String firefighting;

    public String getLicence_code() {
        return licence_code;
    }

    public void setLicence_code(String licence_code) {
        this.licence_code = licence_code;
    }

    public String getLicence_start() {
        return licence_start;
    }

    public void setLicence_start(String licence_start) {
        this.licence_start = licence_start;
    }

    public String getLicence_end() {
        return licence_end;
    }

    public void setLicence_end(String licence_end) {
        this.licence_end = licence_end;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getDecoration_area() {
        return decoration_area;
    }

    public void setDecoration_area(String decoration_area) {
        this.decoration_area = decoration_area;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDecoration_user_name() {
        return decoration_user_name;
    }

    public void setDecoration_user_name(String decoration_user_name) {
        this.decoration_user_name = decoration_user_name;
    }

    public String getDecoration_mobile() {
        return decoration_mobile;
    }

    public void setDecoration_mobile(String decoration_mobile) {
        this.decoration_mobile = decoration_mobile;
    }

    public String getConstruction() {
        return construction;
    }

    public void setConstruction(String construction) {
        this.construction = construction;
    }

    public String getConcealed() {
        return concealed;
    }

    public void setConcealed(String concealed) {
        this.concealed = concealed;
    }

    public String getAirconditioner() {
        return airconditioner;
    }

    public void setAirconditioner(String airconditioner) {
        this.airconditioner = airconditioner;
    }

    public String getFirefighting() {
        return firefighting;
    }

    public void setFirefighting(String firefighting) {
        this.firefighting = firefighting;
    }
}
