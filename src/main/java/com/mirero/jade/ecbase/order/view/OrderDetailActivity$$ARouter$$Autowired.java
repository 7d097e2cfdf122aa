/*
 * Copies the "orderId" string extra and the "shopId" long extra from the launching Intent into the
 * activity's mOrderId and mShopId. Each field keeps its current value when its extra is absent,
 * and orderId is read only when an extras bundle exists.
 */
package com.mirero.jade.ecbase.order.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.mOrderId = substitute.getIntent().getExtras() == null ? substitute.mOrderId : substitute.getIntent().getExtras().getString("orderId", substitute.mOrderId);
    substitute.mShopId = substitute.getIntent().getLongExtra("shopId", substitute.mShopId);
  }
}
