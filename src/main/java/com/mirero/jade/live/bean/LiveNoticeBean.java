/*
 * Plain data holder that groups a live session's info, its notice list, a numeric role and an
 * anchor flag, with a getter and setter for each and no logic.
 */
package com.mirero.jade.live.bean;

import com.mirero.jade.core.bean.LiveBean;

import java.util.List;

public class LiveNoticeBean {

    /**
     * liveInfo and liveNotices stay null until set, and role defaults to 0.
     */
    private LiveBean         liveInfo;
    private List<LiveNotice> liveNotices;
    private int              role;
    private boolean          isAnchor;

    public LiveBean getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveBean liveInfo) {
        this.liveInfo = liveInfo;
    }

    public List<LiveNotice> getLiveNotices() {
        return liveNotices;
    }

    public void setLiveNotices(List<LiveNotice> liveNotices) {
        this.liveNotices = liveNotices;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }
}
