/*
 * Hosts a fragment from the live module, looked up by route path through ARouter, so this module
 * needs no compile-time reference to its class.
 */
package com.mirero.jade.home.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.home.R;
import com.mirero.jade.service.router.HomeRouter;
import com.mirero.jade.service.router.LiveRouter;
import com.mirero.jade.ui.TitleBar;

/**
 * The list of live rooms that 更多直播 and the live banner open: the live module's list fragment under a title bar,
 * without the fragment's own header, as the home tab showed it.
 */
@Route(path = HomeRouter.LIVE_LIST)
public class LiveListActivity extends BaseActivity {

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        setContentView(R.layout.home_activity_live_list);
        ((TitleBar) findViewById(R.id.titleBar)).setTitle("直播");
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = (Fragment) ARouter.getInstance().build(LiveRouter.LIVE_FRAGMENT)
                    .withInt("isHomeLiveFragment", 1).navigation();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    @Override
    protected String setImmerseColor() {
        // White status bar colour for this screen, given as a colour string.
        return "#FFFFFF";
    }
}
