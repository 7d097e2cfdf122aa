package com.mirero.jade.im.bean;

/**
 * Fields of one platform push message, filled from the message list response.
 */
public class PlatformMsgBean {
    private int id;
    private String platformNews;

    private String pushDescription;
    private String pushMainImage;
    private String pushMsgImage;
    private String pushTitle;

    private String url;
    /**
     * Kept as a long; its unit is not set here, so callers must agree on it when formatting.
     */
    private long finishTime;

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlatformNews() {
        return platformNews;
    }

    public void setPlatformNews(String platformNews) {
        this.platformNews = platformNews;
    }

    public String getPushDescription() {
        return pushDescription;
    }

    public void setPushDescription(String pushDescription) {
        this.pushDescription = pushDescription;
    }

    public String getPushMainImage() {
        return pushMainImage;
    }

    public void setPushMainImage(String pushMainImage) {
        this.pushMainImage = pushMainImage;
    }

    public String getPushMsgImage() {
        return pushMsgImage;
    }

    public void setPushMsgImage(String pushMsgImage) {
        this.pushMsgImage = pushMsgImage;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
