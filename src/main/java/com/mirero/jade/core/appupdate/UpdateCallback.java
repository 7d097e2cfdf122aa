/*
 * Default hooks for the app-update check: parseJson maps the server JSON onto an UpdateAppBean,
 * hasNewApp asks the manager to show its dialog, and the other hooks do nothing.
 */
package com.mirero.jade.core.appupdate;

import com.blankj.utilcode.util.GsonUtils;
import com.mirero.jade.core.bean.AppUpdateBean;

import timber.log.Timber;

public class UpdateCallback {

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected UpdateAppBean parseJson(String json) {
        Timber.d("json---" + json);
        AppUpdateBean data = GsonUtils.fromJson(json, AppUpdateBean.class);
        //解析json,返回 UpdateAppBean
        UpdateAppBean updateApp = new UpdateAppBean();
        try {
            // Any exception in this chain is caught, returning a partly filled bean that setUpdate
            // has already marked "Yes".
            updateApp
                    .setUpdate("Yes")
                    .setNewVersion(data.getVersion())
                    .setApkFileUrl(data.getDownload())
                    .setUpdateLog(data.getDesc())
                    .setConstraint(data.getIsUpdate() == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateApp;
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void noNewApp(String error) {
    }
}
