/*
 * Reads the room to open, and whether to page in recommended rooms, from LivePullActivity's Intent
 * during ARouter injection. An absent extra keeps the field's current value, so mRecommendLive
 * stays true by default.
 */
package com.mirero.jade.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LivePullActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePullActivity substitute = (LivePullActivity)target;
    substitute.mLiveId = substitute.getIntent().getLongExtra("liveId", substitute.mLiveId);
    substitute.mRecommendLive = substitute.getIntent().getBooleanExtra("needRecommend", substitute.mRecommendLive);
  }
}
