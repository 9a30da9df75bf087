/*
 * Holds one access token string; because it is Serializable, it can be put into an Intent or
 * Bundle extra.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class LoginToken implements Serializable {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
