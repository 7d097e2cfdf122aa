/*
 * Copies the "goodPubMessage" string extra into the activity's mMessage field when ARouter injects
 * the activity; no other field is filled.
 */
package com.mirero.jade.seller.publish.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductPubActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductPubActivity substitute = (ProductPubActivity)target;
    // If there are no extras, or the key is missing, the field keeps whatever value it already
    // had.
    substitute.mMessage = substitute.getIntent().getExtras() == null ? substitute.mMessage : substitute.getIntent().getExtras().getString("goodPubMessage", substitute.mMessage);
  }
}
