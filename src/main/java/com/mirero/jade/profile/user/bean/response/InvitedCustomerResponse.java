package com.mirero.jade.profile.user.bean.response;

import java.math.BigDecimal;

/**
 * One customer the member invited (api/customer/invited/list); times are epoch milliseconds.
 */
public class InvitedCustomerResponse {
    private String avatar;
    private String nickName;
    private String memberNo;
    private String level;
    private BigDecimal gmvContribution;
    private Long lastVisitTime;
    private Long lastPurchaseTime;
    private Long registerTime;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getLevel() {
        return level;
    }

    public BigDecimal getGmvContribution() {
        return gmvContribution;
    }

    public Long getLastVisitTime() {
        return lastVisitTime;
    }

    public Long getLastPurchaseTime() {
        return lastPurchaseTime;
    }

    public Long getRegisterTime() {
        return registerTime;
    }
}
