/*
 * Read-only holder of one live room card: it has getters and no setters, so its fields only get
 * values from outside, and it does no formatting of the cover, time or status itself.
 */
package com.mirero.jade.home.bean;

/**
 * One live room card of the home feed (HomeBean.lives): cover, title, shop, city, status
 * (1 = live now, otherwise announced) and start time in seconds.
 */
public class HomeLiveBean {
    private String cover;
    private String title;
    private String shopName;
    private String shopAvatar;
    private String city;
    private int status;
    /**
     * Seconds; multiply by 1000 before using it as a Java millisecond time.
     */
    private long startTime;
    private String linkUrl;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public String getCity() {
        return city;
    }

    public int getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
