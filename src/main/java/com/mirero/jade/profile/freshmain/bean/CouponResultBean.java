/*
 * Read-only holder; couponList has no default and stays null unless the parsed answer supplies it.
 */
package com.mirero.jade.profile.freshmain.bean;

import java.util.List;

/**
 * Answer of member/newcomer/v1/couponList: the coupons given and the link the dialog opens.
 */
public class CouponResultBean {
    private List<CouponListBean> couponList;
    private String url;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public String getUrl() {
        return url;
    }
}
