/*
 * Getter-only bidder holder with memberId and price as text. LiveUser's WinnerUser constructor
 * copies everything except price, so the bid amount has to be read from here.
 */
package com.mirero.jade.core.bean;

/**
 * A bidder of a live auction (the leading or winning one): who bid and the price. sex: 1 male, 2 female.
 */
public class WinnerUser {
    private String memberId;
    private String nickName;
    private String avatar;
    private int sex;
    private String level;
    private String price;

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getLevel() {
        return level;
    }

    public String getPrice() {
        return price;
    }
}
