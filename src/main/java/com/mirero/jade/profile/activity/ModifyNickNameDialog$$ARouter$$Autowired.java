/*
 * Copies the "nickName" string from the fragment's arguments into ModifyNickNameDialog.nickName
 * when ARouter's inject is called on that dialog. The cast and the getArguments call require the
 * target to be that dialog, with arguments set.
 */
package com.mirero.jade.profile.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyNickNameDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyNickNameDialog substitute = (ModifyNickNameDialog)target;
    substitute.nickName = substitute.getArguments().getString("nickName");
  }
}
