/*
 * Backs the app-update flow through the HttpManager interface: asyncPost asks the AppApi update
 * endpoint about the current version and returns the result as JSON, and download fetches the
 * package through DownLoadManager. A gray-release id taken from an MD5 of the user's unique id is
 * sent with each update check. Each network or download callback is relayed to the Callback or
 * FileCallback supplied by the caller.
 */
package com.mirero.jade.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mirero.jade.api.AppApi;
import com.mirero.jade.core.appupdate.HttpManager;
import com.mirero.jade.core.bean.AppUpdateBean;
import com.mirero.jade.core.download.DownLoadManager;
import com.mirero.jade.core.download.IDownloadListener;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.util.MD5Encrypt;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;

import java.io.File;
import java.util.Random;

import timber.log.Timber;

/**
 * 更新升级
 */

public class UpdateHttpManager implements HttpManager {

    /**
     * Left empty, so a GET update check never calls back; only asyncPost does the check.
     */
    @Override
    public void asyncGet(Callback callBack) {

    }

    /**
     * Sends the version name, a gray id, the constant "2" and the unique id to appUpdate.
     */
    @Override
    public void asyncPost(Callback callBack) {
        AppApi apiService = RetrofitManager.getInstance().create(AppApi.class);

        String uniqueId = UserManager.getInstance().getUniqueId();
        // Derived from the unique id, so one user gets the same gray id on every check unless
        // hashing fails.
        String grayId = getGrayId(uniqueId);

        HttpLauncher.execute(apiService.appUpdate(AppUtils.getAppVersionName(), grayId, "2", uniqueId), new HttpObserver<BaseBean<AppUpdateBean>>() {

            @Override
            public void onSuccess(BaseBean<AppUpdateBean> data) {

                // Only code 0 reaches callBack, with the AppUpdateBean payload turned back into
                // JSON; a nonzero code calls neither onResponse nor onError.
                if (data.getErrorCode() == 0) {
                    callBack.onResponse(GsonUtils.toJson(data.getData()));
                }
            }

            @Override
            public void onError(Throwable error) {
                // The default observer handling runs first, then the throwable's message, which
                // may be null, is passed to the caller.
                super.onError(error);
                callBack.onError(error.getMessage());
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // fileName is not passed on; DownLoadManager receives only url and path, and path is what
        // onSuccess hands back as a File.
        DownLoadManager.Companion.getInstance().download(url, path, new IDownloadListener() {
            @Override
            public void onSuccess() {
                Timber.d("下载onSuccess:");
                callback.onResponse(new File(path));
            }

            @Override
            public void onStart() {
                callback.onBefore();
            }

            @Override
            public void onFail(Throwable e) {
                Timber.d("下载Fail:" + e.getMessage());
                // The caller gets an empty message; the real cause is only logged.
                callback.onError("");
            }

            @Override
            public void onProgress(float progress, long total) {
                Timber.d("下载progress:" + progress + "total:" + total);
                callback.onProgress(progress, total);
            }

        });
    }

    /**
     * Takes the last two hex characters of the MD5 of uniqueId, for example a hash ending in "3f"
     * gives "3f".
     */
    private String getGrayId(String uniqueId) {
        try {
            String md5 = MD5Encrypt.MD5Encode(uniqueId);
            int length = md5.length();
            String grayId = md5.substring(length - 2, length);
            Timber.d("MD5--" + md5 + "grayId--" + grayId);
            return grayId;
        } catch (Exception e) {
            // If hashing or slicing throws, a random number from 0 to 99 is used instead, so that
            // user's gray id can change from one check to the next.
            return String.valueOf(new Random().nextInt(100));
        }
    }
}
