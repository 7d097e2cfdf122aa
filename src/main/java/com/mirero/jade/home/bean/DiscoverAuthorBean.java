/*
 * Adds the publisher's profile to the paged list inherited from ResultList. The fields have
 * getters only, so nothing in this class changes them after they are filled, and isFollow is false
 * by default.
 */
package com.mirero.jade.home.bean;

import com.mirero.jade.core.bean.ResultList;

/**
 * A discover publisher with one page of their works (data, totalPage from ResultList).
 */
public class DiscoverAuthorBean extends ResultList<DiscoverBean> {
    private String publisherName;
    private String avatar;
    private String remark;
    private String shareId;
    private boolean isFollow;

    public String getPublisherName() {
        return publisherName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRemark() {
        return remark;
    }

    public String getShareId() {
        return shareId;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
