package com.mirero.jade.service;

import android.app.Application;

public class CommonServiceApplication {

    public static Application mApp;

    public static void setApp(Application app) {
        mApp = app;
    }

    public static Application getApp() {
        return mApp;
    }

}
