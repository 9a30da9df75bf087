/*
 * Holds one card as plain fields: car number, name and phone, three int status codes, two time
 * strings and free car info. It is Serializable, so the whole item can go into an Intent extra; no
 * field is computed from another.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;

/**
 * A monthly parking card as the server lists it; handed to the card detail screen.
 */
public class UserCardItem implements Serializable {
    private String car_num;
    private String car_name;
    private String car_tel;
    /**
     * The three int codes have no mapping here and all read 0 until set.
     */
    private int audit_status;
    /**
     * The expire status is stored apart from the expire time string; nothing here recomputes one
     * from the other, so they can disagree if only one is set.
     */
    private int card_code_expire_time_status;
    private int card_code_type;
    /**
     * apply_time and card_code_expire_time are raw strings with no parsing.
     */
    private String apply_time;
    private String card_code_expire_time;
    private String car_info;

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_tel() {
        return car_tel;
    }

    public void setCar_tel(String car_tel) {
        this.car_tel = car_tel;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public int getCard_code_expire_time_status() {
        return card_code_expire_time_status;
    }

    public void setCard_code_expire_time_status(int card_code_expire_time_status) {
        this.card_code_expire_time_status = card_code_expire_time_status;
    }

    public int getCard_code_type() {
        return card_code_type;
    }

    public void setCard_code_type(int card_code_type) {
        this.card_code_type = card_code_type;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getCard_code_expire_time() {
        return card_code_expire_time;
    }

    public void setCard_code_expire_time(String card_code_expire_time) {
        this.card_code_expire_time = card_code_expire_time;
    }

    public String getCar_info() {
        return car_info;
    }

    public void setCar_info(String car_info) {
        this.car_info = car_info;
    }
}
