package com.solnevex.funciton.bean;

import java.util.List;

/**
 * One page of work orders: the page count and the page's items.
 */
public class WorkList {
    private int pageCount;
    private List<WorkItem> items;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<WorkItem> getItems() {
        return items;
    }

    public void setItems(List<WorkItem> items) {
        this.items = items;
    }
}
