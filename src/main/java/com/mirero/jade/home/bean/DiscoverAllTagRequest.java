/*
 * Holds two lists of DiscoverTagBean, addList and otherList, through plain getters and setters;
 * both stay null until they are set.
 */
package com.mirero.jade.home.bean;

import java.util.List;

public class DiscoverAllTagRequest {
    private List<DiscoverTagBean> addList;
    private List<DiscoverTagBean> otherList;

    public List<DiscoverTagBean> getAddList() {
        return addList;
    }

    public void setAddList(List<DiscoverTagBean> addList) {
        this.addList = addList;
    }

    public List<DiscoverTagBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<DiscoverTagBean> otherList) {
        this.otherList = otherList;
    }
}
