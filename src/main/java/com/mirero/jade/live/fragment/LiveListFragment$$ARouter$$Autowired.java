/*
 * Fills LiveListFragment's autowired field from its arguments: inject reads the int under
 * "isHomeLiveFragment" and keeps the field's current value when that key is absent. The fragment
 * reaches it through ARouter.inject.
 */
package com.mirero.jade.live.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveListFragment$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveListFragment substitute = (LiveListFragment) target;
    substitute.isHomeLiveFragment = substitute.getArguments().getInt("isHomeLiveFragment", substitute.isHomeLiveFragment);

  }

}
