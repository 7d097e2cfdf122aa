/*
 * Holder the native side fills through setters only; it has no getters. id is a boxed Long, so
 * unlike a primitive it can stay null when no id is set.
 */
package com.mirero.jade.h5.bean;

/**
 * The signed-in user as the H5 pages read it from localStorage ("userInfo").
 */
public class H5UserInfoBean {

    private String accessToken;
    private String avatar;
    private Long id;
    private String nickName;
    private String phoneNumber;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
