/*
 * Fills a PayDialog from getArguments(): orderId from the "orderId" string and mTypeDialog from
 * the "typeDialog" boolean, so the dialog needs a non-null argument bundle when injected.
 */
package com.mirero.jade.ecbase.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayDialog substitute = (PayDialog)target;
    substitute.orderId = substitute.getArguments().getString("orderId");
    substitute.mTypeDialog = substitute.getArguments().getBoolean("typeDialog");
  }
}
