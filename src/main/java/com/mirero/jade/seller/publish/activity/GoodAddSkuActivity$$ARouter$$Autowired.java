/*
 * Fills GoodAddSkuActivity's fields from its launching Intent when ARouter.getInstance().inject is
 * called on it. The two strings are read only when the Intent has an extras Bundle. Each field,
 * the boolean included, keeps its current value when its key is absent.
 */
package com.mirero.jade.seller.publish.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodAddSkuActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodAddSkuActivity substitute = (GoodAddSkuActivity)target;
    substitute.mSpecList = substitute.getIntent().getExtras() == null ? substitute.mSpecList : substitute.getIntent().getExtras().getString("goodSpecList", substitute.mSpecList);
    substitute.mGoodName = substitute.getIntent().getExtras() == null ? substitute.mGoodName : substitute.getIntent().getExtras().getString("goodName", substitute.mGoodName);
    substitute.mSpecial = substitute.getIntent().getBooleanExtra("shopSpecial", substitute.mSpecial);
  }
}
