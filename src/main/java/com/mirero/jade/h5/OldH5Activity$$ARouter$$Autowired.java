/*
 * Fills the url field of an OldH5Activity from its launch Intent extras, after fetching the
 * router's SerializationService; OldH5Activity calls this through ARouter inject at the start of
 * onCreateInit.
 */
package com.mirero.jade.h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OldH5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OldH5Activity substitute = (OldH5Activity)target;
    // A missing extras bundle or a missing "url" key leaves mUrl unchanged.
    substitute.mUrl = substitute.getIntent().getExtras() == null ? substitute.mUrl : substitute.getIntent().getExtras().getString("url", substitute.mUrl);
  }
}
