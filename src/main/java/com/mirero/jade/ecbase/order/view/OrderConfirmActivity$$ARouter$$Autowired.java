/*
 * Copies the launch Intent's extras into OrderConfirmActivity's public route fields. Each field
 * keeps its current value as the default when its key is absent. The activity calls
 * ARouter.getInstance().inject(this) in initView, and initData later hands these fields to the
 * presenter.
 */
package com.mirero.jade.ecbase.order.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderConfirmActivity substitute = (OrderConfirmActivity)target;
    // The String extras are read through the extras Bundle, so they are guarded against a null
    // Bundle; getLongExtra returns the given default by itself when there are no extras.
    substitute.productId = substitute.getIntent().getExtras() == null ? substitute.productId : substitute.getIntent().getExtras().getString("productId", substitute.productId);
    substitute.productSkuId = substitute.getIntent().getLongExtra("productSkuId", substitute.productSkuId);
    substitute.quantity = substitute.getIntent().getLongExtra("quantity", substitute.quantity);
    substitute.sceneId = substitute.getIntent().getExtras() == null ? substitute.sceneId : substitute.getIntent().getExtras().getString("sceneId", substitute.sceneId);
    substitute.sceneType = substitute.getIntent().getExtras() == null ? substitute.sceneType : substitute.getIntent().getExtras().getString("sceneType", substitute.sceneType);
    substitute.shopId = substitute.getIntent().getLongExtra("shopId", substitute.shopId);
  }
}
