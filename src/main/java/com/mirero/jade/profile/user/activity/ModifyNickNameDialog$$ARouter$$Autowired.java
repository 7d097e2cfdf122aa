/*
 * Fills ModifyNickNameDialog.nickName from the fragment's arguments under the key "nickName",
 * keeping the field's current value when the key is missing. The dialog must have arguments, since
 * getArguments() is dereferenced directly.
 */
package com.mirero.jade.profile.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyNickNameDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyNickNameDialog substitute = (ModifyNickNameDialog)target;
    substitute.nickName = substitute.getArguments().getString("nickName", substitute.nickName);
  }
}
