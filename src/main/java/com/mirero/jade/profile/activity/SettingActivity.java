/*
 * The settings screen shows the cache size and app version, and each row routes to profile,
 * address, account binding, agreement pages or other screens. The cache size is measured and
 * cleared on an IO thread, and the results come back to the UI. Logout calls the server first.
 * Only after that call succeeds does it clear local login state and return to the main screen.
 */
package com.mirero.jade.profile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.FolderUtil;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.profile.api.MineApi;
import com.mirero.jade.profile.databinding.ProfileActivitySettingBinding;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.serviceinterface.LoginService;

@SuppressLint("SetTextI18n")
public class SettingActivity extends BaseActivity {

    /**
     * Set in onCreateInit before initView and initListener, which both use it.
     */
    ProfileActivitySettingBinding binding;


    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        binding =  ProfileActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        // Measures FolderUtil.CACHE_ROOT off the main thread. On cancel or failure the label keeps
        // its layout default.
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
               return FileUtils.getSize(FolderUtil.CACHE_ROOT);
            }

            @Override
            public void onSuccess(String result) {
                binding.cacheSize.setText(result);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

        // Prefixes the version name, so "1.2.0" becomes "v1.2.0".
        String versionName = "v"+AppUtils.getAppVersionName();
        binding.versionName.setText(versionName);
    }

    private void initListener() {
        binding.personProfile.setOnClickListener(view -> {
            ARouter.getInstance().build("/profile/person").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.receiveAddress.setOnClickListener(view -> {
            EcBaseRouter.launchAddressListActivity(this, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.clearCache.setOnClickListener(view->{
            // Deletes the contents of the cache folder on an IO thread. On success the label is
            // set to "0.000KB" directly instead of being measured again.
            ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    FileUtils.deleteFilesInDir(FolderUtil.CACHE_ROOT);
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    toastShort("清除缓存成功");
                    binding.cacheSize.setText("0.000KB");
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {
                    toastShort("清除缓存失败");
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.userProtocol.setOnClickListener(view -> {
            // Opens the hosted user agreement page through RouterUtil.navigateH5; the row below
            // does the same for the privacy page.
            RouterUtil.navigateH5("https://cdn.app.example/web-static-page/user_agreement.html");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.privacyProtocol.setOnClickListener(view -> {
            RouterUtil.navigateH5("https://cdn.app.example/web-static-page/user_privacy.html");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.logout.setOnClickListener(view -> {
            logout();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.goodPubView.setOnClickListener(view -> {
            ARouter.getInstance().build("/seller/goodPubInfo").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.goodDetails.setOnClickListener(view -> {
            ARouter.getInstance().build("/product/pid").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.bindAccount.setOnClickListener(view -> {
            ARouter.getInstance().build("/profile/accountBind").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected String setImmerseColor() {
        return "#ffffff";
    }

    private void logout() {
        // The loading indicator is dismissed on both outcomes. On failure the user stays logged in
        // locally and can tap again to retry.
        showLoading();
        MineApi minApi = RetrofitManager.getInstance().create(MineApi.class);
        HttpLauncher.execute(minApi.loginOut(), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                dismissLoading();
                // Local logout runs only after the server confirms; then this screen finishes.
                logoutSuccess();
                finish();
            }

            @Override
            public void onFailure(Throwable exception) {
                super.onFailure(exception);
                dismissLoading();
                ToastUtils.showLong("登出失败请重试");
            }
        });
    }

    /**
     * Clears login state through LoginService, shows a toast, and navigates to the main screen at
     * index 0. The success path in logout calls this before finish().
     */
    public void logoutSuccess() {
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        loginService.logout();
        toastShort("退出登录成功");
        RouterUtil.navigateMainWithIndex(0);
    }
}
