package com.mirero.jade;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.mcxiaoke.packer.helper.PackerNg;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.mirero.jade.api.AppApi;
import com.mirero.jade.bean.AdBean;
import com.mirero.jade.bean.LocalAdBean;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.manager.ServerTime;
import com.mirero.jade.core.util.FolderUtil;
import com.mirero.jade.databinding.AppActivitySplashBinding;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.dialog.TipDialog;
import com.mirero.jade.utils.DataPoster;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import timber.log.Timber;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private AppActivitySplashBinding mBinding;
    /**
     * Shared store: getAdDataCache reads the "local_ad" entry and getAdData overwrites it.
     */
    private final MMKV mmkv = MMKV.mmkvWithID("mmkv_ad");
    /**
     * Countdown length in seconds. It stays 0 unless a valid cached ad also has its image file on
     * disk, and 0 makes goNext go straight to MainActivity.
     */
    private int mCount = 0;
    /**
     * First cached ad whose time window contains now. It can be set even when its image file is
     * absent, in which case no banner or countdown is shown.
     */
    private AdBean mAdBean;
    /**
     * Countdown subscription from goNext. The banner click disposes it so the countdown cannot
     * also open MainActivity.
     */
    private Disposable mDisposable;
    private AppApi mApi = RetrofitManager.getInstance().create(AppApi.class);

    /**
     * Performs the start-up steps in order; each early return leaves the activity finishing, or
     * routing a deep link, before any ad or countdown work begins.
     */
    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = AppActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // 检查是否是模拟器
        if (DeviceUtils.isEmulator()) {
            toastShort("艺直通不支持模拟器运行");
            finish();
            return;
        }

        // A launch into an existing task without a data URI just finishes, leaving that task's
        // current screen on top.
        if (!isTaskRoot() && !hasDeepLink()) {
            finish();
            return;
        }

        // 更新服务器时间
        ServerTime.INSTANCE.updateTime();

        // 上报数据
        DataPoster.postData();

        // True means the URI was handed to YRouter and its callback will finish this activity, so
        // ad setup and install tracking are skipped.
        if (jumpDeepLink()) {
            return;
        }

        trackInstallation();

        // Acts only when a cached ad was chosen and YRouter recognises its link; otherwise the
        // click is ignored and the countdown continues.
        mBinding.banner.setOnClickListener(v -> {
            // 广告点击之后自动跳转消失
            if (mAdBean != null) {
                if (YRouter.getInstance().urlMatched(mAdBean.getLinkUrl())) {
                    mDisposable.dispose();
                    YRouter.getInstance().openUrl(mAdBean.getLinkUrl());
                    finish();
                }
            }
        });
        mBinding.skipText.setOnClickListener(v -> goMain());

        // Runs on every non-deep-link start: shows a cached ad, refreshes the ad cache, then
        // goNext starts the countdown (or goes straight to main when no ad is cached).
        getAdDataCache();
        // The request is asynchronous and only rewrites the stored list and image files, so it
        // affects the next launch, not this one's mAdBean or mCount.
        getAdData();
        goNext();
    }

    private boolean jumpDeepLink() {
        if (hasDeepLink()) {
            String deepLinkUrl = getIntent().getData().toString();
            if (deepLinkUrl.startsWith("mirero://dl")) {
                YRouter.getInstance().openUrl(deepLinkUrl, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        navigateHomeAfterDeepLinkFailure();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        // A route to "/ecbase/gift/receive" interrupted with extra 1001 just
                        // closes the splash; every other interruption falls back to the main
                        // screen.
                        if (postcard != null
                                && "/ecbase/gift/receive".equals(postcard.getPath())
                                && postcard.getExtra() == 1001) {
                            finish();
                            return;
                        }
                        navigateHomeAfterDeepLinkFailure();
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Shared fallback for lost or interrupted deep-link routes: opens the main screen through
     * RouterUtil, then closes the splash.
     */
    private void navigateHomeAfterDeepLinkFailure() {
        RouterUtil.navigateMain();
        finish();
    }

    private boolean hasDeepLink() {
        return getIntent() != null && getIntent().getData() != null;
    }

    /**
     * Reports an "AppInstall" event carrying the packaging channel as DownloadChannel; any
     * exception is printed and swallowed so start-up continues.
     */
    private void trackInstallation() {
        try {
            String channel = PackerNg.getChannel(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DownloadChannel", channel);
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the first stored ad whose window strictly contains now. Stored times are seconds:
     * effectiveTime 1000 and expireTime 2000 accept clock values between 1,000,000 and 2,000,000
     * ms, exclusive.
     */
    private void getAdDataCache() {
        LocalAdBean localAdBean = mmkv.decodeParcelable("local_ad", LocalAdBean.class);
        if (localAdBean != null && localAdBean.list != null) {
            // 对列表中的广告进行检测,设置到当前拿到的图片数据
            long currentTimeMillis = System.currentTimeMillis();
            for (AdBean adBean : localAdBean.list) {
                // Multiplying by the long 1000L keeps the seconds-to-milliseconds product in long
                // arithmetic.
                long effectiveTime = adBean.getEffectiveTime() * 1000L;
                long expireTime = adBean.getExpireTime() * 1000L;
                if (currentTimeMillis > effectiveTime && currentTimeMillis < expireTime) {
                    mAdBean = adBean;
                    break;
                }
            }
        }
        // The file name must match the MD5 rule in cacheAdFile for the lookup to find a downloaded
        // image.
        if (mAdBean != null) {
            File dir = new File(FolderUtil.AD_CACHE);
            String fileName = EncryptUtils.encryptMD5ToString(mAdBean.getImageUrl());
            File file = new File(dir, fileName);
            if (file.exists()) {
                mBinding.bannerContainer.setVisibility(View.VISIBLE);
                Glide.with(this).load(file).centerCrop().into(mBinding.banner);
                mCount = mAdBean.getShowSecond();
                Timber.i("find ad, show time = " + mAdBean.getShowSecond());
            }
        }
    }

    /**
     * Only onSuccess is overridden here; a response that is not isSuccess leaves the stored list
     * untouched.
     */
    private void getAdData() {
        HttpLauncher.execute(mApi.appStartAdvert(), new HttpObserver<BaseBean<List<AdBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<AdBean>> baseBean) {
                if (baseBean.isSuccess()) {
                    List<AdBean> data = baseBean.getData();
                    // 将存储对象包装成本地对象
                    LocalAdBean localAdBean = new LocalAdBean(data);
                    // The new list fully replaces the previous entry, so ads dropped by the server
                    // stop being candidates on the next launch.
                    mmkv.encode("local_ad", localAdBean);
                    // 缓存文件图片
                    cacheAdFile(data);
                }
            }
        });
    }

    /**
     * Downloads each ad image that is not already on disk; an empty or null list does nothing.
     * Existing files are kept as they are, so a changed image at the same URL is not fetched
     * again.
     */
    private void cacheAdFile(List<AdBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        File dir = new File(FolderUtil.AD_CACHE);
        for (AdBean adBean : list) {
            String fileName = EncryptUtils.encryptMD5ToString(adBean.getImageUrl());
            File file = new File(dir, fileName);
            if (file.exists()) {
                continue;
            }
            Observable.create((ObservableOnSubscribe<File>) emitter -> {
                        // downloadOnly at SIZE_ORIGINAL keeps the full-size image, and
                        // futureTarget.get() blocks, which is why the download is subscribed on
                        // Schedulers.io().
                        FutureTarget<File> futureTarget = Glide.with(Utils.getApp()).load(adBean.getImageUrl()).downloadOnly(Target.SIZE_ORIGINAL,
                                Target.SIZE_ORIGINAL);
                        File imgFile
                                = futureTarget.get();
                        emitter.onNext(imgFile);
                        emitter.onComplete();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread()).subscribe((Consumer<File>) imgFile -> {
                // The cache directory is created on first use before the downloaded file is copied
                // to its MD5-named path.
                FileUtils.createOrExistsDir(dir);
                FileUtils.copy(imgFile, file);
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 权限检查和请求
     */
    private void checkAndRequestPermissions() {
        // Request code 1001. If everything is already granted it proceeds to goNext; otherwise the
        // outcome arrives through onRequestPermissionsResult and the two callbacks below.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            goNext();
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 1001, perms)
                            .setRationale("应用需要授权SD卡存储权限才能正常使用哦")
                            .setPositiveButtonText("允许授权")
                            .setNegativeButtonText("拒绝授权")
                            .build());
        }
    }

    /**
     * Counts down from mCount to 0 on the main thread. With mCount 3, ticks 0,1,2,3 map to
     * 3,2,1,0, the first arriving immediately; take(mCount + 1) is what lets 0 arrive and trigger
     * goMain. AutoDispose ends the stream at ON_DESTROY.
     */
    void goNext() {
        Timber.d("mCount" + mCount);
        if (mCount == 0) {
            // 如果没有广告,直接进入主页
            Timber.i("no ad -------> navigateMain");
            goMain();
        } else {
            Timber.d("mCount2" + mCount);
            mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(mCount + 1)
                    .map(aLong -> mCount - aLong)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(aLong -> {
                        Timber.i("count down time = " + aLong);
                        // The label is refreshed each second, so the skip text always shows the
                        // remaining seconds.
                        mBinding.skipText.setText("跳过 " + aLong);
                        if (aLong == 0) {
                            goMain();
                        }
                    });
        }
    }

    /**
     * Single exit to MainActivity, reached from the skip button, the end of the countdown, or
     * goNext when no ad is shown.
     */
    private void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 权限请求结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Timber.i("onRequestPermissionsResult");
        // EasyPermissions matches the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 允许授权
     *
     * @param requestCode 请求码
     * @param list        权限集合
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Resumes the normal flow, so the countdown or the jump to main starts only after the
        // grant.
        Timber.i("onPermissionsGranted:" + requestCode + ":" + list.size());
        goNext();
    }

    /**
     * 拒绝授权
     *
     * @param requestCode  请求码
     * @param perms        权限集合
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Timber.i("onPermissionsDenied:" + requestCode + ":" + perms.size());

        //永久拒绝授权的时候，显示对话框
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            TipDialog dialog = new TipDialog(this);
            dialog.setCancelable(false);
            dialog.setDesc("应用需要授权SD卡存储权限才能正常使用哦")
                    .setCancelText("关闭")
                    .setCancelClickListener(v -> {
                        dialog.dismiss();
                        finish();
                    })
                    .setConfirmText("去设置")
                    .setConfirmClickListener(v -> {
                        dialog.dismiss();
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" scheme URI with this app's package name makes the settings
                        // screen open this app's details page.
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }).show();
        } else { //非永久拒绝时提示并重新申请
            // On a plain denial the request repeats, so the user is asked again until they grant
            // or permanently deny.
            toastShort("应用需要授权SD卡存储权限才能正常使用哦");
            checkAndRequestPermissions();
        }
    }


}
