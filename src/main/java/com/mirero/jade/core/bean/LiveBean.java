/*
 * Getter-only holder; every field keeps its default when its key is absent. A missing status
 * therefore also reads as 0 (not started), a missing isFollow as 0, and missing ids as 0. The
 * getters return the parsed list objects themselves, so a caller that edits a pull-URL list
 * changes this bean.
 */
package com.mirero.jade.core.bean;

import java.util.List;

/**
 * A live room as the live list, the recommendation feed and the pull screen read it. status: 0 not started, 1 live, 2 ended (LiveInfoDelegate).
 */
public class LiveBean {
    private long liveId;
    private long roomId;
    private String title;
    private String cover;
    private String city;
    private int status;
    private String level;
    /**
     * The member and fan counts are kept as strings. They carry whatever formatting the response
     * holds and need parsing before any arithmetic or comparison.
     */
    private String onlineMemberNum;
    private String totalMemberNum;
    private String fans;
    private int isFollow;
    private String memberNo;
    private String shopId;
    private String shopName;
    private String shopAvatar;
    private String shopJumpUrl;
    private String safeTips;
    /**
     * Each pull-URL list is null, not empty, when its key is missing. Check it before reading the
     * first URL.
     */
    private List<String> pullUrls;
    private List<String> flvPullUrls;
    private List<String> httpPullUrls;
    private String sceneId;

    public long getLiveId() {
        return liveId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getCity() {
        return city;
    }

    public int getStatus() {
        return status;
    }

    public String getLevel() {
        return level;
    }

    public String getOnlineMemberNum() {
        return onlineMemberNum;
    }

    public String getTotalMemberNum() {
        return totalMemberNum;
    }

    public String getFans() {
        return fans;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public String getShopJumpUrl() {
        return shopJumpUrl;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSafeTips() {
        return safeTips;
    }

    public List<String> getPullUrls() {
        return pullUrls;
    }

    public List<String> getFlvPullUrls() {
        return flvPullUrls;
    }

    public List<String> getHttpPullUrls() {
        return httpPullUrls;
    }
}
