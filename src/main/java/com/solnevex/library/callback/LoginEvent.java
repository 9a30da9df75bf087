package com.solnevex.library.callback;

import java.io.Serializable;

/**
 * The WeChat authorization result, posted on the default EventBus: repCode 0 with the auth code.
 */
public class LoginEvent implements Serializable {
    private final int repCode;
    private final String code;

    public LoginEvent(int repCode, String code) {
        this.repCode = repCode;
        this.code = code;
    }

    public int getRepCode() {
        return repCode;
    }

    public String getCode() {
        return code;
    }
}
