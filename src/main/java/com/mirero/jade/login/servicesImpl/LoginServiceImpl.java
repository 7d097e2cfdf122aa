/*
 * Implements the login service on top of the shared user session. The bind methods check the
 * session, then open either the one-tap phone page on the top activity or the Wx binding flow. On
 * success they rerun the common post-login steps before calling the caller's listener. init must
 * run before binWx, because the Wx helper is built from the context it stores, and Destroy
 * releases that helper. logout asks the ImService to drop its Qiyu user info and then clears both
 * local user stores.
 */
package com.mirero.jade.login.servicesImpl;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.login.LoginApi;
import com.mirero.jade.login.ui.LoginActivity;
import com.mirero.jade.login.utils.LoginFastHelper;
import com.mirero.jade.login.utils.LoginWxHelper;
import com.mirero.jade.service.mmkvutils.UserInfoManager;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.serviceinterface.ImService;
import com.mirero.jade.service.serviceinterface.LoginService;

import timber.log.Timber;

/**
 * 登录服务
 */
public class LoginServiceImpl implements LoginService {
    /**
     * Context stored by init; while it is null, binWx drops the request and calls no listener.
     */
    private Context mContext;

    /**
     * Helper from the latest binWx call, kept so Destroy can release it; init resets the reference
     * to null.
     */
    private LoginWxHelper loginWxHelper;

    /**
     * 手机快速登录绑定
     */
    @Override
    public void binPhone(final OnBindListener listener) {
        // Binding needs an existing session, so a logged-out user is routed to the login screen
        // instead and no listener callback fires.
        if (!UserManager.getInstance().isLogin()) {
            RouterUtil.navigateLogin();
            return;
        }
        // The one-tap page is hosted by whichever activity is on top; if there is none, or it is
        // already destroyed, the call ends without any listener callback.
        final Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity == null || currentActivity.isDestroyed()) {
            return;
        }
        LoginFastHelper loginFastHelper = new LoginFastHelper(currentActivity, LoginFastHelper.TYPE_BIND);
        loginFastHelper.showLoginPage();
        // Success first reruns the common post-login steps and then notifies the caller; failure
        // only forwards the message.
        loginFastHelper.setOnFastLoginListener(new LoginFastHelper.OnFastLoginListener() {
            @Override
            public void onFastLoginSuccess() {
                doBindSuccess();
                if (listener != null) {
                    listener.bindSuccess();
                }
            }

            @Override
            public void onFastLoginFail(String msg) {
                if (listener != null) {
                    listener.bindFail(msg);
                }
            }
        });

    }

    /**
     * Reruns the shared post-login steps with showBind false, so the posted LoginEvent does not
     * ask for the bind prompt again.
     */
    private void doBindSuccess() {
        LoginActivity.doCommonLogin(false);
    }

    /**
     * 微信绑定
     */
    @Override
    public void binWx(final OnBindListener listener) {
        if (!UserManager.getInstance().isLogin()) {
            RouterUtil.navigateLogin();
            return;
        }
        if (mContext != null) {
            // A new helper replaces any earlier one in the field, so Destroy only releases the
            // latest.
            loginWxHelper = new LoginWxHelper(mContext);
            loginWxHelper.wxBinding();
            loginWxHelper.setListener(new LoginWxHelper.OnWxLoginListener() {
                @Override
                public void onWxLoginSuccess() {
                    doBindSuccess();
                    if (listener != null) {
                        listener.bindSuccess();
                    }
                }

                @Override
                public void onWxLoginFail(String msg) {
                    if (listener != null) {
                        listener.bindFail(msg);
                    }
                }
            });
        }

    }

    /**
     * H5绑定时弹出一键登录
     */
    @Override
    public void webviewPhoneBind(final OnWebviewBindListener onWebviewBindListener) {
        // Unlike binPhone, this skips the session check and goes straight to the one-tap page on
        // the top activity.
        final Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity == null || currentActivity.isDestroyed()) {
            return;
        }
        LoginFastHelper loginFastHelper = new LoginFastHelper(currentActivity, LoginFastHelper.TYPE_BIND);
        loginFastHelper.showLoginPage();
        // This listener only reruns the post-login steps; the web page learns the outcome through
        // the separate webview bind listener below, whose callbacks carry no message.
        loginFastHelper.setOnFastLoginListener(new LoginFastHelper.OnFastLoginListener() {
            @Override
            public void onFastLoginSuccess() {
                doBindSuccess();
            }

            @Override
            public void onFastLoginFail(String msg) {

            }
        });
        loginFastHelper.setOnWebviewBindListener(new OnWebviewBindListener() {
            @Override
            public void bindSuccess() {
                if (onWebviewBindListener != null) {
                    onWebviewBindListener.bindSuccess();
                }
            }

            @Override
            public void bindFail() {
                if (onWebviewBindListener != null) {
                    onWebviewBindListener.bindFail();
                }
            }
        });
    }

    /**
     * 退出登录，需要清空的数据
     */
    @Override
    public void logout() {
        // The IM service is told first, then the user is removed from UserManager and from the
        // stored user info.
        ARouter.getInstance().navigation(ImService.class).logoutQiyuUserInfo();
        UserManager.getInstance().removeUser();
        UserInfoManager.removeCurrentUser();
    }

    /**
     * 页面销毁
     */
    @Override
    public void Destroy() {
        Timber.d("销毁%s", loginWxHelper);
        // Releases the helper and drops the reference, so a second Destroy does nothing; binWx
        // creates a new helper anyway.
        if (loginWxHelper != null) {
            loginWxHelper.onDestroy();
            loginWxHelper = null;
        }
    }

    @Override
    public void refreshToken() {
        HttpLauncher.execute(RetrofitManager.getInstance().create(LoginApi.class).refreshToken(),
                new HttpObserver<BaseBean<Boolean>>() {

                    @Override
                    public void onSuccess(BaseBean<Boolean> response) {
                    }
                });
    }

    @Override
    public void init(Context context) {
        // Stores the context for binWx and clears the helper reference, so a Destroy right after
        // init has nothing to release.
        mContext = context;
        loginWxHelper = null;
    }
}
