/*
 * Copies route arguments into a LivePullFragment. inject casts the target and reads the "liveId"
 * long from its arguments into mLiveId; when the key is absent, the field keeps its current value.
 */
package com.mirero.jade.live.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LivePullFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePullFragment substitute = (LivePullFragment)target;
    substitute.mLiveId = substitute.getArguments().getLong("liveId", substitute.mLiveId);
  }
}
