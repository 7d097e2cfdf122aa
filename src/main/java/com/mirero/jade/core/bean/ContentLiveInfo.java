/*
 * Carries three live-content counters as strings: total participants, online users and followers.
 * Callers must parse them before any arithmetic.
 */
package com.mirero.jade.core.bean;

public class ContentLiveInfo {
    private String totalMemberNum;//用户历史参与人数
    private String onlineMemberNum;//在线用户人数
    private String fans;//关注数

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getOnlineMemberNum() {
        return onlineMemberNum;
    }

    public void setOnlineMemberNum(String onlineMemberNum) {
        this.onlineMemberNum = onlineMemberNum;
    }

    public String getTotalMemberNum() {
        return totalMemberNum;
    }

    public void setTotalMemberNum(String totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }
}
