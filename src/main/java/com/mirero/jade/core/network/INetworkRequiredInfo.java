/*
 * Supplies the app version name and code, a debug flag and the Application.
 */
package com.mirero.jade.core.network;

import android.app.Application;

/**
 * 公用的参数
 */
public interface INetworkRequiredInfo {
    String getAppVersionName();

    String getAppVersionCode();

    boolean isDebug();


    Application getApplicationContext();
}
