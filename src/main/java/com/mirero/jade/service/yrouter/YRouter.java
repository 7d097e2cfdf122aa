/*
 * Singleton entry point for opening URLs. openUrl hands a non-empty URL to ARouter as a Uri. When
 * no native route is found, or building the route throws, http and https URLs are opened as H5
 * pages through RouterUtil. The caller's optional NavCallback is told every outcome except an
 * empty URL, which is ignored without any callback. urlMatched checks the same URL against the
 * path mapping table.
 */
package com.mirero.jade.service.yrouter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.service.router.RouterUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Yrouter是一个原生和H5双向路由的库：优先走本地Native路由，找不到时跳转H5页面。
 */
public class YRouter {

    private static final String WHITE_HOST = "whitelist.example";

    private final boolean mUseWhiteHost;

    private Set<String> mWhiteHost;

    /**
     * Calling getInstance during class initialization creates the singleton early. It survives
     * because sYRouter has no initializer to reset it afterwards, and the name resolves to
     * "YRouter".
     */
    static final String TAG = YRouter.getInstance().getClass().getSimpleName();

    private static volatile YRouter sYRouter;

    private YRouter() {
        mUseWhiteHost = false;
        initWhiteHost();
    }

    public static YRouter getInstance() {
        if (sYRouter == null) {
            synchronized (YRouter.class) {
                if (sYRouter == null) {
                    sYRouter = new YRouter();
                }
            }
        }
        return sYRouter;
    }

    private void initWhiteHost() {
        mWhiteHost = new HashSet<>();
        mWhiteHost.add(WHITE_HOST);
    }

    /**
     * URL非空时检测其路径是否匹配路由表
     * @param url
     * @return
     */
    public boolean urlMatched(String url) {
        // Null and empty strings return false without being parsed.
        if (isUrlAvailable(url)) {
            return PathHelper.pathMatched(url);
        }
        return false;
    }

    /**
     * 跳转URL，不可用的URL直接忽略
     * @param url
     */
    public void openUrl(String url) {
        openUrl(url, null);
    }

    public void openUrl(final String url, final NavCallback resultCallback) {
        Log.d("YRouter", "=== openUrl 收到URL === " + url);
        Log.d("YRouter", "包含service/index: " + (url != null && url.contains("/pages/profile/service/index")));
        
        if (isUrlAvailable(url)) {
            try {// 走路由表获取跳转
                // The null context is passed straight to ARouter. Arrival, loss and interruption
                // are each relayed to resultCallback, after any H5 fallback.
                ARouter.getInstance().build(Uri.parse(url)).navigation(null, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        Log.d(TAG, "成功跳转到本地Native页面: " + url);
                        if (resultCallback != null) {
                            resultCallback.onArrival(postcard);
                        }
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        // A non-web scheme with no native route is not opened anywhere; only
                        // onLost reaches the caller.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            Log.d(TAG, "本地路由未找到，准备跳转h5页面url:" + url);
                            RouterUtil.navigateH5(url);
                        }
                        if (resultCallback != null) {
                            resultCallback.onLost(postcard);
                        }
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        if (resultCallback != null) {
                            resultCallback.onInterrupt(postcard);
                        }
                    }
                });
            } catch (Exception e) {// 跳转H5页面
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    RouterUtil.navigateH5(url);
                }
                if (resultCallback != null) {
                    // No Postcard exists when building failed, so the caller's onLost receives
                    // null and must handle it.
                    resultCallback.onLost(null);
                }

            }
        }
    }

    private boolean isUrlAvailable(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return true;
    }
}
