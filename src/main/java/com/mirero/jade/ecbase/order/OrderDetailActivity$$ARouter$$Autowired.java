/*
 * Copies the launching intent's extras into an OrderDetailActivity: the "orderId" string, and the
 * "shopId" long, which keeps the activity's current value when that extra is absent.
 */
package com.mirero.jade.ecbase.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;

    substitute.mOrderId = substitute.getIntent().getStringExtra("orderId");

    substitute.mShopId = substitute.getIntent().getLongExtra("shopId", substitute.mShopId);

  }
}
