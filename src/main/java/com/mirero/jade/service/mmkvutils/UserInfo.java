package com.mirero.jade.service.mmkvutils;

/**
 * The current user as UserInfoManager stores it field by field.
 */
public class UserInfo {
    private Long id;
    private String token;
    private String nickName;
    private String avatar;
    private String phone;
    private String level;
    private int sex;
    private long birthday;
    private Long shopId;
    private Long roomId;
    private String roles;
    private String msg;
    private boolean vip;
    private boolean existPhone;
    private String inviterQrCodeUrl;

    public UserInfo() {
    }

    /**
     * Copies every field of the member returned by the server.
     */
    public UserInfo(UserBean bean) {
        this.id = bean.getId();
        this.token = bean.getToken();
        this.nickName = bean.getNickName();
        this.avatar = bean.getAvatar();
        this.phone = bean.getPhone();
        this.level = bean.getLevel();
        this.sex = bean.getSex();
        this.birthday = bean.getBirthday();
        this.shopId = bean.getShopId();
        this.roomId = bean.getRoomId();
        this.roles = bean.getRoles();
        this.msg = bean.getMsg();
        this.vip = bean.isVip();
        this.existPhone = bean.isExistPhone();
        this.inviterQrCodeUrl = bean.getInviterQrCodeUrl();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isExistPhone() {
        return existPhone;
    }

    public void setExistPhone(boolean existPhone) {
        this.existPhone = existPhone;
    }

    public String getInviterQrCodeUrl() {
        return inviterQrCodeUrl;
    }

    public void setInviterQrCodeUrl(String inviterQrCodeUrl) {
        this.inviterQrCodeUrl = inviterQrCodeUrl;
    }
}
