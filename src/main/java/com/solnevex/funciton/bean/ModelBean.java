/*
 * Holds a building node: an int id, a string parentId and a text label, plus a click flag that
 * stays false until set. Since id is an int and parentId a string, linking a child to its parent
 * needs a conversion between them.
 */
package com.solnevex.funciton.bean;

/**
 * A building (GetBuildingsTree); the first entry of the picker is a made-up "全部".
 */
public class ModelBean {
    private int id;
    private String parentId;
    private String text;
    private boolean click;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
