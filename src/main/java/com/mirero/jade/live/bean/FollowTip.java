/*
 * Pairs a long time value with a list of Long values and parcels both, so the pair can pass
 * between Android components.
 */
package com.mirero.jade.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FollowTip implements Parcelable {
    public long       time;
    public List<Long> list;

    public FollowTip() {
        list = new ArrayList<>();
    }

    protected FollowTip(Parcel in) {
        time = in.readLong();
        // The list must exist before readList, because readList fills a given list instead of
        // returning one. Long's class loader resolves the boxed elements.
        list = new ArrayList<Long>();
        in.readList(list, Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(time);
        parcel.writeList(list);
    }

    public static final Creator<FollowTip> CREATOR = new Creator<FollowTip>() {
        @Override
        public FollowTip createFromParcel(Parcel in) {
            return new FollowTip(in);
        }

        @Override
        public FollowTip[] newArray(int size) {
            return new FollowTip[size];
        }
    };
}
