/*
 * Carries the summary of a finished live session between Android components as a Parcelable:
 * counts, start and end times, shop and scene details, a cover, a title and a message. Most counts
 * are strings, while the two times are longs. writeToParcel and the Parcel constructor walk the
 * same thirteen fields in the same order. The Parcel format is positional, so adding, removing or
 * reordering a field in one method without the other shifts every later read and corrupts the
 * rebuilt object.
 */
package com.mirero.jade.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EndLiveBean implements Parcelable {

    private String addFansNum;
    private String cover;
    /**
     * endTime and startTime are raw longs with no unit conversion here; totalTime is a separate
     * string and is not computed from their difference.
     */
    private long endTime;
    private String orderNum;
    private String phoneNum;
    private String productNum;
    private String sceneId;
    private String shopName;
    private long startTime;
    private String title;
    private String totalMemberNum;
    private String totalTime;
    private String message;

    public String getAddFansNum() {
        return addFansNum;
    }

    public void setAddFansNum(String addFansNum) {
        this.addFansNum = addFansNum;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalMemberNum() {
        return totalMemberNum;
    }

    public void setTotalMemberNum(String totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and longs are interleaved in declaration order. For example, the third slot is a
        // long, so the reader must call readLong at that same position or every later field is
        // misread.
        dest.writeString(this.addFansNum);
        dest.writeString(this.cover);
        dest.writeLong(this.endTime);
        dest.writeString(this.orderNum);
        dest.writeString(this.phoneNum);
        dest.writeString(this.productNum);
        dest.writeString(this.sceneId);
        dest.writeString(this.shopName);
        dest.writeLong(this.startTime);
        dest.writeString(this.title);
        dest.writeString(this.totalMemberNum);
        dest.writeString(this.totalTime);
        dest.writeString(this.message);
    }

    /**
     * Leaves every String null and both times 0, for callers that fill the bean through setters.
     */
    public EndLiveBean() {}

    /**
     * Mirrors the write order exactly. readString returns null for a string written as null, so
     * null fields survive the round trip.
     */
    protected EndLiveBean(Parcel in) {
        this.addFansNum = in.readString();
        this.cover = in.readString();
        this.endTime = in.readLong();
        this.orderNum = in.readString();
        this.phoneNum = in.readString();
        this.productNum = in.readString();
        this.sceneId = in.readString();
        this.shopName = in.readString();
        this.startTime = in.readLong();
        this.title = in.readString();
        this.totalMemberNum = in.readString();
        this.totalTime = in.readString();
        this.message = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild a bean and newArray to allocate typed arrays
     * when unparcelling.
     */
    public static final Parcelable.Creator<EndLiveBean> CREATOR = new Parcelable.Creator<EndLiveBean>() {
        @Override
        public EndLiveBean createFromParcel(Parcel source) {return new EndLiveBean(source);}

        @Override
        public EndLiveBean[] newArray(int size) {return new EndLiveBean[size];}
    };
}
