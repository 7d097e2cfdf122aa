/*
 * Copies the route extras "supplyProductId" and "productNo" from the intent into a
 * ProviderGoodActivity's fields when ARouter injects it. If the intent has no extras bundle, or a
 * key is missing, the field keeps the value it already had.
 */
package com.mirero.jade.seller.provider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProviderGoodActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes ARouter only passes a ProviderGoodActivity to this injector.
    ProviderGoodActivity substitute = (ProviderGoodActivity)target;
    substitute.mSupplyProductId = substitute.getIntent().getExtras() == null ? substitute.mSupplyProductId : substitute.getIntent().getExtras().getString("supplyProductId", substitute.mSupplyProductId);
    substitute.mProductNo = substitute.getIntent().getExtras() == null ? substitute.mProductNo : substitute.getIntent().getExtras().getString("productNo", substitute.mProductNo);
  }
}
