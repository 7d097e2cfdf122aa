/*
 * A read-only replay record. The three counts are held as strings, so any number formatting comes
 * as given. startTime and endTime are longs that read 0 when absent, and every string field stays
 * null unless filled.
 */
package com.mirero.jade.live.bean;

/**
 * A replay (recorded past live) of the room with its counts, anchor phone and times in
 * milliseconds.
 */
public class LiveReply {

    private String coverUrl;
    private String title;
    private String totalMemberNum;
    private String productNum;
    private String orderNum;
    private String sceneId;
    private String phoneNum;
    private long startTime;
    private long endTime;
    private String videoUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalMemberNum() {
        return totalMemberNum;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
