/*
 * Copies route arguments into a LivePushFragment. inject casts the target and reads the
 * "start_live" Parcelable from its arguments into mStartLiveBean, which is null when the key is
 * absent.
 */
package com.mirero.jade.live.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LivePushFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePushFragment substitute = (LivePushFragment)target;
    substitute.mStartLiveBean = substitute.getArguments().getParcelable("start_live");
  }
}
