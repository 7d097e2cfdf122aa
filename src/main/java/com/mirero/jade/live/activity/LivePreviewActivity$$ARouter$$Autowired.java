/*
 * Copies the "roomId" long extra from the launching Intent into LivePreviewActivity.mRoomId when
 * ARouter injects the activity, keeping the field's current value if the extra is absent.
 */
package com.mirero.jade.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LivePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePreviewActivity substitute = (LivePreviewActivity)target;
    substitute.mRoomId = substitute.getIntent().getLongExtra("roomId", substitute.mRoomId);
  }
}
