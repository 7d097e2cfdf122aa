/*
 * Sends a ParamAppInfo built with its defaults to the AppApi postData endpoint through the shared
 * Retrofit and HttpLauncher setup, and ignores the Boolean result.
 */
package com.mirero.jade.utils;

import com.mirero.jade.api.AppApi;
import com.mirero.jade.bean.ParamAppInfo;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;

public class DataPoster {

    public static void postData() {
        AppApi apiService = RetrofitManager.getInstance().create(AppApi.class);
        // Success is ignored and onError is not overridden, so a failure gets only the default
        // HttpObserver handling and callers get no result back.
        HttpLauncher.execute(apiService.postData(new ParamAppInfo()), new HttpObserver<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> data) {
            }
        });
    }
}
