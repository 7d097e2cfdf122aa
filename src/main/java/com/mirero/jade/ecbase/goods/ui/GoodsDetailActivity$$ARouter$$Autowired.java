/*
 * Copies launch-intent extras into a GoodsDetailActivity: the "productNo" and "memberSource"
 * strings come from the extras bundle and the "productFrom" boolean from the intent, and each
 * field keeps its current value when its key is absent.
 */
package com.mirero.jade.ecbase.goods.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailActivity substitute = (GoodsDetailActivity)target;
    // A null extras bundle means the intent carries no extras, so the field keeps its initial
    // value instead of a lookup on null.
    substitute.mGoodNo = substitute.getIntent().getExtras() == null ? substitute.mGoodNo : substitute.getIntent().getExtras().getString("productNo", substitute.mGoodNo);
    substitute.mProductFrom = substitute.getIntent().getBooleanExtra("productFrom", substitute.mProductFrom);
    substitute.mMemberSource = substitute.getIntent().getExtras() == null ? substitute.mMemberSource : substitute.getIntent().getExtras().getString("memberSource", substitute.mMemberSource);
  }
}
