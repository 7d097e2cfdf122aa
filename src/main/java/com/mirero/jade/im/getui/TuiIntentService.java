/*
 * Receives push-SDK callbacks. The client ID is sent to the server and stored locally.
 * Pass-through payloads are parsed as PushMsgBean JSON, and type 1 messages open their platform
 * URL through YRouter. The other callbacks only log or do nothing.
 */
package com.mirero.jade.im.getui;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.im.bean.PushMsgBean;
import com.mirero.jade.im.service.ImServiceImpl;
import com.mirero.jade.service.yrouter.YRouter;

import timber.log.Timber;

public class TuiIntentService extends GTIntentService {

  private static final String TAG = TuiIntentService.class.getSimpleName();

  @Override
  public void onReceiveServicePid(Context context, int pid) {
  }

  @Override
  public void onReceiveClientId(Context context, String clientId) {
    Timber.d("getui Cid:" + clientId);
    //上报CID给业务服务器，便于后续pushToSingle下行消息
    new ImServiceImpl().updateGeTuiCid(clientId);
    // Saved under im_getui_cid in the default MMKV store, replacing any earlier value.
    MMKV.defaultMMKV().encode("im_getui_cid", clientId);

  }

  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
  }

  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    Timber.d(msg.toString() + "onReceiveMessageData");
    // The payload bytes are decoded with the platform's default charset.
    String palyod = new String(msg.getPayload());
    Timber.d("palyod" + palyod);
    // Any exception while parsing or reading fields is swallowed, so a malformed or unexpected
    // payload opens nothing.
    try {
      PushMsgBean bean = GsonUtils.fromJson(palyod, PushMsgBean.class);
      // Only type "1" navigates; other types are ignored after parsing.
      if (bean.getType().equals("1")) {
        String url = bean.getPlatformData().getUrl();
        YRouter.getInstance().openUrl(url);
      }
    } catch (Exception e) {

    }
  }

  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    Timber.d(cmdMessage.toString() + "onReceiveCommandResult");
  }

  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    Timber.d(msg.toString() + "onNotificationMessageArrived");
  }

  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
  }
}
