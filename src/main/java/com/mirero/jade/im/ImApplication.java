package com.mirero.jade.im;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.im.qiyu.QiyuGifImagerLoader;
import com.mirero.jade.im.qiyu.QiyuImageLoader;
import com.mirero.jade.service.yrouter.YRouter;

/**
 * Configures the Unicorn customer-service SDK once with the application context, notification
 * settings and image loaders.
 */
public class ImApplication {
    private static final String TAG = "ImApplication";
    private final Application mApp;

    public ImApplication(Application app) {
        mApp = app;
    }

    /**
     * The raw Class is narrowed to Class<? extends BaseActivity> in init; passing a
     * non-BaseActivity class gives only an unchecked warning, not an error.
     */
    public static void initImApplication(Application app, int notificationSmallIconId, Class notificationEntrance) {
        ImApplication mainApplication = new ImApplication(app);
        mainApplication.init(notificationSmallIconId, notificationEntrance);
    }

    private void init(int notificationSmallIconId, Class<? extends BaseActivity> notificationEntrance) {
        // The image loader and options both use the Application, not an Activity, so they can
        // outlive any screen.
        Unicorn.init(mApp, ImConfig.QIYU_APP_KEY, ysfOptions(notificationSmallIconId, notificationEntrance), new QiyuImageLoader(mApp));
    }

    private YSFOptions ysfOptions(int notificationSmallIconId, Class<? extends BaseActivity> notificationEntrance) {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = notificationSmallIconId;
        options.statusBarNotificationConfig.notificationEntrance = notificationEntrance;

        options.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                // Bot links open in an external viewer via ACTION_VIEW; returning true marks the
                // click as handled.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        };

        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                // Links in message items go through the in-app router instead of ACTION_VIEW.
                YRouter.getInstance().openUrl(url);
            }
        };
        options.gifImageLoader = new QiyuGifImagerLoader(mApp);
        return options;
    }
}
