/*
 * Sets AddressListActivity's mForResult from the "forResult" boolean extra of its launching
 * intent. When the extra is absent, the field keeps its current value, which starts as false.
 */
package com.mirero.jade.ecbase.address.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressListActivity substitute = (AddressListActivity)target;
    substitute.mForResult = substitute.getIntent().getBooleanExtra("forResult", substitute.mForResult);
  }
}
