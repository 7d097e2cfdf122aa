/*
 * Applies a LivePushConfig to a pusher: the front-camera choice is written into the push config
 * before that config is set on the pusher, while mirror and mute are set on the pusher directly.
 */
package com.mirero.jade.live.logic;

import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.mirero.jade.live.bean.LivePushConfig;

public class ConfigHelper {
  public static void setLivePushConfig(TXLivePusher mLivePusher, TXLivePushConfig mPushConfig, LivePushConfig config) {
    mPushConfig.setFrontCamera(config.mFront);
    mLivePusher.setConfig(mPushConfig);
    mLivePusher.setMirror(config.mMirror);
    mLivePusher.setMute(config.mMute);
  }
}
