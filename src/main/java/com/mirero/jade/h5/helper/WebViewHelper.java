/*
 * Static helpers for the web views. initWebView applies settings. saveLocalStorage copies the
 * logged-in user's token and profile into the page's localStorage through injected JavaScript.
 * destroyWebView detaches a web view and tears it down. localUrl rewrites page addresses to point
 * at a configured local server.
 */
package com.mirero.jade.h5.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.mirero.jade.core.manager.UrlManager;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.h5.bean.H5UserInfoBean;
import com.mirero.jade.h5.bean.H5UserInfoWrapBean;
import com.mirero.jade.h5.bean.StorageBean;
import com.mirero.jade.service.mmkvutils.UserBean;

import timber.log.Timber;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Returns quietly when the activity, the web view or the window is missing. Any failure during
     * teardown is logged, not thrown.
     */
    public static void destroyWebView(Activity mActivity, WebView mWebView) {
        if (mActivity == null || mWebView == null) {
            return;
        }
        if (mActivity.getWindow() == null) {
            return;
        }
        try {
            // Removes the activity's entire view tree from the window, not just the web view.
            ViewGroup rootView = (ViewGroup) mActivity.getWindow().getDecorView();
            rootView.removeAllViews();

            // The web view is detached from its parent before destroy is called.
            ViewParent wvParent = mWebView.getParent();
            if (wvParent != null) {
                ((ViewGroup) wvParent).removeView(mWebView);
            }

            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.destroyDrawingCache();
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.setTag(null);
            mWebView.setOnClickListener(null);
            mWebView.setOnTouchListener(null);
            mWebView.setOnLongClickListener(null);
            mWebView.setOnDragListener(null);
            mWebView.setOnFocusChangeListener(null);
            mWebView.setOnKeyListener(null);
            mWebView.setOnHoverListener(null);
            mWebView.setOnScrollChangeListener(null);
            mWebView.setOnSystemUiVisibilityChangeListener(null);
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            // destroy comes last; the web view cannot be used after it.
            mWebView.destroy();
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    public static void saveLocalStorage(WebView dWebView) {
        UserBean user = UserManager.getInstance().getUser();
        // With no logged-in user, nothing is written to localStorage.
        if (user == null) {
            Timber.e("UserBean is null.");
        } else {
            // 登录成功后用户信息处理
            StorageBean storage = new StorageBean();
            storage.setData(user.getToken());

            H5UserInfoBean userInfo = new H5UserInfoBean();
            userInfo.setAccessToken(user.getToken());
            userInfo.setAvatar(user.getAvatar());
            userInfo.setId(user.getId());
            userInfo.setNickName(user.getNickName());
            userInfo.setPhoneNumber(user.getPhone());

            H5UserInfoWrapBean userInfoWrap = new H5UserInfoWrapBean();
            userInfoWrap.setData(userInfo);

            // Each value is serialized twice. The first toJson gives the bean's JSON text, and the
            // second turns that text into a quoted, escaped JavaScript string literal, so setItem
            // stores a string rather than an object.
            dWebView.evaluateJavascript("window.localStorage.setItem('accessToken'," + GsonUtils.toJson(GsonUtils.toJson(storage)) + ");", null);
            // The wrap bean nests the profile under data, so the page stores a string like
            // "{\"data\":{...}}".
            dWebView.evaluateJavascript("window.localStorage.setItem('userInfo'," + GsonUtils.toJson(GsonUtils.toJson(userInfoWrap)) + ");", null);
        }
    }

    public static void initWebView(Context context, DWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Mixed content is never allowed on secure pages.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDefaultTextEncodingName("UTF-8"); // 默认编码
        settings.setAllowContentAccess(true); // content url访问
        settings.setAllowFileAccessFromFileURLs(false); // 不允许从一个URL的文件中访问另一个URL的文件
        settings.setAllowUniversalAccessFromFileURLs(false); // 不允许来自任何域的JavaScript访问任何来源的内容
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        // file 访问
        settings.setAllowFileAccess(true);

        // cache
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 8388608 bytes is 8 MiB (8 × 1024 × 1024); context is used only to locate the cache
        // directory.
        settings.setAppCacheMaxSize(8388608);
        settings.setAppCachePath(context.getCacheDir().getAbsolutePath());

        // user agent
        settings.setUserAgentString("MireRoApp_Android");
    }

    /**
     * The page's address with its scheme and host replaced by the local server when the "jade.server" setting
     * names one (the H5 hosts cannot be reached otherwise); unchanged without the setting.
     */
    public static String localUrl(String url) {
        String server = UrlManager.localServer();
        if (server == null || url == null || !url.matches("(?i)https?://.*")) {
            return url;
        }
        // start is the index just past "://", so the next slash marks where the path begins.
        int start = url.indexOf("://") + 3;
        int slash = url.indexOf('/', start);
        // Path, query and fragment are kept; a url with no slash after the host becomes "/", which
        // drops a query written directly after the host.
        String rest = slash < 0 ? "/" : url.substring(slash);
        // Trailing slashes on the server are trimmed, so server S// plus /x?q gives S/x?q.
        return server.replaceAll("/+$", "") + rest;
    }
}
