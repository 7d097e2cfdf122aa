/*
 * Holds one beauty and filter setting in public mutable fields and carries it between Android
 * components through a Parcel. The Parcel constructor reads the six fields in exactly the order
 * writeToParcel writes them, so both methods must change together.
 */
package com.mirero.jade.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeautyConfig implements Parcelable {
    public int    type        = 0;
    public int    beautyLevel = 0;
    public int    natureLevel = 0;
    public String filterName  = "";
    public int    filterLevel = 50;
    public int    filterRes   = 0;

    public BeautyConfig() {
    }

    protected BeautyConfig(Parcel in) {
        type = in.readInt();
        beautyLevel = in.readInt();
        natureLevel = in.readInt();
        filterName = in.readString();
        filterLevel = in.readInt();
        filterRes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(beautyLevel);
        dest.writeInt(natureLevel);
        dest.writeString(filterName);
        dest.writeInt(filterLevel);
        dest.writeInt(filterRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BeautyConfig> CREATOR = new Creator<BeautyConfig>() {
        @Override
        public BeautyConfig createFromParcel(Parcel in) {
            return new BeautyConfig(in);
        }

        @Override
        public BeautyConfig[] newArray(int size) {
            return new BeautyConfig[size];
        }
    };

    /**
     * A nonzero beauty level alone is enough to return true. A filter counts only when both its
     * level and its resource are nonzero, so the defaults (level 50, res 0) give false.
     */
    public boolean useBeauty(){
        return beautyLevel != 0 || (filterLevel != 0 && filterRes != 0);
    }
}
