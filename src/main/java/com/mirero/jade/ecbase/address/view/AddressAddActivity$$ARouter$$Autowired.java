/*
 * Copies the `forResult` intent extra into `AddressAddActivity.mForResult` when `ARouter.inject`
 * is called with the activity. A missing extra keeps the field's current value, false by default.
 */
package com.mirero.jade.ecbase.address.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressAddActivity substitute = (AddressAddActivity)target;
    substitute.mForResult = substitute.getIntent().getBooleanExtra("forResult", substitute.mForResult);
  }
}
