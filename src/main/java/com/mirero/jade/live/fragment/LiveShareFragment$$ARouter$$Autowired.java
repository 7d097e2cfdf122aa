package com.mirero.jade.live.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills LiveShareFragment fields from its arguments when ARouter.inject is called in onCreate.
 */
public class LiveShareFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveShareFragment substitute = (LiveShareFragment)target;
    // Reads "sceneId" into mLiveId, keeping the current value if the key is absent; getArguments()
    // must not be null here.
    substitute.mLiveId = substitute.getArguments().getString("sceneId", substitute.mLiveId);
  }
}
