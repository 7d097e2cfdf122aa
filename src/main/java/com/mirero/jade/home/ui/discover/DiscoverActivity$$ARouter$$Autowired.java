/*
 * Fills DiscoverActivity.mPosition from the launching intent's "tagPosition" int extra when inject
 * is called with that activity. If the extra is missing, the field keeps its current value, so its
 * initializer acts as the default.
 */
package com.mirero.jade.home.ui.discover;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscoverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscoverActivity substitute = (DiscoverActivity)target;
    substitute.mPosition = substitute.getIntent().getIntExtra("tagPosition", substitute.mPosition);
  }
}
