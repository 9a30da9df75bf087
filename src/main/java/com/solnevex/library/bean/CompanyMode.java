package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A tree node (location, process, organisation, label) as the server sends it, with the
 * selection state the screens keep on it.
 */
public class CompanyMode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String parentId;
    private String text;
    /** Never null, so leaf nodes can be iterated. */
    private List<CompanyMode> children = new ArrayList<>();
    private boolean click;
    private boolean open;

    public CompanyMode() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public List<CompanyMode> getChildren() {
        return children;
    }

    public void setChildren(List<CompanyMode> children) {
        this.children = children != null ? children : new ArrayList<CompanyMode>();
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
