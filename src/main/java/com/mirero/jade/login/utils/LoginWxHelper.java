/*
 * The constructor registers a receiver for the WeChat result action, so an instance listens from
 * creation and needs onDestroy to unregister it. wxLogin and wxBinding only start the WeChat
 * request; the answer arrives later in mReceiver. The receiver routes a login code to
 * loginWithCode and a bind code to LoginHelper.accountBind with the WeChat bind type. Every
 * failure goes through fail, whether it is WeChat's own result, a server error or a transport
 * error. Login and bind both report success through onWxLoginSuccess, so the one listener cannot
 * tell them apart.
 */
package com.mirero.jade.login.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.login.LoginApi;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.mmkvutils.UserInfoManager;

import java.util.HashMap;

import sdk.wxsdk.WxConfig;
import sdk.wxsdk.WxLoginApi;

/**
 * WeChat login and bind: asks WeChat for an auth code, receives it from WXEntryActivity's
 * broadcast and exchanges it with the server (weiXinLogin, or accountBind for a bind).
 */
public class LoginWxHelper {
    /** "type" of member/api/member/weiXinLogin for the app. */
    private static final String WX_LOGIN_TYPE = "1";

    /**
     * This is the context the receiver was registered on, and it is needed again to unregister it.
     */
    private final Context mContext;
    private final WxLoginApi mWxLoginApi;
    private OnWxLoginListener mListener;
    /**
     * Prevents a second unregisterReceiver, which would throw IllegalArgumentException.
     */
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action extra separates login from bind; any other action is ignored, so other
            // broadcasts on the same intent action start nothing here.
            String action = intent.getStringExtra(WxConfig.EXTRA_ACTION);
            boolean login = WxConfig.INTENT_ACTION_LOGIN.equals(action);
            if (!login && !WxConfig.INTENT_ACTION_BIND.equals(action)) {
                return;
            }
            // A missing result extra defaults to CODE_LOGIN_DEF_FAIL, so an incomplete broadcast
            // counts as a failure. A cancel gets its own message.
            int result = intent.getIntExtra(WxConfig.EXTRA_LOGIN_CODE, WxConfig.CODE_LOGIN_DEF_FAIL);
            if (result != WxConfig.CODE_SUCCESS) {
                fail(result == WxConfig.CODE_LOGIN_CANCEL ? "已取消微信授权" : "微信授权失败");
                return;
            }
            // The code is passed on unchecked; if the extra is absent, null is sent.
            String code = intent.getStringExtra(WxConfig.EXTRA_WX_RESULT_CODE);
            if (login) {
                loginWithCode(code);
            } else {
                HashMap<String, String> body = new HashMap<>();
                body.put("type", LoginHelper.BIND_TYPE_WX);
                body.put("code", code);
                // accountBind saves any returned user itself, so a bind needs only to report
                // success through the same callback as a login.
                LoginHelper.accountBind(body, new LoginHelper.OnBindResultListener() {
                    @Override
                    public void onBindSuccess() {
                        if (mListener != null) {
                            mListener.onWxLoginSuccess();
                        }
                    }

                    @Override
                    public void onBindFail(String msg) {
                        fail(msg);
                    }
                });
            }
        }
    };

    public LoginWxHelper(Context context) {
        mContext = context;
        mWxLoginApi = new WxLoginApi(context);
        // Registered as not exported, so broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(context, mReceiver, new IntentFilter(WxConfig.ACTION_WECHAT_RESULT),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        mRegistered = true;
    }

    public void setListener(OnWxLoginListener listener) {
        mListener = listener;
    }

    public void wxLogin() {
        mWxLoginApi.wxLogin();
    }

    public void wxBinding() {
        mWxLoginApi.wxBindin();
    }

    /**
     * Can be called more than once. Clearing the listener means a server answer arriving after
     * this is dropped instead of reaching a closed screen.
     */
    public void onDestroy() {
        if (mRegistered) {
            mRegistered = false;
            mContext.unregisterReceiver(mReceiver);
        }
        mListener = null;
    }

    private void loginWithCode(String code) {
        LoginApi api = RetrofitManager.getInstance().create(LoginApi.class);
        HttpLauncher.execute(api.wxLogin(code, WX_LOGIN_TYPE), new HttpObserver<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> response) {
                // Unlike accountBind, a login counts as success only when user data came back; a
                // zero errorCode with null data goes to fail with the server's message.
                if (response.getErrorCode() == 0 && response.getData() != null) {
                    UserManager.getInstance().saveUser(response.getData());
                    UserInfoManager.saveToUserInfo(response.getData());
                    if (mListener != null) {
                        mListener.onWxLoginSuccess();
                    }
                } else {
                    fail(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                fail(throwable.getMessage());
            }
        });
    }

    private void fail(String msg) {
        if (mListener != null) {
            mListener.onWxLoginFail(msg);
        }
    }

    public interface OnWxLoginListener {
        void onWxLoginSuccess();

        void onWxLoginFail(String msg);
    }
}
