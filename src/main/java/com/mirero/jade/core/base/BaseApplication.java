/*
 * On process start it readies the utility library, MMKV storage and debug logging in that order,
 * then fills ARouter's route table by reflection and only then calls ARouter.init. MMKV has to be
 * initialised before anything reads it through MMKV.defaultMMKV(). The route classes have to be
 * registered before init runs.
 */
package com.mirero.jade.core.base;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * Start-up shared by the app and the module applications: utils, MMKV, logging and the router.
 */
public class BaseApplication extends Application {
    /**
     * ARouter finds its generated route classes by scanning the dex files, which a JVM host does not
     * have; they are registered by name before init instead, as the arouter-register plugin does.
     */
    private static final String[] ROUTE_CLASSES = {"Root$$", "Providers$$", "Interceptors$$"};
    private static final String[] ROUTE_MODULES = {"arouterapi", "app"};

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MMKV.initialize(this);
        Timber.plant(new Timber.DebugTree());
        initRouter();
    }

    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : ROUTE_MODULES) {
                for (String kind : ROUTE_CLASSES) {
                    // For module app and kind Root$$ the name is
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$app; two modules times
                    // three kinds gives six candidate classes.
                    String name = "com.alibaba.android.arouter.routes.ARouter$$" + kind + module;
                    try {
                        // Passing false loads the class without running its static initialisers,
                        // so this only tests that it exists. A module that lacks one of the tables
                        // is skipped instead of failing start-up.
                        Class.forName(name, false, getClassLoader());
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    register.invoke(null, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route table", e);
        }
        ARouter.init(this);
    }
}
