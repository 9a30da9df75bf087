package com.solnevex.funciton.bean.assets;

/**
 * A staff member who can repair or be in charge of an asset work record.
 */
public class AssetsUserResp {
    private String user_id;
    private String user_name;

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
}
