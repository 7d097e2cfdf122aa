/*
 * Shows whether the user has bound a phone, a Wx account and a withdraw (zfb) account, and starts
 * binding for any row that is not bound. On creation it wires clicks, registers LiveData observers
 * on CusAccountViewModel, fetches LoginService through ARouter and hides the Wx row when the app
 * is not installed. It then issues the two queries, so their results land in observers that are
 * already registered. Bound flags come from those query results or from LoginService success
 * callbacks, and each change reruns setUi or doChangeBindUi to refresh the labels and arrows.
 */
package com.mirero.jade.profile.user.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.profile.databinding.ProfileActivityAccountBindBinding;
import com.mirero.jade.profile.viewmodel.CusAccountViewModel;
import com.mirero.jade.service.serviceinterface.LoginService;

import sdk.wxsdk.WxPayApi;

/**
 * 账号绑定界面
 */
public class AccountBindActivity extends BaseActivity {
    private ProfileActivityAccountBindBinding mBindingView;
    /**
     * Set from bind-info results or a bind success callback; while true, a click on the row does
     * nothing.
     */
    private boolean mBindPhone;
    private boolean mBindWeiXin;
    /**
     * Starts false, so the zfb row stays clickable until the account query reports a bound
     * withdraw account.
     */
    private boolean mZFBBind = false;
    private LoginService mLoginService;

    CusAccountViewModel cusAccountViewModel;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBindingView = ProfileActivityAccountBindBinding.inflate(LayoutInflater.from(this));
        setContentView(mBindingView.getRoot());
        setStatusBarByViewBackground(mBindingView.getRoot());
        
        initClickListener();
        
        cusAccountViewModel = new ViewModelProvider(this).get(CusAccountViewModel.class);
        
        observerByAccountViewModel();

        initLoginService();
        // 初始化视图
        initView();

        cusAccountViewModel.queryAccountBindInfo();
        cusAccountViewModel.queryAccount();
    }

    private void initLoginService() {
        // When ARouter finds no LoginService, the screen closes, because both the phone and the Wx
        // bind actions call it.
        mLoginService = ARouter.getInstance().navigation(LoginService.class);
        if (null == mLoginService) {
            Log.e(TAG, "LoginService 获取失败");
            ToastUtils.showLong("服务初始化失败");
            finish();
        }
    }

    private void initView(){

        boolean isInstall = WxPayApi.isInstallWx(this);
        mBindingView.wxBind.setVisibility(isInstall ? View.VISIBLE : View.GONE);
    }

    private void observerByAccountViewModel() {
        cusAccountViewModel.getViewModelErrorData().observe(this,errStr -> {
            Log.e(TAG,"getCusAccountVieErrorLiveData:" + errStr);
            if(errStr != null){
                toastShort(errStr);
            }
        });

        // A null bean leaves both flags unchanged but still refreshes both labels.
        cusAccountViewModel.getBindAccountLiveData().observe(this,bindAccountBean -> {
            if(bindAccountBean != null){
                mBindPhone = bindAccountBean.isBindPhone();
                mBindWeiXin = bindAccountBean.isBindWeiXin();
            }
            setUi();
        });

        // Only the zfb row depends on this query; a null response leaves that row as it was.
        cusAccountViewModel.getPersonalAccountLiveData().observe(this,personalAccountResponse -> {
            if(personalAccountResponse != null){
                mZFBBind = personalAccountResponse.isBindWithdraw();
                mBindingView.zfbBindShow.setText(mZFBBind?"已绑定":"点击绑定");
                doChangeBindUi(mZFBBind,mBindingView.zfbBindShow);
            }

        });
    }

    /**
     * 初始化点击监听事件
     */
    private void initClickListener() {

        mBindingView.phoneBind.setOnClickListener(view -> {
            if(mBindPhone){
                return;
            }
            binPhone();
        });

        mBindingView.wxBind.setOnClickListener(view -> {
            if(mBindWeiXin){
                return;
            }
            binWx();
        });

        // The zfb row opens the seller bind route instead of going through LoginService; mZFBBind
        // changes only when an account query result arrives.
        mBindingView.zfbBind.setOnClickListener(view -> {
            if(mZFBBind){
                return;
            }
            Postcard postcard = ARouter.getInstance().build("/seller/bindAccount");
            postcard.navigation();
        });
    }

    /**
     * 绑定手机号
     */
    private void binPhone(){
        mLoginService.binPhone(new LoginService.OnBindListener() {
            @Override
            public void bindSuccess() {
                // The flag is set before setUi, so the label shows bound and further clicks on the
                // row are ignored.
                mBindPhone = true;
                ToastUtils.showShort("手机号绑定成功");
                setUi();

            }

            @Override
            public void bindFail(String msg) {
                ToastUtils.showLong(msg);
            }

        });
    }

    /**
     * 绑定微信
     */
    private void binWx(){
        mLoginService.binWx(new LoginService.OnBindListener() {
            @Override
            public void bindSuccess() {
                mBindWeiXin = true;
                setUi();
                ToastUtils.showShort("微信绑定成功");
            }

            @Override
            public void bindFail(String msg) {
                ToastUtils.showLong(msg);
            }

        });
    }

    private void setUi(){
        mBindingView.phoneBindShow.setText(mBindPhone? "已绑定" : "点击绑定");
        mBindingView.wxBindShow.setText(mBindWeiXin ? "已绑定" : "点击绑定");
        doChangeBindUi(mBindPhone,mBindingView.phoneBindShow);
        doChangeBindUi(mBindWeiXin,mBindingView.wxBindShow);
    }

    /**
     * A bound row loses its right arrow. An unbound row gets ui_arrow_right_gray with bounds set
     * to its minimum size, because setCompoundDrawables does not draw a drawable that has no
     * bounds. setSelected mirrors the bound state for any state list keyed on selection.
     */
    public void doChangeBindUi(boolean isBind,TextView textView) {
        if (isBind) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable rightDrawable = getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_arrow_right_gray);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, rightDrawable, null);
        }
        textView.setSelected(isBind);
    }

    @Override
    protected void onDestroy() {
        // Releases LoginService only if the lookup succeeded.
        super.onDestroy();
        if (mLoginService != null) {
            mLoginService.Destroy();
        }
    }

    @Override
    protected String setImmerseColor() {
        return "#ffffff";
    }

}
