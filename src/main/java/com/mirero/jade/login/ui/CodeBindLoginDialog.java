/*
 * Bottom dialog for a phone number plus SMS code, in login or bind mode depending on which static
 * factory built it. Text watchers feed both fields into the shared VerifyCodeLoginController,
 * which decides whether the send-code and confirm views are selected. Only selected views react to
 * clicks. In login mode the confirm click runs the controller's login and reports to
 * OnLoginListener; in bind mode it passes phone and code to LoginHelper.phoneCodeBind. Dismissing
 * also stops the controller's countdown timer.
 */
package com.mirero.jade.login.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.login.R;
import com.mirero.jade.login.controller.VerifyCodeLoginController;
import com.mirero.jade.login.utils.LoginHelper;
import com.mirero.jade.ui.dialog.BaseBottomDialog;

public class CodeBindLoginDialog extends BaseBottomDialog {

    /**
     * The send-code click only proceeds when the raw number field holds exactly this many
     * characters.
     */
    private static final int PHONE_NUMBER_LENGTH = 11;
    /**
     * Mode values; mType is also passed to sendSms, so the controller is told which flow the code
     * is for.
     */
    private static final int TYPE_LOGIN = 1; //登录
    private static final int TYPE_BIND = 2; //绑定

    private TextView mTitle; //标题
    private TextView mSubTitle; //副标题提示信息
    private TextView mLoginSendCodeTv; //获取验证码
    private EditText mPhoneNumberEt; //手机号输入
    private EditText mVerifyCodeEt; //验证码输入
    private TextView mLoginTv; //登录按钮
    private ImageView mIvCleanPhone;
    private ImageView mIvCleanCode;
    /**
     * Obtained from getInstance rather than created per dialog; both watchers and both click
     * handlers go through it.
     */
    private final VerifyCodeLoginController mController;
    private final int mType; //验证码登录类型
    /**
     * Set only by the login factory and stays null in bind mode, so bind mode never reports
     * through it.
     */
    private OnLoginListener listener;
    /**
     * Set only by the bind factory and stays null in login mode; a bind click while it is null
     * does nothing.
     */
    private LoginHelper loginHelper;


    public static CodeBindLoginDialog getBindDialogInstance(Context context, LoginHelper loginHelper) {
        return new CodeBindLoginDialog(context, loginHelper, TYPE_BIND);
    }

    public static CodeBindLoginDialog getLoginDialogInstance(Context context, OnLoginListener listener) {
        return new CodeBindLoginDialog(context, listener, TYPE_LOGIN);
    }

    /**
     * Both constructors share the layout and setup. The overload decides whether listener or
     * loginHelper is set, and the other stays null.
     */
    private CodeBindLoginDialog(Context context, OnLoginListener listener, int type) {
        super(context);
        mType = type;
        this.listener = listener;
        setContentView(R.layout.login_dialog_phone_number_login);
        mController = VerifyCodeLoginController.getInstance();
        initView();
    }

    private CodeBindLoginDialog(Context context, LoginHelper loginHelper, int type) {
        super(context);
        mType = type;
        this.loginHelper = loginHelper;
        setContentView(R.layout.login_dialog_phone_number_login);
        mController = VerifyCodeLoginController.getInstance();
        initView();
    }

    private void initView() {
        mTitle = findViewById(R.id.loginVerifyTitleTv);
        mSubTitle = findViewById(R.id.loginVerifySubtitleTv);
        mLoginSendCodeTv = findViewById(R.id.loginSendCodeTv);
        mPhoneNumberEt = findViewById(R.id.loginPhoneNumberEt);
        mVerifyCodeEt = findViewById(R.id.loginVerifyCodeEt);
        mLoginTv = findViewById(R.id.loginConfirmTv);
        mIvCleanPhone = findViewById(R.id.loginPhoneCloseIv);
        mIvCleanCode = findViewById(R.id.codeCloseIv);
        // Picks title, subtitle and button text for the mode; any other type value keeps the
        // layout's own text.
        boolean doLogin = mType == TYPE_LOGIN;
        if (doLogin) {
            setLoginUi();
        } else if (mType == TYPE_BIND) {
            setBindUi();
        }
        initListener();
    }

