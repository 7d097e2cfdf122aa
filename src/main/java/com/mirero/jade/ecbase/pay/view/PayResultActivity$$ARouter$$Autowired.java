/*
 * Generated ARouter injector that fills PayResultActivity's order id from the launching intent. It
 * reads the "orderId" extra and keeps the field's current value when the intent has no extras or
 * no such key.
 */
package com.mirero.jade.ecbase.pay.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject call and kept in the field; the
    // String extra below does not need it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultActivity substitute = (PayResultActivity)target;
    // getString with a default returns the activity's current mOrderId when the key is absent, so
    // a missing extra leaves the field unchanged, usually null, instead of throwing.
    substitute.mOrderId = substitute.getIntent().getExtras() == null ? substitute.mOrderId : substitute.getIntent().getExtras().getString("orderId", substitute.mOrderId);
  }
}
