// Stand-in for the carrier one-tap sign-in SDK (not served): its page is replaced by the app's own SMS-code dialog.
package com.mirero.jade.login.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.login.ui.CodeBindLoginDialog;
import com.mirero.jade.service.serviceinterface.LoginService;

/**
 * Opens the sign-in page in login mode (1) or in bind-phone mode (2) over the given activity and
 * reports the result to its listeners.
 */
public class LoginFastHelper {
    /**
     * showLoginPage checks only for TYPE_BIND; any other value, TYPE_LOGIN included, opens the
     * login dialog.
     */
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_BIND = 2;

    private final Activity mActivity;
    private final int mType;
    private OnFastLoginListener mOnFastLoginListener;
    private LoginService.OnWebviewBindListener mOnWebviewBindListener;
    /**
     * Kept so that a successful bind can close it; each showLoginPage call replaces it with a new
     * dialog.
     */
    private CodeBindLoginDialog mDialog;

    public LoginFastHelper(Activity activity, int type) {
        mActivity = activity;
        mType = type;
    }

    public void setOnFastLoginListener(OnFastLoginListener listener) {
        mOnFastLoginListener = listener;
    }

    public void setOnWebviewBindListener(LoginService.OnWebviewBindListener listener) {
        mOnWebviewBindListener = listener;
    }

    /**
     * Nothing is shown when the activity is null, finishing or destroyed, because a dialog must
     * not be attached to a window that is going away.
     */
    public void showLoginPage() {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mType == TYPE_BIND) {
            // In bind mode the result comes back through LoginHelper; a success notifies the
            // fast-login listener first and the webview bind listener second.
            LoginHelper loginHelper = new LoginHelper(new LoginHelper.OnBindResultListener() {
                @Override
                public void onBindSuccess() {
                    // Only success closes the dialog from here; on failure this code leaves it
                    // open so the user can try another code.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (mOnFastLoginListener != null) {
                        mOnFastLoginListener.onFastLoginSuccess();
                    }
                    if (mOnWebviewBindListener != null) {
                        mOnWebviewBindListener.bindSuccess();
                    }
                }

                @Override
                public void onBindFail(String msg) {
                    // The message is toasted here and also handed on, so a listener that toasts it
                    // as well shows it twice.
                    ToastUtils.showShort(msg);
                    if (mOnFastLoginListener != null) {
                        mOnFastLoginListener.onFastLoginFail(msg);
                    }
                    if (mOnWebviewBindListener != null) {
                        mOnWebviewBindListener.bindFail();
                    }
                }
            });
            mDialog = CodeBindLoginDialog.getBindDialogInstance(mActivity, loginHelper);
        } else {
            // In login mode only the fast-login listener is told, the webview bind listener is not
            // used, and this code does not dismiss the dialog on success.
            mDialog = CodeBindLoginDialog.getLoginDialogInstance(mActivity, new CodeBindLoginDialog.OnLoginListener() {
                @Override
                public void onLoginSuccess() {
                    if (mOnFastLoginListener != null) {
                        mOnFastLoginListener.onFastLoginSuccess();
                    }
                }

                @Override
                public void onLoginFail(String msg) {
                    ToastUtils.showShort(msg);
                    if (mOnFastLoginListener != null) {
                        mOnFastLoginListener.onFastLoginFail(msg);
                    }
                }
            });
        }
        mDialog.show();
    }

    public interface OnFastLoginListener {
        void onFastLoginSuccess();

        void onFastLoginFail(String msg);
    }
}
