/*
 * Copies the "addressInfo" string extra from the target activity's launching intent into its
 * mAddressInfo field. AddressEditActivity triggers this through ARouter's inject call in its
 * initView.
 */
package com.mirero.jade.ecbase.address.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an AddressEditActivity.
    AddressEditActivity substitute = (AddressEditActivity)target;
    substitute.mAddressInfo = substitute.getIntent().getStringExtra("addressInfo");
  }
}
