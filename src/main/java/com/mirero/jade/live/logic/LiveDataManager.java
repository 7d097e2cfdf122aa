/*
 * Holds the current live session for the whole process: whether this user is the pusher, the start
 * or live bean, and the room and live ids. Setting either bean copies its ids, and the id setters
 * can override them afterwards.
 */
package com.mirero.jade.live.logic;

import com.mirero.jade.core.bean.LiveBean;
import com.mirero.jade.service.commbean.StartLiveBean;

public class LiveDataManager {
  private volatile static LiveDataManager sLiveDataManager;
  private boolean isPusher;
  private StartLiveBean startLiveBean;
  private LiveBean liveBean;
  /**
   * Stays 0 until set; the message dispatcher treats "0" as no current room.
   */
  private long roomId;
  private long liveId;

  private boolean hasActivity;
  private boolean pushClosed;

  public static LiveDataManager getInstance() {
    if (sLiveDataManager == null) {
      synchronized (LiveDataManager.class) {
        if (sLiveDataManager == null) {
          sLiveDataManager = new LiveDataManager();
        }
      }
    }
    return sLiveDataManager;
  }

  public StartLiveBean getStartLiveBean() {
    return startLiveBean;
  }

  public void setStartLiveBean(StartLiveBean startLiveBean) {
    this.startLiveBean = startLiveBean;
    roomId = startLiveBean.getRoomId();
    liveId = startLiveBean.getLiveId();
  }

  public long getRoomId() {
    return roomId;
  }

  public void setRoomId(long roomId) {
    this.roomId = roomId;
  }

  public long getLiveId() {
    return liveId;
  }

  public void setLiveId(long liveId) {
    this.liveId = liveId;
  }

  public void setLiveBean(LiveBean liveBean) {
    this.liveBean = liveBean;
    liveId = liveBean.getLiveId();
    roomId = liveBean.getRoomId();
  }

  public boolean isPusher() {
    return isPusher;
  }

  public void setPusher(boolean pusher) {
    isPusher = pusher;
  }

  public LiveBean getLiveBean() {
    return liveBean;
  }

  /**
   * Level is compared as a string, so only the exact values "2" and "3" grant management; no live
   * bean means false.
   */
  public boolean canManager() {
    if (liveBean == null) return false;
    return "3".equals(liveBean.getLevel()) || "2".equals(liveBean.getLevel());
  }

  public boolean isHasActivity() {
    return hasActivity;
  }

  public void setHasActivity(boolean hasActivity) {
    this.hasActivity = hasActivity;
  }

  public boolean isPushClosed() {
    return pushClosed;
  }

  public void setPushClosed(boolean pushClosed) {
    this.pushClosed = pushClosed;
  }

  /**
   * Clears the beans and flags but leaves isPusher, roomId and liveId as they were, so getRoomId
   * keeps returning the last room.
   */
  public void release() {
    //pusher并不需要清除
    startLiveBean = null;
    liveBean = null;
    hasActivity = false;
    pushClosed = false;
  }
}
