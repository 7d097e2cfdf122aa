/*
 * Copies routing extras from the launching Intent into the order confirmation activity's public
 * fields when ARouter.inject is called. The two long fields keep their current values when an
 * extra is absent. The three string fields become null when their extra is absent.
 */
package com.mirero.jade.ecbase.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderConfirmActivity substitute = (OrderConfirmActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("productId");
    substitute.productSkuId = substitute.getIntent().getLongExtra("productSkuId", substitute.productSkuId);
    substitute.quantity = substitute.getIntent().getLongExtra("quantity", substitute.quantity);
    substitute.sceneId = substitute.getIntent().getStringExtra("sceneId");
    substitute.sceneType = substitute.getIntent().getStringExtra("sceneType");
  }
}
