/*
 * Receives custom IM messages, decodes each as a JSON LiveMessage and posts it on the default
 * EventBus. Group messages pass only when the group id matches the current room id from
 * LiveDataManager; one-to-one messages go straight through. Messages marked for filtering are
 * deduplicated by message id.
 */
package com.mirero.jade.live.logic;

import android.text.TextUtils;
import android.util.LruCache;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.mirero.jade.core.bean.LiveMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LiveMessageDispatcher extends V2TIMSimpleMsgListener {
  /**
   * Remembers the last 20 filtered message ids; older ids are evicted, so a repeat arriving after
   * 20 newer ids passes again.
   */
  private LruCache<String, Integer> filterMap = new LruCache<>(20);

  /**
   * 点对点自定义消息
   */
  @Override
  public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
    processMessage(customData);
  }

  /**
   * 群自定义消息
   */
  @Override
  public void onRecvGroupCustomMessage(String msgID,
                                       String groupID,
                                       V2TIMGroupMemberInfo sender,
                                       byte[] customData) {
    // 需要过滤一些错误消息
    String currentRoomId = String.valueOf(LiveDataManager.getInstance().getRoomId());
    if (!groupID.equals(currentRoomId)) {
      Timber.i("error msg: groupID=" + groupID + ",current roomId = " + currentRoomId);
      // When no room is set the id reads "0" and the mismatch is only logged; otherwise the room
      // id and raw message are sent to analytics.
      if (!"0".equals(currentRoomId)) {
        try {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("live_roomId", currentRoomId);
          jsonObject.put("im_message", new String(customData));
          SensorsDataAPI.sharedInstance().track("live_im_chaos", jsonObject);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      return;
    }
    processMessage(customData);
  }

  private void processMessage(byte[] customData) {
    // Empty payloads and ones that fail to parse are dropped without posting.
    if (TextUtils.isEmpty(new String(customData))) {
      return;
    }
    String data = new String(customData);
    Timber.i("customData=" + data);

    LiveMessage liveMessage = null;
    try {
      liveMessage = GsonUtils.fromJson(data, LiveMessage.class);
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (liveMessage != null && uniqueMsg(liveMessage)) {
      // msgContent is read again from the raw JSON so its string form is kept alongside the parsed
      // fields.
      liveMessage.setStrContent(JsonUtils.getString(data, "msgContent"));
      EventBus.getDefault().post(liveMessage);
    }
  }

  /**
   * 对消息进行唯一性判断
   *
   * @param liveMessage 消息
   */
  private boolean uniqueMsg(LiveMessage liveMessage) {
    if (liveMessage.isFilter() && !TextUtils.isEmpty(liveMessage.getMsgId())) {
      if (filterMap.get(liveMessage.getMsgId()) != null) {
        return false;
      }
      filterMap.put(liveMessage.getMsgId(), 1);
    }
    return true;
  }

}
