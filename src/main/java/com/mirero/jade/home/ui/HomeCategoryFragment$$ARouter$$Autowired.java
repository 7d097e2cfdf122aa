/*
 * Sets HomeCategoryFragment's public mCategoryId from the fragment's arguments under "catalog_id".
 * If the key is absent, the field keeps its current value. ARouter runs this when the fragment
 * calls inject(this), and getArguments() must be non-null, as getInstance ensures.
 */
package com.mirero.jade.home.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeCategoryFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeCategoryFragment substitute = (HomeCategoryFragment)target;
    substitute.mCategoryId = substitute.getArguments().getInt("catalog_id", substitute.mCategoryId);
  }
}
