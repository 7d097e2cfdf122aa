/*
 * Copies the fragment's "sceneId" and "salesType" arguments into GoodShareFragment's fields. Each
 * field's current value is kept as the default when its key is absent. GoodShareFragment runs this
 * through ARouter's inject call in onCreate.
 */
package com.mirero.jade.ecbase.share.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodShareFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodShareFragment substitute = (GoodShareFragment)target;
    substitute.sceneId = substitute.getArguments().getString("sceneId", substitute.sceneId);
    substitute.salesType = substitute.getArguments().getInt("salesType", substitute.salesType);
  }
}
