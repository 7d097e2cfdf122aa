/*
 * Injects the two route parameters into a LoginActivity from its launching intent, keeping each
 * field's current value when its extra is absent.
 */
package com.mirero.jade.login.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // The null check on extras guards the string lookup; getBooleanExtra needs none, because it
    // returns the default when there are no extras.
    substitute.mRedirectPath = substitute.getIntent().getExtras() == null ? substitute.mRedirectPath : substitute.getIntent().getExtras().getString("login_redirect_path", substitute.mRedirectPath);
    substitute.mIsShowBind = substitute.getIntent().getBooleanExtra("isShowBind", substitute.mIsShowBind);
  }
}
