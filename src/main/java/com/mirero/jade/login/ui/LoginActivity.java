/*
 * Login screen offering Wx login and a one-tap option, both gated on the protocol checkbox, above
 * an image list. Both helpers report success into loginSuccess. It records privacy consent in
 * MMKV, posts a LoginEvent and sets an OK result. After a short delay it follows the optional
 * redirect route, finishes and runs doCommonLogin. doCommonLogin is public and static, so
 * LoginServiceImpl reuses the same post-login steps after a bind. Route parameters are filled by
 * ARouter injection in onCreateInit.
 */
package com.mirero.jade.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.event.LoginEvent;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.login.adapter.LoginScrollAdapter;
import com.mirero.jade.login.bean.LoginImgBean;
import com.mirero.jade.login.controller.LoginController;
import com.mirero.jade.login.databinding.LoginActivityBinding;
import com.mirero.jade.login.utils.LoginFastHelper;
import com.mirero.jade.login.utils.LoginWxHelper;
import com.mirero.jade.login.utils.ScrollLinearLayoutManager;
import com.mirero.jade.service.commbean.QiyuCrmBean;
import com.mirero.jade.service.config.ConstObject;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.serviceinterface.ImService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    private LoginActivityBinding mBinding;
    private LoginController mController;
    private LoginScrollAdapter mAdapter;

    /**
     * Route to open after login; null or empty means no redirect. The generated injector fills it
     * from the login_redirect_path extra.
     */
    @Autowired(name = "login_redirect_path")
    String mRedirectPath;

    /**
     * Defaults to true, so without the extra the LoginEvent posted by doCommonLogin carries
     * showBind true.
     */
    @Autowired(name = "isShowBind")
    boolean mIsShowBind = true;

    private LoginWxHelper mLoginWxHelper;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = LoginActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        // Must run before any login result can arrive, because loginSuccess reads mRedirectPath
        // and mIsShowBind.
        ARouter.getInstance().inject(this);
        // The controller gets the fast-login result listener; the Wx helper created next is
        // released in onDestroy.
        mController = LoginController.getInstance(this);
        mController.setOnFastLoginListener(mFastLoginResultListener);
        mLoginWxHelper = new LoginWxHelper(this);
        mLoginWxHelper.setListener(mWxLoginListener);
        initView();
        initListener();
    }

    private void initView() {
        List<LoginImgBean> data = mController.createLoadData(this);
        mAdapter = new LoginScrollAdapter(this, data);
        mBinding.loginRv.setAdapter(mAdapter);
        mBinding.loginRv.setLayoutManager(new ScrollLinearLayoutManager(this, 2, 1));
        // Scrolls toward the middle of the int range, e.g. Integer.MAX_VALUE / 2 = 1073741823, so
        // the list keeps moving for a long time; the adapter decides which image each position
        // shows.
        mBinding.loginRv.smoothScrollToPosition(Integer.MAX_VALUE / 2);
        // Builds the policy text with two clickable spans that open the agreement and privacy
        // pages through the H5 route; each span is drawn underlined in the given light color.
        SpanUtils.with(mBinding.loginPolicy)
                .append("阅读并同意艺直通")
                .append(" 用户协议 ")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        RouterUtil.navigateH5("https://cdn.appvendor.example/web-static-page/user_agreement.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#fbfbfd"));
                        ds.setUnderlineText(true);
                    }
                })
                .append("和")
                .append(" 隐私政策")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        RouterUtil.navigateH5("https://cdn.appvendor.example/web-static-page/user_privacy.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#fbfbfd"));
                        ds.setUnderlineText(true);
                    }
                })
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initListener() {
        mBinding.loginCloseIv.setOnClickListener(view -> finish());
        mBinding.loginPolicy.setOnClickListener(view -> {
        });
        mBinding.loginChooseTv.setOnClickListener(view -> {
            // Shows or hides the one-tap option according to getShowUiState each time the chooser
            // is tapped.
            mBinding.loginOtherLoginTv.setVisibility(mController.getShowUiState() ? View.VISIBLE : View.GONE);
        });
        mBinding.loginWxContainer.setOnClickListener(view -> {
            // Both login entry points require the protocol checkbox; otherwise a short toast asks
            // the user to agree first.
            if (mBinding.cbProtocol.isChecked()) {
                mLoginWxHelper.wxLogin();
            } else {
                ToastUtils.showShort("请先阅读并同意隐私协议");
            }

        });
        mBinding.loginOtherLoginTv.setOnClickListener(view -> {
            if (mBinding.cbProtocol.isChecked()) {
                mController.clickFastLogin();
            } else {
                ToastUtils.showShort("请先阅读并同意隐私协议");
            }

        });


    }

    //快速登录的结果监听
    private LoginFastHelper.OnFastLoginListener mFastLoginResultListener = new LoginFastHelper.OnFastLoginListener() {
        @Override
        public void onFastLoginSuccess() {
            // Only success is handled; after a failure the user stays on this screen and no
            // message is shown from here.
            loginSuccess();
        }

        @Override
        public void onFastLoginFail(String msg) {
        }
    };

    //微信登录的结果监听
    private LoginWxHelper.OnWxLoginListener mWxLoginListener = new LoginWxHelper.OnWxLoginListener() {
        @Override
        public void onWxLoginSuccess() {
            loginSuccess();
        }

        @Override
        public void onWxLoginFail(String msg) {
        }
    };

    /**
     * The result is set before finish, so the calling screen receives loginResult true together
     * with RESULT_OK.
     */
    private void loginSuccess() {
        //隐私协议
        MMKV.defaultMMKV().encode("app_first_privacy", false);
        // The privacy flag was just written to MMKV; this event carries the same consent to
        // EventBus subscribers.
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setPrivacyAgreed(true);
        EventBus.getDefault().post(loginEvent);
        Log.e("LoginEvent","发送事件loginEvent.isPrivacyAgreed:"+ loginEvent.isPrivacyAgreed());
        Intent intent = new Intent();
        intent.putExtra("loginResult", true);
        setResult(RESULT_OK, intent);
        // Redirect, finish, toast and doCommonLogin run 100 ms later on the view's handler, while
        // the analytics login below runs at once.
        mBinding.loginOtherLoginTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(mRedirectPath)) {
                    // The redirect route receives this activity's own extras, so parameters given
                    // to the login screen pass through to the target.
                    ARouter.getInstance().build(mRedirectPath).with(getIntent().getExtras()).navigation();
                }
                finish();
                ToastUtils.showLong("登录成功");
                // Posts a second LoginEvent, this one carrying showBind instead of the privacy
                // flag.
                doCommonLogin(mIsShowBind);
            }
        }, 100);
        //神策埋点---登录
        SensorsDataAPI.sharedInstance().login(UserManager.getInstance().getUserId());
    }


    /**
     * Shared post-login steps: posts a LoginEvent, passes the current user's profile to ImService,
     * then sends ImService the cid stored in MMKV.
     */
    public static void doCommonLogin(boolean showBind) {
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setShowBind(showBind);
        EventBus.getDefault().post(loginEvent);
        //七鱼服务
        qiyuCrm();
        ARouter.getInstance().navigation(ImService.class).updateGeTuiCid(MMKV.defaultMMKV().decodeString("im_getui_cid"));
    }

    private static void qiyuCrm() {
        // Does nothing when no user is stored; otherwise copies avatar, nickname, id, sex and
        // phone into a QiyuCrmBean for ImService.
        UserBean user = UserManager.getInstance().getUser();
        if (user != null) {
            ImService service = ARouter.getInstance().navigation(ImService.class);
            QiyuCrmBean qiyuCrmBean = new QiyuCrmBean();
            qiyuCrmBean.setAvatar(user.getAvatar());
            qiyuCrmBean.setNickName(user.getNickName());
            qiyuCrmBean.setId(user.getId());
            qiyuCrmBean.setSex(user.getSex());
            qiyuCrmBean.setPhone(user.getPhone());
            service.setQiyuCrmInfo(qiyuCrmBean);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the global sLoginActivityLaunched flag and releases the Wx helper created in
        // onCreateInit.
        ConstObject.sLoginActivityLaunched = false;
        if (mLoginWxHelper != null) {
            mLoginWxHelper.onDestroy();
        }
    }
}
