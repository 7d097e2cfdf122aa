/*
 * Fills LiveFinishedActivity's end-of-live data from its Intent during ARouter injection.
 * mEndLiveBean is replaced outright, so it becomes null when the end_live extra is missing.
 * mIsCutOut falls back to its current value instead.
 */
package com.mirero.jade.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.live.bean.EndLiveBean;

public class LiveFinishedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveFinishedActivity substitute = (LiveFinishedActivity)target;
    substitute.mEndLiveBean = (EndLiveBean) substitute.getIntent().getParcelableExtra("end_live");
    substitute.mIsCutOut = substitute.getIntent().getBooleanExtra("is_cutout", substitute.mIsCutOut);
  }
}
