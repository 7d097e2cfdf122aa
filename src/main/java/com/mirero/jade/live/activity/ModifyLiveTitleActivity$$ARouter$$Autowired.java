/*
 * Copies launch extras into a ModifyLiveTitleActivity when ARouter injects it. The "title" string
 * comes from the extras bundle and the "roomId" long from the intent, and each keeps the field's
 * current value when the extra is missing.
 */
package com.mirero.jade.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyLiveTitleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyLiveTitleActivity substitute = (ModifyLiveTitleActivity)target;
    // With no extras bundle at all, title is left untouched rather than read, so it stays null on
    // a fresh activity.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.mRoomId = substitute.getIntent().getLongExtra("roomId", substitute.mRoomId);
  }
}
