package com.solnevex.library.bean;

import java.util.List;

/**
 * One page of a list: the total page count and the rows of this page.
 */
public class Result<T> {

    private int totalPage;
    private List<T> rows;

    public Result() {
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
