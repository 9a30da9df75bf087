/*
 * Holds one team visit application: its id, team name, visit date as text, visitor count and
 * status code.
 */
package com.solnevex.funciton.bean.teamvisit;

import java.io.Serializable;

/**
 * A team visit application. status: 1 awaiting confirmation, 2 confirmed, 3 rejected, 4 done.
 */
public class TeamVisitorItem implements Serializable {
    /**
     * The fixed id stays 1 when fields change, so older serialized copies still load. Only fields
     * whose types are still compatible get their values back.
     */
    private static final long serialVersionUID = 1L;

    private String visitor_team_apply_id;
    private String team_name;
    private String visit_date;
    /**
     * visitor_count and status are ints, each reading 0 when never set, and 0 is not one of the
     * listed status values.
     */
    private int visitor_count;
    private int status;

    public String getVisitor_team_apply_id() {
        return visitor_team_apply_id;
    }

    public void setVisitor_team_apply_id(String visitor_team_apply_id) {
        this.visitor_team_apply_id = visitor_team_apply_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getVisit_date() {
        return visit_date;
    }

    public void setVisit_date(String visit_date) {
        this.visit_date = visit_date;
    }

    public int getVisitor_count() {
        return visitor_count;
    }

    public void setVisitor_count(int visitor_count) {
        this.visitor_count = visitor_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
