/*
 * Copies the launching Intent's "productNo" string and "productPubFrom" boolean into
 * GoodPubInfoActivity when ARouter injects it. With no extras Bundle or a missing key, each field
 * keeps its current value, so by default mProductNo stays null and mPubFrom false.
 */
package com.mirero.jade.seller.publish.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodPubInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodPubInfoActivity substitute = (GoodPubInfoActivity)target;
    substitute.mProductNo = substitute.getIntent().getExtras() == null ? substitute.mProductNo : substitute.getIntent().getExtras().getString("productNo", substitute.mProductNo);
    substitute.mPubFrom = substitute.getIntent().getBooleanExtra("productPubFrom", substitute.mPubFrom);
  }
}
