package com.mirero.jade.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One launch advert: its image, its link, how many seconds it shows, and the window (epoch seconds) in which it
 * may show.
 */
public class AdBean implements Parcelable {
    private String imageUrl;
    private String linkUrl;
    private int showSecond;
    private long effectiveTime;
    private long expireTime;

    public AdBean() {
    }

    protected AdBean(Parcel in) {
        imageUrl = in.readString();
        linkUrl = in.readString();
        showSecond = in.readInt();
        effectiveTime = in.readLong();
        expireTime = in.readLong();
    }

    public static final Creator<AdBean> CREATOR = new Creator<AdBean>() {
        @Override
        public AdBean createFromParcel(Parcel in) {
            return new AdBean(in);
        }

        @Override
        public AdBean[] newArray(int size) {
            return new AdBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(linkUrl);
        dest.writeInt(showSecond);
        dest.writeLong(effectiveTime);
        dest.writeLong(expireTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getShowSecond() {
        return showSecond;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
