/*
 * Adds a debug-panel entry, shown with the app logo and the environment-switch label, that opens
 * EnvironmentActivity when tapped; it does nothing at app start.
 */
package com.mirero.jade.didikit;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.mirero.jade.ui.R;
import com.mirero.jade.profile.user.activity.EnvironmentActivity;

public class EnvSwitchKit extends AbstractKit {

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
    return R.string.app_env_switch;
  }

  @Override
  public void onClick(Context context) {
    ActivityUtils.startActivity(EnvironmentActivity.class);
  }

}
