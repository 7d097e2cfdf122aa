/*
 * Copies route extras into ProductManagerActivity's startSupply and supplyPub fields when the
 * activity calls ARouter inject.
 */
package com.mirero.jade.seller.productmanager.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductManagerActivity substitute = (ProductManagerActivity)target;
    substitute.startSupply = substitute.getIntent().getIntExtra("startSupply", substitute.startSupply);
    // Missing extras leave each field at its current value instead of overwriting it.
    substitute.supplyPub = substitute.getIntent().getExtras() == null ? substitute.supplyPub : substitute.getIntent().getExtras().getString("supplyPub", substitute.supplyPub);
  }
}
