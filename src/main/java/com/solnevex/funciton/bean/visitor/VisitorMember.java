package com.solnevex.funciton.bean.visitor;

import java.io.Serializable;

/**
 * A staff member who received a team visit notification.
 */
public class VisitorMember implements Serializable {
    private static final long serialVersionUID = 1L;

    private String user_name;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
