/*
 * Holds a user's name, account and status, all strings; status is text, so check it with equals
 * against "1" or "2", and an unset status is null.
 */
package com.solnevex.funciton.bean;

/**
 * A midnight-snack user of the blacklist settings: status 1 normal, 2 blacklisted.
 */
public class MidnightSnackUser {
    private String user_name;
    private String user_account;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
