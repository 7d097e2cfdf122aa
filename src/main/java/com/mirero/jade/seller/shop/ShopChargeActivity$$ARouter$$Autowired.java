/*
 * Copies the "openShopInfo" string extra from the launching intent into
 * ShopChargeActivity.mShopInfo when injected. If there is no extras bundle, or the key is absent,
 * the field keeps its current value.
 */
package com.mirero.jade.seller.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopChargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopChargeActivity substitute = (ShopChargeActivity)target;
    substitute.mShopInfo = substitute.getIntent().getExtras() == null ? substitute.mShopInfo : substitute.getIntent().getExtras().getString("openShopInfo", substitute.mShopInfo);
  }
}
