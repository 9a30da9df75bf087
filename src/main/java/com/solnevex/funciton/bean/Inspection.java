/*
 * Carries one inspection record as plain strings, set and read through matching getters and
 * setters with no validation; nothing is derived or computed here. Being Serializable, an instance
 * can travel whole in an Intent extra or Bundle. Every field, including the two times and the
 * status, is text, so comparisons and date handling fall to callers.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;

/**
 * One decoration inspection record: who inspected which licence when, what was found, its status (正常 / 异常待处理 / 异常已处理) and its photos.
 */
public class Inspection implements Serializable {
    private String inspection_id;
    private String user_name;
    private String user_dept;
    private String licence_code;
    private String description;
    private String concealed;
    private String rectification;
    /**
     * inspection_time and modify_time are raw strings; parse them before comparing or sorting,
     * since string order matches time order only for one fixed-width format.
     */
    private String inspection_time;
    private String modify_time;
    private String room_names;
    /**
     * A status outside the listed values is stored unchanged; nothing here maps or rejects it, so
     * compare it as text with equals.
     */
    private String status;
    /**
     * img_path holds the photo reference as one string; this class does no splitting or path
     * building.
     */
    private String img_path;

    public String getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(String inspection_id) {
        this.inspection_id = inspection_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_dept() {
        return user_dept;
    }

    public void setUser_dept(String user_dept) {
        this.user_dept = user_dept;
    }

    public String getLicence_code() {
        return licence_code;
    }

    public void setLicence_code(String licence_code) {
        this.licence_code = licence_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getConcealed() {
        return concealed;
    }

    public void setConcealed(String concealed) {
        this.concealed = concealed;
    }

    public String getRectification() {
        return rectification;
    }

    public void setRectification(String rectification) {
        this.rectification = rectification;
    }

    public String getInspection_time() {
        return inspection_time;
    }

    public void setInspection_time(String inspection_time) {
        this.inspection_time = inspection_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getRoom_names() {
        return room_names;
    }

    public void setRoom_names(String room_names) {
        this.room_names = room_names;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
