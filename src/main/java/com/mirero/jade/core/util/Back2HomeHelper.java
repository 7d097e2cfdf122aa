/*
 * Routes to the main screen when the given activity is the last one in the stack and is neither
 * the splash nor the home activity.
 */
package com.mirero.jade.core.util;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.mirero.jade.service.router.RouterUtil;

import java.util.List;

import timber.log.Timber;

public class Back2HomeHelper {

  /**
   * Simple class names to compare with; a name left null never matches, so checkBack2Home then
   * routes from any last activity.
   */
  public static String sSplashActivityName;
  public static String sHomeActivityName;

  /**
   * 当没找到上级元素时，返回到主页
   */
  public static void checkBack2Home(Activity activity) {
    List<Activity> activityList = ActivityUtils.getActivityList();
    int size = activityList.size();
    String currentName = activity.getClass().getSimpleName();
    if (size <= 1 && !(TextUtils.equals(sSplashActivityName, currentName) || TextUtils
        .equals(sHomeActivityName, currentName))) {
      Timber.i(currentName + ": checkBack2Home, size = " + size + " isAlive = "
          + ActivityUtils.isActivityAlive(activity));
      RouterUtil.navigateMain();
    }
  }

}
