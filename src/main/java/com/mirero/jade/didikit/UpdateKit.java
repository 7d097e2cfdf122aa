/*
 * Adds a debug-panel entry, labeled for app updates and shown with the app logo, whose tap opens a
 * fixed download page through the app's H5 router; it does nothing at app start.
 */
package com.mirero.jade.didikit;

import android.content.Context;

import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.mirero.jade.ui.R;
import com.mirero.jade.service.router.RouterUtil;

public class UpdateKit extends AbstractKit {
  @Override
  public int getCategory() {
    return 0;
  }

  @Override
  public void onAppInit(Context context) {

  }

  @Override
  public int getIcon() {
    return R.drawable.ui_logo;
  }

  @Override
  public int getName() {
    return R.string.app_update_app;
  }

  @Override
  public void onClick(Context context) {
    RouterUtil.navigateH5("https://downloads.example/app");
  }
}
