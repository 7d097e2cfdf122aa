package com.mirero.jade.core.bean;

import java.util.List;

/**
 * One page of a paged list: the items, the page and item totals, and the scroll id that the
 * search endpoints hand back for the next page.
 *
 * @param <T> item type
 */
public class ResultList<T> {
    private List<T> data;
    private int totalPage;
    private int totalCount;
    private String scrollId;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getScrollId() {
        return scrollId;
    }
}
