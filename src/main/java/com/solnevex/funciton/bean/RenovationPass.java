/*
 * Holds one pass with its workers as a list of RenovationUser and its cars as a list of strings;
 * both lists are returned by their getters as stored, not copied, and stay null when unset. Being
 * Serializable, with RenovationUser Serializable too, a pass can be handed whole to another
 * screen, provided the list objects put into it are themselves serializable.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A renovation (type 0) or construction (type 1) pass: validity, applicant, site, units, audit status, workers and cars.
 */
public class RenovationPass implements Serializable {
    private String pass_id;
    /**
     * Nothing rejects values other than 0 and 1, and an unset type stays 0, so it reads as a
     * renovation pass.
     */
    private int construction_type;
    /**
     * audit_status has no value mapping here; it is 0 until set.
     */
    private int audit_status;
    /**
     * start_time and end_time are raw strings; this class does not check that start comes before
     * end.
     */
    private String start_time;
    private String end_time;
    private String create_user_name;
    private String phone;
    private String construction_site;
    private String construction_unit;
    private String issuing_unit;
    private List<RenovationUser> users;
    private List<String> cars;

    public String getPass_id() {
        return pass_id;
    }

    public void setPass_id(String pass_id) {
        this.pass_id = pass_id;
    }

    public int getConstruction_type() {
        return construction_type;
    }

    public void setConstruction_type(int construction_type) {
        this.construction_type = construction_type;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getConstruction_site() {
        return construction_site;
    }

    public void setConstruction_site(String construction_site) {
        this.construction_site = construction_site;
    }

    public String getConstruction_unit() {
        return construction_unit;
    }

    public void setConstruction_unit(String construction_unit) {
        this.construction_unit = construction_unit;
    }

    public String getIssuing_unit() {
        return issuing_unit;
    }

    public void setIssuing_unit(String issuing_unit) {
        this.issuing_unit = issuing_unit;
    }

    public List<RenovationUser> getUsers() {
        return users;
    }

    public void setUsers(List<RenovationUser> users) {
        this.users = users;
    }

    public List<String> getCars() {
        return cars;
    }

    public void setCars(List<String> cars) {
        this.cars = cars;
    }
}
