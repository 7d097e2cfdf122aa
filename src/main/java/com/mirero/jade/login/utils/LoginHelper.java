/*
 * phoneCodeBind fills the accountBind form with the phone bind type, number and SMS code and hands
 * it to accountBind together with the listener given at construction. accountBind is static and
 * package-level so that LoginWxHelper can send a WeChat bind through it with its own body and
 * listener. Before success is reported, a returned user goes to both UserManager and
 * UserInfoManager. A non-zero errorCode reports the server's message, and a transport failure
 * reports the exception's message.
 */
package com.mirero.jade.login.utils;

import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.login.LoginApi;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.mmkvutils.UserInfoManager;

import java.util.HashMap;

/**
 * Binds a phone number to the signed-in account with an SMS code (member/api/member/accountBind).
 */
public class LoginHelper {
    /** accountBind "type" of a phone bind; a WeChat bind sends {@link #BIND_TYPE_WX}. */
    public static final String BIND_TYPE_PHONE = "1";
    public static final String BIND_TYPE_WX = "2";

    private final OnBindResultListener mListener;

    public LoginHelper(OnBindResultListener listener) {
        mListener = listener;
    }

    /**
     * Phone and code are not checked here; empty values are sent as they are and left to the
     * server to refuse.
     */
    public void phoneCodeBind(String phone, String code) {
        HashMap<String, String> body = new HashMap<>();
        body.put("type", BIND_TYPE_PHONE);
        body.put("phoneNumber", phone);
        body.put("verCode", code);
        accountBind(body, mListener);
    }

    /** Sends the bind request; on errorCode 0 the returned user is stored as the current one. */
    static void accountBind(HashMap<String, String> body, OnBindResultListener listener) {
        HttpLauncher.execute(RetrofitManager.getInstance().create(LoginApi.class).accountBind(body),
                new HttpObserver<BaseBean<UserBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserBean> response) {
                        if (response.getErrorCode() == 0) {
                            UserBean bean = response.getData();
                            // A zero errorCode with no data still counts as success; only the
                            // saving is skipped.
                            if (bean != null) {
                                UserManager.getInstance().saveUser(bean);
                                UserInfoManager.saveToUserInfo(bean);
                            }
                            listener.onBindSuccess();
                        } else {
                            listener.onBindFail(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // getMessage() may be null, so onBindFail can receive a null message.
                        listener.onBindFail(throwable.getMessage());
                    }
                });
    }

    public interface OnBindResultListener {
        void onBindSuccess();

        void onBindFail(String msg);
    }
}
