/*
 * Fills ShopEditActivity.mShopId from the launching intent's "shopId" string extra. With no extras
 * or no such key, the field keeps its current value, which starts as an empty string.
 */
package com.mirero.jade.seller.workbench.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopEditActivity substitute = (ShopEditActivity)target;
    substitute.mShopId = substitute.getIntent().getExtras() == null ? substitute.mShopId : substitute.getIntent().getExtras().getString("shopId", substitute.mShopId);
  }
}
