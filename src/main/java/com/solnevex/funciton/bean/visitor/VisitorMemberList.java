/*
 * Holds one notification sent about a team visit: its time as text, the recipients as raw JSON
 * text, and a list of VisitorMember objects.
 */
package com.solnevex.funciton.bean.visitor;

import java.io.Serializable;
import java.util.List;

/**
 * One staff notification of a team visit: when it was sent and, as JSON text, to whom.
 */
public class VisitorMemberList implements Serializable {
    private static final long serialVersionUID = 1L;

    private String notification_time;
    /**
     * The JSON text and the visitorMember list hold the recipients in two forms, and nothing here
     * keeps them in step, so setting one does not fill the other.
     */
    private String visitor_users_json;
    private List<VisitorMember> visitorMember;

    public String getNotification_time() {
        return notification_time;
    }

    public void setNotification_time(String notification_time) {
        this.notification_time = notification_time;
    }

    public String getVisitor_users_json() {
        return visitor_users_json;
    }

    public void setVisitor_users_json(String visitor_users_json) {
        this.visitor_users_json = visitor_users_json;
    }

    public List<VisitorMember> getVisitorMember() {
        return visitorMember;
    }

    public void setVisitorMember(List<VisitorMember> visitorMember) {
        this.visitorMember = visitorMember;
    }
}
