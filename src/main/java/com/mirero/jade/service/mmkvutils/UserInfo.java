/*
 * A subclass that adds no fields. Its copy constructor takes a UserBean field by field, so the
 * result is a separate object. Passing a null bean throws NullPointerException at the first
 * getter.
 */
package com.mirero.jade.service.mmkvutils;

/**
 * The current user as UserInfoManager stores it field by field: the member's fields (UserBean).
 */
public class UserInfo extends UserBean {

    public UserInfo() {
    }

    /**
     * Copies every field of the member returned by the server.
     */
    public UserInfo(UserBean bean) {
        // A field added to UserBean but not listed here keeps its default value in the copy.
        setId(bean.getId());
        setToken(bean.getToken());
        setNickName(bean.getNickName());
        setAvatar(bean.getAvatar());
        setPhone(bean.getPhone());
        setLevel(bean.getLevel());
        setSex(bean.getSex());
        setBirthday(bean.getBirthday());
        setShopId(bean.getShopId());
        setRoomId(bean.getRoomId());
        setRoles(bean.getRoles());
        setMsg(bean.getMsg());
        setVip(bean.isVip());
        setExistPhone(bean.isExistPhone());
        setInviterQrCodeUrl(bean.getInviterQrCodeUrl());
    }
}
