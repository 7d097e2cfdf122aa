/*
 * Sets AddressListActivity's mForResult from the launching intent's "forResult" boolean extra
 * during ARouter injection.
 */
package com.mirero.jade.ecbase.address.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressListActivity substitute = (AddressListActivity)target;
    // A missing extra leaves the field's current value, false by its initializer, in place.
    substitute.mForResult = substitute.getIntent().getBooleanExtra("forResult", substitute.mForResult);
  }
}
