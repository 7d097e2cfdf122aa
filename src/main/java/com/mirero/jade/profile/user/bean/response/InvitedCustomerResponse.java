/*
 * Response row with getters and setters, except id, which has only a setter, so nothing here reads
 * it back. registerTime, gmvContribution, lastPurchaseTime and lastVisitTime are the fields whose
 * names SortState sends as sortField values.
 */
package com.mirero.jade.profile.user.bean.response;

import java.math.BigDecimal;

/**
 * One customer the member invited (api/customer/invited/list); times are epoch milliseconds.
 */
public class InvitedCustomerResponse {
    private Long id;
    private String avatar;
    private String nickName;
    private String memberNo;
    private String level;
    /**
     * BigDecimal keeps the contributed amount exact, with no rounding from floating point.
     */
    private BigDecimal gmvContribution;
    /**
     * The three times are boxed, so a missing time reads null, and code that formats one must
     * check it before unboxing.
     */
    private Long lastVisitTime;
    private Long lastPurchaseTime;
    private Long registerTime;

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public BigDecimal getGmvContribution() {
        return gmvContribution;
    }

    public void setGmvContribution(BigDecimal gmvContribution) {
        this.gmvContribution = gmvContribution;
    }

    public Long getLastVisitTime() {
        return lastVisitTime;
    }

    public void setLastVisitTime(Long lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    public Long getLastPurchaseTime() {
        return lastPurchaseTime;
    }

    public void setLastPurchaseTime(Long lastPurchaseTime) {
        this.lastPurchaseTime = lastPurchaseTime;
    }

    public Long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(Long registerTime) {
        this.registerTime = registerTime;
    }
}
