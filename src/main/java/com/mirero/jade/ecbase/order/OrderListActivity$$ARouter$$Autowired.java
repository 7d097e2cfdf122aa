/*
 * Copies the "orderListPosition" int extra from the launching intent into
 * OrderListActivity.mCheckPosition, keeping its current value, 0 by default, when the extra is
 * missing.
 */
package com.mirero.jade.ecbase.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity)target;

    substitute.mCheckPosition = substitute.getIntent().getIntExtra("orderListPosition", substitute.mCheckPosition);

  }
}
