/*
 * Copies the parcelable start_live extra from the launching intent into
 * LivePushActivity.mStartLiveBean when ARouter injects that activity.
 */
package com.mirero.jade.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.service.commbean.StartLiveBean;

public class LivePushActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePushActivity substitute = (LivePushActivity)object;
    // There is no default here, so an intent without start_live leaves the field null.
    substitute.mStartLiveBean = substitute.getIntent().getParcelableExtra("start_live");
  }
}
