/*
 * Copies the "shopId" string extra from a ShopDetailActivity's launch intent into its mShopId
 * field when ARouter injects that activity.
 */
package com.mirero.jade.ecbase.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopDetailActivity substitute = (ShopDetailActivity)target;
    // When the intent has no extras, or has extras without "shopId", mShopId keeps whatever value
    // it already held, because that value is also passed as the getString default.
    substitute.mShopId = substitute.getIntent().getExtras() == null ? substitute.mShopId : substitute.getIntent().getExtras().getString("shopId", substitute.mShopId);
  }
}
