/*
 * Lets page script ask for the notification-permission prompt. showPushGuide posts the check to
 * mHandler and answers through the CompletionHandler only after PushPerOpenDialog has run.
 */
package com.mirero.jade.h5.jsapi;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.mirero.jade.h5.bean.ResultBean;
import com.mirero.jade.ui.dialog.PushPerOpenDialog;

import wendu.dsbridge.CompletionHandler;

public class PushApi {

    private Context mContext;
    private final Handler mHandler;

    public PushApi(Context context) {
        mContext = context;
        // new Handler() binds to the looper of the constructing thread, so the posted dialog check
        // runs on whichever thread built this object.
        mHandler = new Handler();
    }

    // 打开一个全局弹窗，提醒用户去打开通知权限
    @JavascriptInterface
    public void showPushGuide(Object param, CompletionHandler<String> handler) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A non-null result from the check answers fail; null answers success.
                if (PushPerOpenDialog.checkPermissionShowDialog(mContext) != null) {
                    handler.complete(ResultBean.fail());
                } else {
                    handler.complete(ResultBean.success());
                }
            }
        });
    }



}
