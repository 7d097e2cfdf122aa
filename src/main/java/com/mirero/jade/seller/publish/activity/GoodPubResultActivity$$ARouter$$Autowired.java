/*
 * Copies the "goodCode" and "goodType" string extras from the launching intent into a
 * GoodPubResultActivity's fields when ARouter injection runs. Each field keeps its current value
 * when the intent has no extras.
 */
package com.mirero.jade.seller.publish.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodPubResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodPubResultActivity substitute = (GoodPubResultActivity)target;
    // getString with the field as default also keeps the old value when the bundle lacks the key.
    substitute.mGoodCode = substitute.getIntent().getExtras() == null ? substitute.mGoodCode : substitute.getIntent().getExtras().getString("goodCode", substitute.mGoodCode);
    substitute.mGoodType = substitute.getIntent().getExtras() == null ? substitute.mGoodType : substitute.getIntent().getExtras().getString("goodType", substitute.mGoodType);
  }
}
