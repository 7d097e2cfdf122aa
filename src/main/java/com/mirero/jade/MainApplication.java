package com.mirero.jade;

import android.content.pm.ApplicationInfo;

import com.didichuxing.doraemonkit.DoKit;
import com.mirero.jade.core.base.BaseApplication;
import com.mirero.jade.core.manager.CommHttpInterceptor;
import com.mirero.jade.core.manager.OssUploadManager;
import com.mirero.jade.core.manager.UrlManager;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.util.Back2HomeHelper;
import com.mirero.jade.didikit.EnvSwitchKit;
import com.mirero.jade.didikit.UpdateKit;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.modern.RetrofitHttp;
import com.mirero.jade.im.ImApplication;
import com.mirero.jade.service.CommonServiceApplication;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;
import com.mirero.jade.utils.GlobalErrorProcessor;

import java.util.Arrays;
import java.util.Collections;

/**
 * The app's Application: the module start-up code in the order the app needs it.
 */
public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonServiceApplication.setApp(this);
        Back2HomeHelper.sSplashActivityName = SplashActivity.class.getName();
        Back2HomeHelper.sHomeActivityName = MainActivity.class.getName();
        KoinInitializer.INSTANCE.init(this);
        RetrofitManager.getInstance().setGlobalErrorProcessor(new GlobalErrorProcessor());
        NetWorkApiManager.getInstance().init(new CommHttpInterceptor());
        RetrofitHttp.configure(config -> {
            config.setBaseUrl(UrlManager.getBaseUrl());
            config.setHeadersProvider(() -> {
                String token = UserManager.getInstance().getToken();
                return token == null ? Collections.emptyMap() : Collections.singletonMap("token", token);
            });
            return kotlin.Unit.INSTANCE;
        });
        ImApplication.initImApplication(this, R.drawable.push_small, MainActivity.class);
        LoadStatus.globalInit();
        OssUploadManager.getInstance().init(this);
        // The debug panel of a debuggable build, with the app's own kits; it sends nothing to DoKit's servers.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            new DoKit.Builder(this).customKits(Arrays.asList(new EnvSwitchKit(), new UpdateKit())).disableUpload().build();
        }
    }
}
