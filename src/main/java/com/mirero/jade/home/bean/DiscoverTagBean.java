/*
 * Plain holder of one discover tag, set and read through its accessors; it has no logic, so the
 * id, name and sort order are exactly what the caller stores.
 */
package com.mirero.jade.home.bean;

/**
 * A discover content tag: id (-1 for the fixed tabs the app adds itself), name and sort order.
 */
public class DiscoverTagBean {
    private int tagId;
    private String tagName;
    private int sort;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
