/*
 * Copies the launching Intent's extras into AddAssistantActivity's fields during ARouter
 * injection. Each field keeps its current value when its extra is absent. The phone is read from
 * the extras Bundle, and a missing Bundle leaves mPhone unchanged.
 */
package com.mirero.jade.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAssistantActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAssistantActivity substitute = (AddAssistantActivity)target;
    substitute.mLevel = substitute.getIntent().getIntExtra("level", substitute.mLevel);
    substitute.mRoomId = substitute.getIntent().getLongExtra("roomId", substitute.mRoomId);
    substitute.mPhone = substitute.getIntent().getExtras() == null ? substitute.mPhone : substitute.getIntent().getExtras().getString("phone", substitute.mPhone);
  }
}
