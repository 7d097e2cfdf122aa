/*
 * Copies the long roomId extra from the launching intent into LiveRoomManagerActivity.mRoomId when
 * ARouter injects it; without the extra the field keeps its current value, 0 for a fresh activity.
 */
package com.mirero.jade.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomManagerActivity substitute = (LiveRoomManagerActivity)object;
    substitute.mRoomId = substitute.getIntent().getLongExtra("roomId",  substitute.mRoomId);
  }
}
