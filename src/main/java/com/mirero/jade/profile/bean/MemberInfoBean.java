/*
 * Carries the member-center layout returned by memberInfo: a display name and avatar, two page
 * URLs, a header entry and grouped function entries. MineFragment keeps the two URLs for its
 * after-sale and lucky-bean buttons and shows the header entry's icon as the sign-in image. It
 * also copies commonEntries, group by group, into its list adapter.
 */
package com.mirero.jade.profile.bean;

import java.util.List;

public class MemberInfoBean {

    private String nickName;
    private String avatar;
    private String refundListAddressUrl;
    private String luckyBeanAddressUrl;
    private MineFunctionBean headerEntry;
    /**
     * The outer list holds groups and each inner list holds one group's entries. MineFragment
     * marks the first and last entry of each group for its card background and adds no rows for an
     * empty group.
     */
    private List<List<MineFunctionBean>> commonEntries;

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

    public List<List<MineFunctionBean>> getCommonEntries() {
        return commonEntries;
    }

    public void setCommonEntries(List<List<MineFunctionBean>> commonEntries) {
        this.commonEntries = commonEntries;
    }
}
