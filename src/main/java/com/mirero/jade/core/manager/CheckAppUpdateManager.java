package com.mirero.jade.core.manager;

import android.app.Activity;

import com.mirero.jade.core.appupdate.HttpManager;
import com.mirero.jade.core.appupdate.UpdateAppManager;
import com.mirero.jade.core.appupdate.UpdateCallback;

/**
 * Checks once for a newer app version on the given screen and offers it in the update dialog; the app
 * passes its HttpManager (utils/UpdateHttpManager), which asks member/app/queryVersionInfo.
 */
public class CheckAppUpdateManager {

    public static void check(Activity activity, HttpManager httpManager) {
        new UpdateAppManager(activity, httpManager).checkNewApp(new UpdateCallback());
    }
}
