/*
 * Adds one extra string, reSearch, to the list fields that ResultList already provides.
 */
package com.mirero.jade.home.bean;

import com.mirero.jade.core.bean.ResultList;

public class ResultStroll<T> extends ResultList<T> {
    private String reSearch;

    public String getReSearch() {
        return reSearch;
    }

    public void setReSearch(String reSearch) {
        this.reSearch = reSearch;
    }
}
