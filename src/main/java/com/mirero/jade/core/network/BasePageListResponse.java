/*
 * Holds one page of a paged list and answers whether it is the first page and whether more pages
 * follow; addAll lets a caller append later pages onto the same object.
 */
package com.mirero.jade.core.network;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list from the api/ services: {"data":[...],"currentPage":1,"pageSize":10,
 * "totalCount":25,"totalPage":3}.
 */
public class BasePageListResponse<T> {
    private List<T> data;
    private int currentPage;
    private int pageSize;
    /**
     * Boxed so a missing total stays null, which isHasNext treats as no further page.
     */
    private Integer totalCount;
    private int totalPage;

    public BasePageListResponse(List<T> data, int currentPage, int pageSize, int totalCount) {
        this.data = data;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.totalCount = totalCount;
    }

    public List<T> getData() {
        return data;
    }

    public void addAll(List<T> more) {
        // The list is created lazily when the response had no data; the argument more must not be
        // null.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(more);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isFirstPage() {
        // A page number of 0 or below also counts as the first page.
        return currentPage <= 1;
    }

    /**
     * Another page follows while fewer items than the total have been paged through.
     */
    public boolean isHasNext() {
        // The cast to long keeps currentPage * pageSize from overflowing int. With pageSize 10 and
        // totalCount 25, page 2 gives 20 < 25, so another page follows; page 3 gives 30, so none
        // does.
        return totalCount != null && (long) currentPage * pageSize < totalCount;
    }
}
