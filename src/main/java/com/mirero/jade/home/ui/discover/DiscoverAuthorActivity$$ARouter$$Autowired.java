/*
 * Fills DiscoverAuthorActivity.mPublishId from the launching intent's "id" int extra when inject
 * is called with that activity. Without the extra, the field keeps its value, which is 0 from its
 * initializer.
 */
package com.mirero.jade.home.ui.discover;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscoverAuthorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscoverAuthorActivity substitute = (DiscoverAuthorActivity)target;
    substitute.mPublishId = substitute.getIntent().getIntExtra("id", substitute.mPublishId);
  }
}
