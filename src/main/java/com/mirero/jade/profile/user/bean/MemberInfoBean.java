/*
 * Carries the member profile that MineApi.memberInfo and oldMemberInfo return: id, level,
 * nickname, avatar, three page URLs, a header entry and grouped function entries. It only stores
 * values; nothing here checks them or sets defaults, so any field may be null.
 */
package com.mirero.jade.profile.user.bean;

import java.util.List;

public class MemberInfoBean {

    private String memberNo;        //会员ID
    private String level;           //等级
    private String nickName;        //昵称
    private String avatar;          //头像
    /**
     * The three URL fields are plain strings with no format check.
     */
    private String refundListAddressUrl;  //退货单列表地址
    private String luckyBeanAddressUrl;  //我的幸运豆地址
    private String myAuctionAddressUrl;  //我的拍品地址
    private MineFunctionBean headerEntry; // 刚注册用户的文案
    /**
     * A list of lists of entries; the outer list, any inner list or any entry may be null or
     * empty.
     */
    private List<List<MineFunctionBean>> commonEntries; // 普通用户的功能列表

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public String getRefundListAddressUrl() {
        return refundListAddressUrl;
    }

    public void setRefundListAddressUrl(String refundListAddressUrl) {
        this.refundListAddressUrl = refundListAddressUrl;
    }

    public String getLuckyBeanAddressUrl() {
        return luckyBeanAddressUrl;
    }

    public void setLuckyBeanAddressUrl(String luckyBeanAddressUrl) {
        this.luckyBeanAddressUrl = luckyBeanAddressUrl;
    }

    public MineFunctionBean getHeaderEntry() {
        return headerEntry;
    }

    public void setHeaderEntry(MineFunctionBean headerEntry) {
        this.headerEntry = headerEntry;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who changes it also changes this
     * bean.
     */
    public List<List<MineFunctionBean>> getCommonEntries() {
        return commonEntries;
    }

    public void setCommonEntries(List<List<MineFunctionBean>> commonEntries) {
        this.commonEntries = commonEntries;
    }

    public String getMyAuctionAddressUrl() {
        return myAuctionAddressUrl;
    }

    public void setMyAuctionAddressUrl(String myAuctionAddressUrl) {
        this.myAuctionAddressUrl = myAuctionAddressUrl;
    }
}
