/*
 * Fills ProductDetailActivity's fields from its launch intent: mGoodNo from the productNo string
 * in the extras bundle when a bundle exists, and mProductFrom from the productFrom boolean extra.
 * When a key is missing, the field keeps its current value.
 */
package com.mirero.jade.ecbase.goods.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailActivity substitute = (ProductDetailActivity)target;
    substitute.mGoodNo = substitute.getIntent().getExtras() == null ? substitute.mGoodNo : substitute.getIntent().getExtras().getString("productNo", substitute.mGoodNo);
    substitute.mProductFrom = substitute.getIntent().getBooleanExtra("productFrom", substitute.mProductFrom);
  }
}
