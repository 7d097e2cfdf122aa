/*
 * Fills PayResultActivity's @Autowired field for ARouter: inject casts the target, fetches a
 * SerializationService, and copies the "orderId" string extra from the activity's intent into
 * orderId, which stays null when the extra is absent.
 */
package com.mirero.jade.ecbase.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultActivity substitute = (PayResultActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
