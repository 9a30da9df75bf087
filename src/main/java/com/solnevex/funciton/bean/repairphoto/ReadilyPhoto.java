/*
 * Holds one photo report: an id, the report text, a location, the photo list packed into one
 * string, and a state code.
 */
package com.solnevex.funciton.bean.repairphoto;

/**
 * A casual photo report. states: 1 awaiting review, 2 reviewed (awaiting handling), 3 handled.
 * pics holds the photo URLs, comma-separated.
 */
public class ReadilyPhoto {
    private String id;
    private String content;
    private String location;
    /**
     * Splitting on commas gives the entries, so "a,b" yields two. In Java an empty string still
     * splits into one empty entry, so an empty value needs its own check.
     */
    private String pics;
    /**
     * states reads 0 when never set, which is outside the three values listed in the class
     * comment.
     */
    private int states;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }
}
