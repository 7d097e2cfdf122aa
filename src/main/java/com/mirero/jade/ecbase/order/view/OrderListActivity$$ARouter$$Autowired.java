/*
 * Fills OrderListActivity's mCheckPosition from the launching intent's "type" int extra and keeps
 * the field's current value when the extra is absent. The activity runs this through
 * ARouter.inject before it reads the field.
 */
package com.mirero.jade.ecbase.order.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity)target;
    substitute.mCheckPosition = substitute.getIntent().getIntExtra("type", substitute.mCheckPosition);
  }
}
