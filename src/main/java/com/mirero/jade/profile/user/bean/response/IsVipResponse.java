/*
 * A primitive boolean, so an answer without vip reads as false.
 */
package com.mirero.jade.profile.user.bean.response;

/**
 * Answer of api/customer/vipStatus: whether the signed-in customer is a member.
 */
public class IsVipResponse {
    private boolean vip;

    public boolean isVip() {
        return vip;
    }
}