    private void setLoginUi() {
        mTitle.setText("手机号登录");
        mSubTitle.setText("使用手机号登录可享受更多优质服务");
        mLoginTv.setText("登录");
    }

    private void setBindUi() {
        mTitle.setText("绑定手机号");
        mSubTitle.setText("关联手机号可享受更多优质服务");
        mLoginTv.setText("确认");
    }


    private void initListener() {
        //返回按钮监听
        findViewById(R.id.loginVerifyBackIv).setOnClickListener(v -> {
            dismiss();
            KeyboardUtils.hideSoftInput(mPhoneNumberEt);
        });

        // Clear buttons empty their field; setText fires the text watchers, which push the empty
        // value to the controller and refresh the button states.
        mIvCleanCode.setOnClickListener(v -> {
            mVerifyCodeEt.setText("");
            mIvCleanCode.setVisibility(View.GONE);
        });
        mIvCleanPhone.setOnClickListener(v -> {
            mPhoneNumberEt.setText("");
            mIvCleanPhone.setVisibility(View.GONE);
        });

        mPhoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the full current number to the controller, then lets it
                // refresh the confirm and send-code views; the clear icon shows only while the
                // field has text.
                mController.onPhoneNumberChange(mPhoneNumberEt.getText().toString());
                mController.canClickLogin(mLoginTv);
                mController.canClickVerfiyCode(mLoginSendCodeTv);
                mIvCleanPhone.setVisibility(mPhoneNumberEt.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mVerifyCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code field only refreshes the confirm view; the send-code view depends on
                // the number alone.
                mController.onCodeNumberChange(mVerifyCodeEt.getText().toString());
                mController.canClickLogin(mLoginTv);
                mIvCleanCode.setVisibility(mVerifyCodeEt.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //登录按钮监听
        mLoginTv.setOnClickListener(v -> {
            // The controller marks the view selected once the input is acceptable; clicks on an
            // unselected view are ignored.
            if (!mLoginTv.isSelected()) {
                return;
            }
            // Both values are trimmed before use, e.g. " 1234 " becomes "1234".
            String phone = mPhoneNumberEt.getText().toString().trim();
            String code = mVerifyCodeEt.getText().toString().trim();
            boolean doBind = mType == TYPE_BIND;
            // Bind mode without a helper matches neither branch and does nothing, since mType is
            // not TYPE_LOGIN.
            if (doBind && loginHelper != null) {
                loginHelper.phoneCodeBind(phone, code);

            } else if (mType == TYPE_LOGIN) {
                login(phone, code);
            }
        });
        //获取验证码
        mLoginSendCodeTv.setOnClickListener(v -> {
            if (!mLoginSendCodeTv.isSelected()) {
                return;
            }
            // Compares the untrimmed length with 11; any other length is ignored without a
            // message, and the untrimmed text is what sendSms receives.
            if (mPhoneNumberEt.getText().length() == PHONE_NUMBER_LENGTH) {
                mController.sendSms(mPhoneNumberEt.getText().toString(), mType, new VerifyCodeLoginController.OnSmsSendListener() {
                    @Override
                    public void onSuccess() {
                        // The countdown on the send-code view starts only after the controller
                        // reports success; a failure shows its message as a long toast.
                        mController.countDown(mLoginSendCodeTv);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
            }
        });
    }

    @Override
    public void dismiss() {
        // Every dismiss stops the controller's timer, including the back button and the one after
        // a successful login.
        super.dismiss();
        if (mController != null) {
            mController.shoutDownTimer();
        }
    }


    private void login(String phoneNumber, String code) {
        // On success the dialog is dismissed before the listener is notified; on failure it stays
        // open and only the message is forwarded.
        mController.login(phoneNumber, code, new VerifyCodeLoginController.OnPhoneNumberLoginListener() {
            @Override
            public void onSuccess() {
                dismiss();
                if (listener != null) {
                    listener.onLoginSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                if (listener != null) {
                    listener.onLoginFail(msg);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Once the dialog is showing, asks the controller to bring up the keyboard for the phone
        // field.
        mController.softKeyBoardShow(mPhoneNumberEt);
    }

    /**
     * Callbacks used only in login mode; in bind mode they are never called.
     */
    public interface OnLoginListener {
        void onLoginSuccess();

        void onLoginFail(String msg);
    }
}
