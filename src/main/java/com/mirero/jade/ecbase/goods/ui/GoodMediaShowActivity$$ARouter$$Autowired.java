/*
 * Fills GoodMediaShowActivity's fields from its launch intent. mediaList and mediaUrl are read
 * from the extras bundle and keep their current values when there is no bundle or no such key.
 * videoPlay is read with getBooleanExtra, using the field's current value as the default.
 */
package com.mirero.jade.ecbase.goods.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodMediaShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodMediaShowActivity substitute = (GoodMediaShowActivity)target;
    substitute.mMediaList = substitute.getIntent().getExtras() == null ? substitute.mMediaList : substitute.getIntent().getExtras().getString("mediaList", substitute.mMediaList);
    substitute.mMediaUrl = substitute.getIntent().getExtras() == null ? substitute.mMediaUrl : substitute.getIntent().getExtras().getString("mediaUrl", substitute.mMediaUrl);
    substitute.mVideoPlay = substitute.getIntent().getBooleanExtra("videoPlay", substitute.mVideoPlay);
  }
}
