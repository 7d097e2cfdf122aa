/*
 * A plain mutable holder for five profile fields, with a getter and setter each and no logic. id
 * is a boxed Long and can be null, while sex is a primitive int that reads 0 until it is set.
 */
package com.mirero.jade.service.commbean;

/**
 * The logged-in member's profile handed to the customer-service CRM.
 */
public class QiyuCrmBean {
    private Long id;
    private String nickName;
    private String avatar;
    private String phone;
    private int sex;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
