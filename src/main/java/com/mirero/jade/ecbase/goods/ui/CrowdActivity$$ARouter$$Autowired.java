/*
 * Copies the "productNo" and "productFrom" intent extras into a CrowdActivity's fields when
 * ARouter injects it. If an extra is absent, the field keeps its existing value.
 */
package com.mirero.jade.ecbase.goods.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CrowdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CrowdActivity substitute = (CrowdActivity)target;
    // The extras bundle is checked for null first because getString is called on the bundle
    // itself. getBooleanExtra below reads through the Intent, which returns the default when there
    // are no extras.
    substitute.mGoodNo = substitute.getIntent().getExtras() == null ? substitute.mGoodNo : substitute.getIntent().getExtras().getString("productNo", substitute.mGoodNo);
    substitute.mProductFrom = substitute.getIntent().getBooleanExtra("productFrom", substitute.mProductFrom);
  }
}
