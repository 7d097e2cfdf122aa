/*
 * Read-only holder filled from the parsed answer; value, dates and type all stay strings as the
 * server sent them, and with no setters nothing in the app changes a coupon afterwards.
 */
package com.mirero.jade.profile.freshmain.bean;

/**
 * One newcomer coupon of member/newcomer/v1/couponList: its name, value, description, validity
 * dates and type.
 */
public class CouponListBean {
    private String name;
    private String value;
    private String desc;
    private String startDate;
    private String endDate;
    private String type;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getType() {
        return type;
    }
}
