package com.mirero.jade.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The launch adverts last fetched, kept in MMKV so the next launch can show one without waiting for the network.
 */
public class LocalAdBean implements Parcelable {
    public List<AdBean> list;

    public LocalAdBean(List<AdBean> list) {
        this.list = list;
    }

    protected LocalAdBean(Parcel in) {
        list = in.createTypedArrayList(AdBean.CREATOR);
    }

    public static final Creator<LocalAdBean> CREATOR = new Creator<LocalAdBean>() {
        @Override
        public LocalAdBean createFromParcel(Parcel in) {
            return new LocalAdBean(in);
        }

        @Override
        public LocalAdBean[] newArray(int size) {
            return new LocalAdBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
