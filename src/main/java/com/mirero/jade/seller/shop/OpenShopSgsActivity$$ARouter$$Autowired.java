/*
 * Fills OpenShopSgsActivity.mShopInfo from the launching intent's "openShopInfo" extra when
 * ARouter injects the activity.
 */
package com.mirero.jade.seller.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenShopSgsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenShopSgsActivity substitute = (OpenShopSgsActivity)target;
    // Without extras, or without the key, the field keeps its current value, which also serves as
    // getString's default.
    substitute.mShopInfo = substitute.getIntent().getExtras() == null ? substitute.mShopInfo : substitute.getIntent().getExtras().getString("openShopInfo", substitute.mShopInfo);
  }
}
