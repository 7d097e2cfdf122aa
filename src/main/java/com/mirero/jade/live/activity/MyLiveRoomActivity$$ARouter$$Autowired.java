/*
 * Reads the "roomId" long extra into MyLiveRoomActivity.mRoomId when ARouter injects it. If the
 * extra is missing, the field keeps its current value, which is 0 on a fresh activity.
 */
package com.mirero.jade.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyLiveRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyLiveRoomActivity substitute = (MyLiveRoomActivity)target;
    substitute.mRoomId = substitute.getIntent().getLongExtra("roomId", substitute.mRoomId);
  }
}
