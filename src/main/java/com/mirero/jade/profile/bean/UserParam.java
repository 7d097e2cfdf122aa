package com.mirero.jade.profile.bean;

/**
 * Body of member/api/memberCenter/updateMemberInfo: only the fields set are sent (Gson leaves
 * nulls out), so each call changes one thing.
 */
public class UserParam {
    private String nickName;
    private String avatar;
    private Integer sex;
    private Long birthday;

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

    public Integer getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}
