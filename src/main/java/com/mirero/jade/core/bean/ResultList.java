/*
 * Generic page holder. The m-prefixed fields are matched to their JSON keys only through
 * SerializedName, so renaming a field leaves parsing intact but renaming a key string breaks it.
 * setData replaces the items while the totals and scroll id keep their parsed values, so
 * afterwards getTotalCount may no longer match the list size. data is null and totalPage 0 when
 * their keys are absent.
 */
package com.mirero.jade.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paged list: the items, the page and item totals, and the scroll id that the
 * search endpoints hand back for the next page.
 * The fields carry other names than their JSON keys so that Kotlin callers reach the getters
 * (result.data, result.totalPage) and not the private fields.
 *
 * @param <T> item type
 */
public class ResultList<T> {
    @SerializedName("data")
    private List<T> mData;
    @SerializedName("totalPage")
    private int mTotalPage;
    @SerializedName("totalCount")
    private int mTotalCount;
    @SerializedName("scrollId")
    private String mScrollId;

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        this.mData = data;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public String getScrollId() {
        return mScrollId;
    }
}
