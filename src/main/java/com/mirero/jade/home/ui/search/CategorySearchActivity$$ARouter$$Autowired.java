/*
 * Copies intent extras into a CategorySearchActivity when ARouter injects it: the keyword from
 * searchKeyWord and the id list from backIds.
 */
package com.mirero.jade.home.ui.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class CategorySearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategorySearchActivity substitute = (CategorySearchActivity)target;
    // Keeps the field's current value when there are no extras or the key is absent; backIds
    // instead becomes null when it is missing.
    substitute.mKeyWord = substitute.getIntent().getExtras() == null ? substitute.mKeyWord : substitute.getIntent().getExtras().getString("searchKeyWord", substitute.mKeyWord);
    substitute.mIds = (ArrayList<String>)substitute.getIntent().getSerializableExtra("backIds");
  }
}
