/*
 * Holds a user's id, name, account, password, email and asset role as serializable fields with a
 * getter and setter each.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class User implements Serializable {
    private String user_id;
    private String user_name;
    private String user_account;
    private String user_pwd;
    private String user_email;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_pwd() {
        return user_pwd;
    }

    public void setUser_pwd(String user_pwd) {
        this.user_pwd = user_pwd;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    /** The user's role in asset management (101 or 1: asset administrator). */
    private int assetsAuthType;

    /**
     * An int, so it reads 0 when unset, which is neither of the administrator codes.
     */
    public int getAssetsAuthType() {
        return assetsAuthType;
    }

    public void setAssetsAuthType(int assetsAuthType) {
        this.assetsAuthType = assetsAuthType;
    }
}
