/*
 * Holds one worker's details: name, work nature, an int sex code, native place, ID number and
 * three image URLs, with plain getters and setters. Being Serializable lets a worker travel inside
 * a Serializable RenovationPass.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;

/**
 * A worker on a renovation or construction pass, with the URLs of the ID photos and the portrait.
 */
public class RenovationUser implements Serializable {
    private String user_name;
    private String work_nature;
    /**
     * sex is an int with no mapping here; unset it is 0.
     */
    private int sex;
    private String nativePlace;
    /**
     * idNumber is kept as text so leading zeros or letters survive; nativePlace and idNumber use
     * camelCase unlike the rest, so a name-matching mapper needs those keys exactly.
     */
    private String idNumber;
    /**
     * The two identity images and the portrait are separate URL strings; none is derived from
     * another.
     */
    private String identity_img_positive;
    private String identity_img;
    private String user_img;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getWork_nature() {
        return work_nature;
    }

    public void setWork_nature(String work_nature) {
        this.work_nature = work_nature;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdentity_img_positive() {
        return identity_img_positive;
    }

    public void setIdentity_img_positive(String identity_img_positive) {
        this.identity_img_positive = identity_img_positive;
    }

    public String getIdentity_img() {
        return identity_img;
    }

    public void setIdentity_img(String identity_img) {
        this.identity_img = identity_img;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }
}
