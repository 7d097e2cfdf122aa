/*
 * Shared setup for live screens. onCreateInit keeps the screen on, initialises and logs in the
 * ImManager, and sets a black full-screen window. onResume hides the navigation bar each time the
 * screen returns. onDestroy releases LiveDataManager and clears the level cache. Subclasses must
 * call super.onCreateInit for any of this setup to happen.
 */
package com.mirero.jade.live.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.live.logic.ImManager;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.ui.utils.UserLevUtils;

/**
 * 直播相关的界面公用属性：无状态栏、全面屏隐藏导航栏、屏幕常亮。
 */
public class BaseLiveActivity extends BaseActivity {

  @Override
  protected void onCreateInit(Bundle savedInstanceState) {
    //屏幕常亮
    getWindow().getDecorView().setKeepScreenOn(true);
    // init is called before login, so a subclass that calls super first has already requested
    // login when it builds its views.
    ImManager.getInstance().init();
    ImManager.getInstance().login();
    setFullScreenWithColor(Color.BLACK, true);
  }

  @Override
  protected void onResume() {
    super.onResume();
    //全面屏手机隐藏导航栏。
    BarUtils.setNavBarVisibility(BaseLiveActivity.this, false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    LiveDataManager.getInstance().release();
    UserLevUtils.getLevelCache().clear();
  }

  @Override
  protected boolean isOpenImmerse() {
    return false;
  }
}
