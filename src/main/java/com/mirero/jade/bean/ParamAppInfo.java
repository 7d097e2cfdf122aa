package com.mirero.jade.bean;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.mirero.jade.service.mmkvutils.UserInfoManager;

/**
 * The app and device facts posted at launch, read when the object is made.
 */
public class ParamAppInfo {
    private final String client = "android";
    private final String version;
    private final String uniqueId;
    private final String osVersion;
    private final String brand;
    private final String model;

    public ParamAppInfo() {
        version = AppUtils.getAppVersionName();
        uniqueId = UserInfoManager.getUniqueId();
        osVersion = Build.VERSION.RELEASE;
        brand = Build.BRAND;
        model = Build.MODEL;
    }
}
