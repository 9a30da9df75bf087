package com.solnevex.funciton.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of work orders: the page count, the rows and the number of orders in all.
 */
public class WorkList implements Serializable {
    private int pageCount;
    private List<WorkItem> items;
    private int total;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
