/*
 * Stores three push settings (front camera, mirroring and mute) and persists them in the default
 * MMKV store under one key. get returns the saved copy, or a fresh instance with default values
 * when nothing is stored. save writes an instance back. Callers change fields between the two
 * calls.
 */
package com.mirero.jade.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class LivePushConfig implements Parcelable {
    public boolean mFront  = true;
    public boolean mMirror = false;
    public boolean mMute   = false;

    /**
     * Private, so outside code obtains instances only through get() or the Parcelable CREATOR.
     */
    private LivePushConfig() {

    }

    protected LivePushConfig(Parcel in) {
        // Each boolean is one byte, 1 for true and 0 for false, read in the same order
        // writeToParcel writes them.
        mFront = in.readByte() != 0;
        mMirror = in.readByte() != 0;
        mMute = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mFront ? 1 : 0));
        dest.writeByte((byte) (mMirror ? 1 : 0));
        dest.writeByte((byte) (mMute ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LivePushConfig> CREATOR = new Creator<LivePushConfig>() {
        @Override
        public LivePushConfig createFromParcel(Parcel in) {
            return new LivePushConfig(in);
        }

        @Override
        public LivePushConfig[] newArray(int size) {
            return new LivePushConfig[size];
        }
    };

    public static LivePushConfig get() {
        // A new default object is built on every call, even when a saved value exists, because it
        // is passed as the fallback argument.
        return MMKV.defaultMMKV().decodeParcelable("live_push_config", LivePushConfig.class, new LivePushConfig());
    }

    public static void save(LivePushConfig livePushConfig) {
        MMKV.defaultMMKV().encode("live_push_config", livePushConfig);
    }
}
