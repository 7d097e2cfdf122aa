/*
 * Read-only. The anchor is one StaffInfo and the assistants are a list of them, so both share the
 * shape that StaffInfo parcels between screens.
 */
package com.mirero.jade.live.bean;

import java.util.List;

/**
 * The room as its manager screen shows it: title, cover, the anchor and the assistants.
 */
public class LiveRoomInfoBean {

    private String title;
    private String cover;
    private StaffInfo anchor;
    private List<StaffInfo> assistantInfoList;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public StaffInfo getAnchor() {
        return anchor;
    }

    public List<StaffInfo> getAssistantInfoList() {
        return assistantInfoList;
    }
}
