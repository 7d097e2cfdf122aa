/*
 * Fills H5LikeActivity's loadUrl, likeNumber, hasLike and id from the launch intent. The string
 * extras are read only when an extras bundle exists. Every field keeps its current value as the
 * default when its key is absent, so likeNumber stays 0 and hasLike stays false.
 */
package com.mirero.jade.h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class H5LikeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    H5LikeActivity substitute = (H5LikeActivity)target;
    substitute.loadUrl = substitute.getIntent().getExtras() == null ? substitute.loadUrl : substitute.getIntent().getExtras().getString("url", substitute.loadUrl);
    substitute.likeNumber = substitute.getIntent().getLongExtra("likeNumber", substitute.likeNumber);
    substitute.hasLike = substitute.getIntent().getBooleanExtra("hasLike", substitute.hasLike);
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
