/*
 * Sends a LiveMessage to a room as a group custom message holding its JSON bytes, and on success
 * can also post the same object on the EventBus so local listeners see it.
 */
package com.mirero.jade.live.logic;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.mirero.jade.core.bean.LiveMessage;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MessageSendHelper {
  public static void send(LiveMessage msg, String roomId, boolean needSendLocal) {
    // Encoded with the platform default charset, matching the receiver, which decodes with new
    // String.
    byte[] data = GsonUtils.toJson(msg).getBytes();
    V2TIMManager.getInstance().sendGroupCustomMessage(data, roomId, 0, new V2TIMValueCallback<V2TIMMessage>() {
      @Override
      public void onSuccess(V2TIMMessage v2TIMMessage) {
        Timber.i("SendMsg ok, roomId: %s", roomId);
        if (needSendLocal) {
          EventBus.getDefault().post(msg);
        }
      }

      @Override
      public void onError(int code, String desc) {
        Timber.e("send message failed. code: %d, errmsg: %s", code, desc);
        // Three known error codes each get their own toast; any other failure shows a generic
        // retry message.
        if (code == 10017) {
          ToastUtils.showShort("您已被禁言");
        } else if (code == 10010) {
          ToastUtils.showShort("未加入直播间，请重新进入");
        } else if (code == 10007) {
          ToastUtils.showShort("没有发言权限");
        } else {
          ToastUtils.showShort("发送评论失败，请重试");
        }
      }
    });

  }
}
