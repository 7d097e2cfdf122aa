/*
 * Provider contract for the login module: binding WeChat or phone with result callbacks, binding
 * from an H5 page, refreshing the token, releasing through Destroy, and logging out.
 */
package com.mirero.jade.service.serviceinterface;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginService extends IProvider {

    /**
     * 绑定微信
     */
    void binWx( OnBindListener listener);

    /**
     * 绑定手机
     */
    void binPhone( OnBindListener listener);

    /**
     * H5页面打开绑定
     */
    void webviewPhoneBind(OnWebviewBindListener listener);

    void refreshToken();

    void Destroy();


    /**
     * 退出登录
     */
    void logout();

    /**
     * 绑定回调
     */
    interface OnBindListener {
        // 错误信息
        void bindFail(String msg);

        /**
         * OnBindListener reports failure with a message, while OnWebviewBindListener's bindFail
         * carries none.
         */
        void bindSuccess();
    }

    /**
     * 绑定回调
     */
    interface OnWebviewBindListener {
        // 绑定成功
        void bindSuccess();
        // 绑定失败
        void bindFail();
    }



}
