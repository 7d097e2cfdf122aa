/*
 * Gives page script access to the signed-in user. Token and user info can be read synchronously,
 * as a ResultBean string, or asynchronously, where the async methods complete the handler with the
 * sync result. Login takes two steps: login stores the handler and opens the login route, and the
 * host must later call sendLoginCallBack to answer success. bindMobile runs phone binding through
 * LoginService and completes the handler from its listener callbacks.
 */
package com.mirero.jade.h5.jsapi;

import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.h5.bean.ResultBean;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.serviceinterface.LoginService;

import java.util.HashMap;

import timber.log.Timber;

import wendu.dsbridge.CompletionHandler;

public class UserDsApi {

    /**
     * Only the latest login handler is kept; a second login call replaces the first one before it
     * is answered.
     */
    private CompletionHandler<String> mLoginHandler;

    // 绑定手机号
    @JavascriptInterface
    public void bindMobile(Object param, CompletionHandler<String> handler) {
        if (UserManager.getInstance().isLogin()) {
            // LoginService is looked up through ARouter by its interface. Its bind listener
            // answers success or fail.
            LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
            HashMap<String, String> userInfoMap = new HashMap<>();
            loginService.webviewPhoneBind(new LoginService.OnWebviewBindListener() {
                @Override
                public void bindSuccess() {
                    handler.complete(ResultBean.success());
                }

                @Override
                public void bindFail() {
                    handler.complete(ResultBean.fail());
                }
            });

        }
    }

    // 同步方法获取用户Token
    @JavascriptInterface
    public String getUserTokenSync(Object param) {
        // When logged out, this returns fail with an empty message rather than null, so the page
        // always receives a ResultBean string.
        if (UserManager.getInstance().isLogin()) {
            String token = UserManager.getInstance().getToken();
            Timber.d("H5 User Token obtained");
            return ResultBean.success(token);
        } else {
            Timber.d("H5 User not logged in - no token available");
            return ResultBean.fail("");
        }
    }

    // 异步方法获取用户Token
    @JavascriptInterface
    public void getUserToken(Object param, CompletionHandler<String> handler) {
        // param is ignored; the string from the sync method is passed straight to the handler.
        handler.complete(getUserTokenSync(""));
    }

    // 同步方法获取用户信息
    @JavascriptInterface
    public String getUserInfoSync(Object param) {
        if (UserManager.getInstance().isLogin()) {
            UserBean user = UserManager.getInstance().getUser();
            Timber.d("H5 User Info: %s", user.toString());
            return ResultBean.success(user);
        } else {
            Timber.d("H5 User not logged in - no user info available");
            return ResultBean.fail("");
        }
    }

    // 异步方法获取用户信息
    @JavascriptInterface
    public void getUserInfo(Object param, CompletionHandler<String> handler) {
        handler.complete(getUserInfoSync(""));
    }

    // 打开登录页面
    @JavascriptInterface
    public void login(Object param, CompletionHandler<String> handler) {
        mLoginHandler = handler;
        RouterUtil.navigateLogin();
    }

    public void sendLoginCallBack() {
        // Nothing is sent if login was never requested.
        if (mLoginHandler != null) {
            mLoginHandler.complete(ResultBean.success());
        }
    }


}
