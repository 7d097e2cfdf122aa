/*
 * Shared base for the router classes: it builds ARouter postcards by path and launches a path from
 * an Activity.
 */
package com.mirero.jade.service.router;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseRouter {
    protected static Postcard getRouterBuilder(Application application, String path) {
        return ARouter.getInstance().build(path);
    }

    protected static void checkActivityNonNull(Activity activity) {
        if (activity == null) {
            throw new IllegalStateException("Activity object can not be null");
        }
    }

    public static void launchPathActivity(Activity activity, String path) {
        // A null activity fails fast with IllegalStateException before any route is built, because
        // the activity supplies both the application and the navigation context.
        checkActivityNonNull(activity);
        getRouterBuilder(activity.getApplication(), path).navigation(activity);
    }

}
