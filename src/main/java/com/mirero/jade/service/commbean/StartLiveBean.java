package com.mirero.jade.service.commbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开播通知返回参数
 */
public class StartLiveBean implements Parcelable{
    /**
     * 长连IM房间号
     */
    private long liveId;
    /**
     * 推流地址
     */
    private String pushUrl;
    /**
     * 直播间id
     */
    private long roomId;
    /**
     * 签名
     */
    private String sceneId;
    /**
     * 开播时间
     */
    private long startTime;
    /**
     * 直播间状态
     */
    private int status;

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.liveId);
        dest.writeString(this.pushUrl);
        dest.writeLong(this.roomId);
        dest.writeString(this.sceneId);
        dest.writeLong(this.startTime);
        dest.writeInt(this.status);
    }

    public StartLiveBean() {
    }

    protected StartLiveBean(Parcel in) {
        this.liveId = in.readLong();
        this.pushUrl = in.readString();
        this.roomId = in.readLong();
        this.sceneId = in.readString();
        this.startTime = in.readLong();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<StartLiveBean> CREATOR = new Parcelable.Creator<StartLiveBean>() {
        @Override
        public StartLiveBean createFromParcel(Parcel source) {
            return new StartLiveBean(source);
        }

        @Override
        public StartLiveBean[] newArray(int size) {
            return new StartLiveBean[size];
        }
    };
}
