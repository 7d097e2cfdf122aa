/*
 * Describes one function entry in the member centre: an icon given either as a local resource id
 * or a URL, a link, a title, a subtitle, whether it needs a bound phone, and a background shape.
 * The helper methods turn raw fields into yes/no checks, so callers do not repeat the null and
 * zero tests. MemberInfoBean holds these as its header entry and its grouped common entries.
 */
package com.mirero.jade.profile.user.bean;

public class MineFunctionBean {
    /**
     * The value 0 means "no local resource"; isUseLocalIcon depends on that sentinel.
     */
    private int iconResId = 0;      //图标 - 资源
    private String icon;            //图标 - url
    private String link;     //跳转链接
    private String title;           //功能名称
    private String subTitle;        //订单数量
    private boolean needBindMobile; // 是否需要绑定手机号
    /**
     * Holds one of the BgType constants.
     */
    private int bgType; //0：无 1：全圆 2：上半圆 3：下半圆

    public MineFunctionBean() {
    }

    /**
     * Builds an entry directly in code; the no-arg constructor leaves iconResId at 0 and every
     * reference field null.
     */
    public MineFunctionBean(int iconResId, String icon, String link, String title, String subTitle, boolean needBindMobile, int bgType) {
        this.iconResId = iconResId;
        this.icon = icon;
        this.link = link;
        this.title = title;
        this.subTitle = subTitle;
        this.needBindMobile = needBindMobile;
        this.bgType = bgType;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isNeedBindMobile() {
        return needBindMobile;
    }

    public void setNeedBindMobile(boolean needBindMobile) {
        this.needBindMobile = needBindMobile;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    /**
     * For example, iconResId 0 gives false, so the icon URL applies; any non-zero id gives true.
     */
    public boolean isUseLocalIcon() {
        return iconResId != 0;
    }

    /**
     * Null or "" gives false. A blank string such as " " gives true because nothing trims it.
     */
    public boolean hasSubTitle() {
        if (subTitle == null || subTitle.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Same test as hasSubTitle, applied to link: null or "" gives false, and whitespace counts as
     * a link.
     */
    public boolean hasLink() {
        if (link == null || link.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Plain int constants, not an enum, so setBgType accepts any int, including values outside 0
     * to 3.
     */
    public interface BgType {
        int NONE = 0;
        int ALL = 1;
        int TOP = 2;
        int BOTTOM = 3;
    }
}
