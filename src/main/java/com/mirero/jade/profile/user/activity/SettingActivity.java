/*
 * Settings screen that shows the cache size and app version and routes each row to the profile
 * editor, address list, agreement pages, account binding, pay password, account cancellation or
 * logout. Cache size is measured and the cache is cleared on IO threads through ThreadUtils, with
 * results written back to the binding. Logout asks the server first and clears local data, the
 * login service state and the current user only when that call succeeds, then returns to main tab
 * 0 and posts a LogOutEvent. The ad switch is kept in MVUtils under the key adSwitch.
 */
package com.mirero.jade.profile.user.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.event.LogOutEvent;
import com.mirero.jade.core.util.FolderUtil;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.profile.databinding.ProfileActivitySettingBinding;
import com.mirero.jade.profile.user.api.MineApi;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.mmkvutils.MVUtils;
import com.mirero.jade.service.mmkvutils.UserInfoManager;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.serviceinterface.LoginService;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    private ProfileActivitySettingBinding mBinding;

    /**
     * Created at field initialisation, so it exists before onCreateInit and is shared by the
     * cancel-account and logout calls.
     */
    private MineApi mApi = RetrofitManager.getInstance().create(MineApi.class);

    /**
     * Fixed text shown after a clear instead of measuring the folder again.
     */
    String mCacheSize = "0.000KB";

    /**
     * Read once when the activity is constructed; true is used when the key has never been stored.
     */
    boolean adSwitch = MVUtils.getBoolean("adSwitch", true);

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = ProfileActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        // Measuring the cache folder walks files, so it runs on an IO thread and only the result
        // is set on the label; on failure or cancel the label keeps its layout text.
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() {
                return FileUtils.getSize(FolderUtil.CACHE_ROOT);
            }

            @Override
            public void onSuccess(String fileSize) {
                mBinding.cacheSize.setText(fileSize);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

        //版本号
        String versionName = "v" + AppUtils.getAppVersionName();
        // For example, a version name of 1.2.0 is shown as v1.2.0.
        mBinding.versionName.setText(versionName);
    }

    private void initListener() {

        //个人资料跳转
        mBinding.personProfile.setOnClickListener(v -> {
            ARouter.getInstance().build("/profile/person")
                .navigation();
        });

        mBinding.receiveAddress.setOnClickListener(v ->
            // 收货地址跳转
            EcBaseRouter.launchAddressListActivity(this, false)
        );

        mBinding.clearCache.setOnClickListener(v -> {
            // 清除缓存点击
            ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    // The delete result is only logged; doInBackground returns null either way, so
                    // the success toast appears even when deletion returned false, and only a
                    // thrown exception reaches onFail.
                    boolean result = FileUtils.deleteAllInDir(FolderUtil.CACHE_ROOT);
                    Timber.i("delete cache result=%s", result);
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    toastShort("清除缓存成功");
                    // Reset to the fixed mCacheSize text rather than a fresh measurement.
                    mBinding.cacheSize.setText(mCacheSize);
                }

                @Override
                public void onFail(Throwable throwable) {
                    toastShort("清除缓存失败");
                }

                @Override
                public void onCancel() {
                }
            });
        });

        mBinding.userProtocol.setOnClickListener(v -> {
            //用户协议跳转
            RouterUtil.navigateH5("https://cdn.app-host.example/web-static-page/user_agreement.html");
        });

        mBinding.privacyProtocol.setOnClickListener(v ->
            //隐私协议跳转
            RouterUtil.navigateH5("https://cdn.app-host.example/web-static-page/user_privacy.html")
        );

        mBinding.logout.setOnClickListener(v ->
            //退出登录
            logout()
        );

        //账户绑定
        mBinding.bindAccount.setOnClickListener(v ->
            ARouter.getInstance().build("/profile/accountBind")
                .navigation()
        );

        //支付密码点击
        mBinding.setPayPasswrod.setOnClickListener(v -> {
            //修改密码跳转
            ARouter.getInstance().build("/profile/modifyPayPassword")
                .navigation();
        });


        mBinding.cancelAccountTv.setOnClickListener(v -> {
            //注销账户
            cancelAccountAct();
        });

        //加载广告开关
        mBinding.adSwitch.setChecked(adSwitch);
        mBinding.adSwitch.setOnClickListener(v -> {
            // Stores the checked state after the click has toggled it; a new instance of this
            // screen picks it up through the adSwitch field.
            MVUtils.put("adSwitch", mBinding.adSwitch.isChecked());
        });
    }

    private void cancelAccountAct() {
        HttpLauncher.execute(mApi.cancelAccount(), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // On success the string form of the server's data payload is shown as the toast.
                ToastUtils.showShort(baseBean.getData().toString());
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private void logout() {
        // The loading indicator is dismissed on both the success and failure paths below.
        showLoading();

        HttpLauncher.execute(mApi.loginOut(), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                 //清除数据
                MVUtils.clearAll();
                // Local storage is cleared before logoutSuccess runs, and the activity finishes
                // after it.
                dismissLoading();
                logoutSuccess();
                //改回首页
                finish();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                dismissLoading();
                ToastUtils.showLong("登出失败请重试");
            }
        });
    }


    /**
     * Order of teardown: the login service logs out, a toast confirms, the app goes to main tab
     * index 0, MVUtils is cleared, the current user is removed, and finally a LogOutEvent is
     * posted to EventBus subscribers.
     */
    public void logoutSuccess() {
        ARouter.getInstance().navigation(LoginService.class).logout();
        toastShort("退出登录成功");
        RouterUtil.navigateMainWithIndex(0);
        MVUtils.clearAll();
        UserInfoManager.removeCurrentUser();
        EventBus.getDefault().post(new LogOutEvent());
    }

    @Override
    protected String setImmerseColor() {
        // The status-bar colour for this screen, plain white.
        return "#ffffff";
    }

}
