/*
 * Checks each response's error code against a fixed set of session and account codes and reacts to
 * them. Codes 1 to 4, 1016 and 1017 log the user out, open the login page, show the server message
 * as a toast and count as a global error. Code 5 opens phone binding but is not reported as a
 * global error. Every nonzero code, handled or not, is also sent to Sensors Analytics as a
 * common_http_error event with its code and message.
 */
package com.mirero.jade.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.IGlobalError;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.serviceinterface.LoginService;

import org.json.JSONObject;

public class GlobalErrorProcessor implements IGlobalError<BaseBean> {

    public final static int SESSION_TIMEOUT = 1;
    public final static int NOT_REGISTER = 2;
    public final static int REFRESH_TOKEN_EXPIRED = 3;
    public final static int INVALID_ACCESS_TOKEN = 4;
    public final static int NEED_BIND_PHONE = 5; // 需要绑定手机
    public final static int USER_INFO_UN_KNOWN_ERROR = 1016; // 用户身份异常
    public final static int USER_LOGIN_UN_KNOWN_ERROR = 1017; // 登录异常

    /**
     * Returns true only when the response was consumed here, so the caller must skip its own error
     * handling; the side effects run before returning.
     */
    @Override
    public boolean isGlobalError(BaseBean t) {
        boolean isError = true;
        switch (t.getErrorCode()) {
            case NOT_REGISTER:
            case SESSION_TIMEOUT:
            case REFRESH_TOKEN_EXPIRED:
            case INVALID_ACCESS_TOKEN:
                ARouter.getInstance().navigation(LoginService.class).logout();
                RouterUtil.navigateLogin();
                ToastUtils.showShort(t.getErrorMsg());
                break;
            // Binding is started, but false lets the caller go on handling the response as well.
            case NEED_BIND_PHONE:
                doBindPhone();
                isError = false;
                break;
            case USER_INFO_UN_KNOWN_ERROR:
            case USER_LOGIN_UN_KNOWN_ERROR:
                ARouter.getInstance().navigation(LoginService.class).logout();
                RouterUtil.navigateLogin();
                ToastUtils.showShort(t.getErrorMsg());
                break;
            // Any other code, including success code 0, is left to the caller.
            default:
                isError = false;
                break;
        }

        // 神策埋点：接口错误码采集
        if (t.getErrorCode() != 0) {
            // Tracking failures are caught and printed so analytics never changes the returned
            // result; this block runs for code 5 and unknown codes too.
            try {
                JSONObject properties = new JSONObject();
                properties.put("error_code", t.getErrorCode());
                properties.put("error_message", t.getErrorMsg());
                SensorsDataAPI.sharedInstance().track("common_http_error", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isError;
    }

    private void doBindPhone() {
        // Passes null to binPhone, with no argument of its own.
        ARouter.getInstance().navigation(LoginService.class).binPhone(null);
    }
}
