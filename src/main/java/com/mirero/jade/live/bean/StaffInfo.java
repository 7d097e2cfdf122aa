/*
 * A read-only staff record that moves between screens as a Parcelable. writeToParcel writes
 * avatar, nickName and phoneNum in that order, and the Parcel constructor reads them back in the
 * same order. The only constructor here takes a Parcel.
 */
package com.mirero.jade.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of the room's staff (the anchor or an assistant). Parcelable so the add/modify screen
 * can hand the saved member back to the manager screen.
 */
public class StaffInfo implements Parcelable {

    private String avatar;
    private String nickName;
    private String phoneNum;

    /**
     * Reads must follow writeToParcel's order exactly. Swapping two lines would, for example, put
     * the nickname into avatar.
     */
    protected StaffInfo(Parcel in) {
        avatar = in.readString();
        nickName = in.readString();
        phoneNum = in.readString();
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(nickName);
        dest.writeString(phoneNum);
    }

    /**
     * Android's Parcel looks up this public static CREATOR to rebuild the object, and newArray
     * serves typed arrays of it.
     */
    public static final Creator<StaffInfo> CREATOR = new Creator<StaffInfo>() {
        @Override
        public StaffInfo createFromParcel(Parcel in) {
            return new StaffInfo(in);
        }

        @Override
        public StaffInfo[] newArray(int size) {
            return new StaffInfo[size];
        }
    };
}
