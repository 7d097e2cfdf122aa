/*
 * Fills AddressEditActivity's mAddressInfo from the launching intent's "addressInfo" string extra
 * when ARouter injection is requested for that activity.
 */
package com.mirero.jade.ecbase.address.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressEditActivity substitute = (AddressEditActivity)target;
    // With no extras bundle, or no "addressInfo" entry, the field keeps its current value instead
    // of becoming null.
    substitute.mAddressInfo = substitute.getIntent().getExtras() == null ? substitute.mAddressInfo : substitute.getIntent().getExtras().getString("addressInfo", substitute.mAddressInfo);
  }
}
