/*
 * Drives the phone-number and SMS-code login form. It tracks whether the typed phone number and
 * code have their exact required lengths and shows that in the selected state of the send and
 * login buttons. It also sends the SMS request, runs the 60-second resend countdown and submits
 * the login. Network calls go through LoginApi via HttpLauncher, results arrive on the supplied
 * listener, and an errorCode of 0 means success. Only the two change callbacks write the validity
 * flags, so they must run before canClickLogin or canClickVerfiyCode for the buttons to reflect
 * the current input.
 */
package com.mirero.jade.login.controller;

import android.content.Context;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.login.LoginApi;
import com.mirero.jade.login.bean.SmsMessageBean;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.mmkvutils.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class VerifyCodeLoginController {
    private static final int DEF_PHONE_NUMBER = 11;
    private static final int DEF_CODE_NUMBER = 6;
    private final LoginApi mLoginApi = RetrofitManager.getInstance().create(LoginApi.class);
    private boolean mPhoneValid;
    private boolean mCodeValid;
    private Disposable mTimerDisposable;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * controller. Construction must therefore happen on a thread with a Looper, normally the main
     * thread.
     */
    private final Handler mHandler = new Handler();

    public static VerifyCodeLoginController getInstance() {
        return new VerifyCodeLoginController();
    }

    public void softKeyBoardShow(EditText editText) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputFromWindow(editText);
            }
        }, 100);
    }

    private void showSoftInputFromWindow(EditText editText) {
        // Focusability is forced on first because requestFocus has no effect on a view that is not
        // focusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    public void onPhoneNumberChange(String number) {
        // Only an exact length of 11 counts as valid; the characters themselves are not checked.
        mPhoneValid = number.length() == DEF_PHONE_NUMBER;
    }

    public void onCodeNumberChange(String number) {
        // Valid only at exactly 6 characters; shorter or longer input clears the flag.
        mCodeValid = number.length() == DEF_CODE_NUMBER;
    }

    public void canClickLogin(TextView view) {
        view.setSelected(mPhoneValid && mCodeValid);
    }

    public void sendSms(String number, int actionType, OnSmsSendListener onSmsSendListener) {
        // With no listener, no request is sent at all.
        if (onSmsSendListener == null) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phoneNumber", number);
        params.put("actionType", actionType);
        RequestBody requestBody = HttpLauncher.getRequestBody(params);
        HttpLauncher.execute(this.mLoginApi.sendSMS(requestBody), new HttpObserver<BaseBean<SmsMessageBean>>() {

            @Override
            public void onSuccess(BaseBean<SmsMessageBean> smsMessageBeanBaseBean) {

                if (smsMessageBeanBaseBean.getErrorCode() == 0) {
                    onSmsSendListener.onSuccess();
                    // The toast shows the message text from the response data, after the listener
                    // has been notified.
                    ToastUtils.showLong(smsMessageBeanBaseBean.getData().getMsg());
                } else {
                    onSmsSendListener.onFail(smsMessageBeanBaseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                onSmsSendListener.onFail(throwable.getMessage());
            }
        });
    }

    public void countDown(TextView mLoginSendCodeTv) {
        // The button stays disabled for the whole countdown, which also makes canClickVerfiyCode
        // leave its selection alone until the countdown ends.
        mLoginSendCodeTv.setEnabled(false);
        mLoginSendCodeTv.setSelected(false);
        // interval starts at once, and take(61) yields ticks 0 to 60, one per second. Ticks are
        // produced on the io scheduler but delivered on the main thread, because the subscriber
        // edits the TextView.
        mTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        // Tick 0 becomes 60 and tick 60 becomes 0, so the label counts down 60,
                        // 59, … 1.
                        return 60 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        // Zero arrives on the last tick, 60 seconds after the start. It restores
                        // the starting label and makes the button enabled and selected again.
                        if (number == 0) {
                            mLoginSendCodeTv.setText("获取验证码");
                            mLoginSendCodeTv.setEnabled(true);
                            mLoginSendCodeTv.setSelected(true);
                        } else {
                            mLoginSendCodeTv.setText("重新获取" + number);
                        }
                    }
                });
    }

    public void shoutDownTimer() {
        // Disposing stops any remaining ticks so the TextView is no longer updated. The checks let
        // this run before any countdown has started, or more than once.
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
        }
    }

    public void login(String phoneNumber, String verCode, OnPhoneNumberLoginListener loginListener) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("verCode", verCode);
        RequestBody requestBody = HttpLauncher.getRequestBody(params);
        HttpLauncher.execute(this.mLoginApi.phoneNumberLogin(requestBody), new HttpObserver<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> loginResponseBeanBaseBean) {
                // The listener is null-checked only here, so the request is still sent, but its
                // result, including storing the user, is ignored.
                if (loginListener == null) {
                    return;
                }
                if (loginResponseBeanBaseBean.getErrorCode() == 0) {
                    UserBean bean = loginResponseBeanBaseBean.getData();
                    // The returned user is stored through both UserManager and UserInfoManager
                    // before onSuccess runs.
                    UserManager.getInstance().saveUser(bean);
                    UserInfoManager.saveToUserInfo(bean);
                    loginListener.onSuccess();
                } else {
                    loginListener.onFail(loginResponseBeanBaseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                if (loginListener != null) {
                    loginListener.onFail(throwable.getMessage());
                }
            }
        });
    }

    public void canClickVerfiyCode(TextView view) {
        // While the countdown has the view disabled, its selection is left unchanged.
        if (!view.isEnabled()) {
            return;
        }
        view.setSelected(mPhoneValid);
    }

    public interface OnSmsSendListener {
        void onSuccess();

        void onFail(String msg);
    }

    public interface OnPhoneNumberLoginListener {
        void onSuccess();

        void onFail(String msg);
    }
}
