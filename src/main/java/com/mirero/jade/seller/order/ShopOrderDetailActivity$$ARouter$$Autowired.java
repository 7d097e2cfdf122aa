/*
 * Copies the "orderNo" extra from the launching intent into ShopOrderDetailActivity.mOrderNo when
 * ARouter injects into that activity. The field keeps its prior value when the extra is missing or
 * the intent has no extras bundle at all.
 */
package com.mirero.jade.seller.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopOrderDetailActivity substitute = (ShopOrderDetailActivity)target;
    substitute.mOrderNo = substitute.getIntent().getExtras() == null ? substitute.mOrderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.mOrderNo);
  }
}
