/*
 * Shows whether the account has a phone and a Wx account bound, and starts a bind flow for
 * whichever is not. onCreateInit inflates the layout, wires the click handlers, resolves
 * LoginService through ARouter, hides the Wx row when Wx isn't installed, then asks the server for
 * the current binding state. The flags mBindPhone and mBindWeiXin are the shared state. The server
 * reply and each successful bind set them, clicks read them to skip rows that are already bound,
 * and setUi redraws both rows from them. LoginService is released in onDestroy.
 */
package com.mirero.jade.profile.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.profile.R;
import com.mirero.jade.profile.api.MineApi;
import com.mirero.jade.profile.bean.BindAccountBean;
import com.mirero.jade.profile.databinding.ProfileActivityAccountBindBinding;
import com.mirero.jade.service.serviceinterface.LoginService;

import sdk.wxsdk.WxPayApi;

public class AccountBindActivity extends BaseActivity {

    private LoginService mLoginService;
    private ProfileActivityAccountBindBinding mBindingView;
    /**
     * Both flags start false, so every row counts as unbound until getData or a bindSuccess
     * callback sets them.
     */
    private boolean mBindPhone, mBindWeiXin;
    private MineApi mMinApi;

    @Override
    protected void onCreateInit(Bundle bundle) {
        mBindingView = ProfileActivityAccountBindBinding.inflate(LayoutInflater.from(this));
        setContentView(mBindingView.getRoot());
        initClickListener();
        // binPhone, binWx and onDestroy all call methods on this service.
        mLoginService = ARouter.getInstance().navigation(LoginService.class);
        initView();
        getData();
    }

    private void initView() {
        // When isInstallWx returns false the Wx row is GONE, so its click handler cannot fire.
        boolean installWx = WxPayApi.isInstallWx(this);
        if (installWx) {
            mBindingView.wxBind.setVisibility(View.VISIBLE);
        } else {
            mBindingView.wxBind.setVisibility(View.GONE);
        }
    }

    private void initClickListener() {
        mBindingView.phoneBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already bound: the click is only tracked and no new bind flow starts.
                if (mBindPhone) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                binPhone();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mBindingView.wxBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBindWeiXin) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                binWx();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void binPhone() {
        // Success marks the phone as bound and redraws both rows; failure only shows the message
        // and leaves the flag unchanged.
        mLoginService.binPhone(new LoginService.OnBindListener() {
            @Override
            public void bindSuccess() {
                mBindPhone = true;
                setUi();
            }
            @Override
            public void bindFail(String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    private void binWx() {
        // Same flow as binPhone, but success sets mBindWeiXin.
        mLoginService.binWx(new LoginService.OnBindListener() {
            @Override
            public void bindSuccess() {
                mBindWeiXin = true;
                setUi();
            }
            @Override
            public void bindFail(String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    private void getData() {
        mMinApi = RetrofitManager.getInstance().create(MineApi.class);
        // The activity is passed to HttpLauncher along with the observer. A reply with a non-zero
        // error code or null data leaves both flags and the UI unchanged, so the rows keep their
        // layout text.
        HttpLauncher.execute(mMinApi.queryBindAccountInfo(), this, new HttpObserver<BaseBean<BindAccountBean>>() {
            @Override
            public void onSuccess(BaseBean<BindAccountBean> result) {
                //账户信息查询成功
                if (result.getErrorCode() == 0 && result.getData() != null) {
                    mBindPhone = result.getData().isBindPhone();
                    mBindWeiXin = result.getData().isBindWeiXin();
                    setUi();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * Redraws both rows from the flags. For example, mBindPhone true and mBindWeiXin false gives
     * the phone row "已绑定" with no icon, and the Wx row "点击绑定" with the gray right arrow.
     */
    private void setUi() {
        mBindingView.phoneBindShow.setText(mBindPhone?"已绑定":"点击绑定");
        mBindingView.wxBindShow.setText(mBindWeiXin?"已绑定":"点击绑定");
        doChangeBindUi(mBindPhone, mBindingView.phoneBindShow);
        doChangeBindUi(mBindWeiXin, mBindingView.wxBindShow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the service that onCreateInit resolved.
        mLoginService.Destroy();
    }

    @Override
    protected String setImmerseColor() {
        return "#ffffff";
    }

    /**
     * Bound rows lose their compound drawables. Unbound rows get the gray right arrow at its
     * minimum size, because setCompoundDrawables needs bounds set beforehand. setSelected(Bind)
     * marks bound rows as selected.
     */
    public void doChangeBindUi(boolean Bind, TextView textView) {
        if (Bind) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable rightIcon = getResources().getDrawable(R.drawable.ui_arrow_right_gray);
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            textView.setCompoundDrawables(null, null, rightIcon, null);
        }
        textView.setSelected(Bind);
    }

}
