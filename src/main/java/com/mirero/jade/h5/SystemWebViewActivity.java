/*
 * Shows a web page in an in-app WebView and sends the user to the native login screen when the
 * page needs a signed-in user. onCreateInit reads the "url" extra, checks it against a list of
 * path fragments and the login state, then sets up the WebView and loads the URL mapped by
 * WebViewHelper.localUrl. The WebViewClient repeats that check for navigations it is offered,
 * intercepts the web login page, and also redirects on HTTP 401 or 403. A redirect hands the login
 * page this screen's route and URL and then finishes the activity. A UserDsApi object is exposed
 * to page scripts as "user" and is told about a LoginEvent from the event bus.
 */
package com.mirero.jade.h5;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.event.LoginEvent;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.ext.ResourceExtKt;
import com.mirero.jade.h5.databinding.SystemWebviewActivityBinding;
import com.mirero.jade.h5.helper.WebViewHelper;
import com.mirero.jade.h5.jsapi.UserDsApi;
import com.mirero.jade.service.config.RoutePath;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class SystemWebViewActivity extends BaseActivity {
    private static final String TAG = "SystemWebViewActivity";
    
    private SystemWebviewActivityBinding mBinding;
    private String mUrl;
    /**
     * Absolute address built by isReloadUrl from the web login page's redirectUrl parameter. A
     * non-empty value is what lets shouldOverrideUrlLoading intercept that login page, and it
     * keeps its last value.
     */
    private String mRediredturl;
    /**
     * Created in initWebView. It stays null if that never runs or if the constructor throws, and
     * onLoginEvent checks for this.
     */
    private UserDsApi mUserDsApi;
    private String mRedirectUrl;

    @Override
    protected void onCreateInit(Bundle bundle) {
        mBinding = SystemWebviewActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        
        mUrl = getIntent().getStringExtra("url");
        // With a missing or empty URL the activity closes before initWebView. The binding already
        // exists at this point, so onDestroy can still reach the WebView.
        if (mUrl == null || mUrl.isEmpty()) {
            toastShort("URL不能为空");
            finish();
            return;
        }
        
        // 检查是否需要登录
        if (needLogin(mUrl) && !UserManager.getInstance().isLogin()) {
            // The return skips WebView setup, because redirectToLogin has already finished this
            // activity.
            redirectToLogin();
            return;
        }
        
        // 初始化WebView
        initWebView();
        initView();
    }
    
    /**
     * 判断指定URL是否需要登录
     */
    private boolean needLogin(String url) {
        // 如果URL为空，不需要登录
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        
        // 只有特定路径需要登录，其余页面无需强制登录
        String[] loginRequiredPaths = {
            "/user/profile",
            "/user/order",
            "/user/my",
            "/order/detail",
            "/payment/",
            "/member/"
        };
        
        for (String path : loginRequiredPaths) {
            if (url.contains(path)) {
                return true;
            }
        }
        
        // 默认不强制登录
        return false;
    }
    
    private void redirectToLogin() {
        // 登录后由登录页回到本页面，重新打开当前URL
        Log.d(TAG, "Need to login");
        // The current URL goes to the login page together with this screen's route, so the same
        // page can be opened again after login.
        ARouter.getInstance().build("/login/loginPage")
                .withString("login_redirect_path", RoutePath.SYSTEM_WEBVIEW)
                .withString("url", mUrl)
                .withBoolean("isShowBind", true)
                .navigation();
        finish();
    }

    private void isReloadUrl(String url) {
        Timber.d("redicturl---%s", url);
        if (url.contains("/pages/login/index")) {
            Uri uri = Uri.parse(url);
            String redictUrl = uri.getQueryParameter("redirectUrl");
            if (StringUtils.isEmpty(redictUrl)) {
                return;
            }
            mRediredturl = uri.getScheme() + "://" + uri.getHost() + redictUrl;
            Timber.tag(TAG).d("redicturl---%s", mRediredturl);
        }
    }

    private void initView() {
        // Back steps through the WebView history before closing the screen, while close finishes
        // it at once.
        mBinding.titleBar.setLeftClickListener(view -> doBack());
        mBinding.titleBar.setRightClickListener(view -> mBinding.webView.reload());
        mBinding.close.setOnClickListener(v -> finish());
        
        // 加载URL
        mBinding.webView.loadUrl(WebViewHelper.localUrl(mUrl));
    }

    private void initWebView() {
        WebSettings settings = mBinding.webView.getSettings();
        
        // 基本设置
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        
        // 设置WebView的UserAgent
        settings.setUserAgentString("MireRoApp_Android_SystemWebView");
        
        // 添加WebViewClient处理页面加载
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                Log.d(TAG, "onPageStarted: " + url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Log.d(TAG, "onPageFinished: " + url);
                // 设置标题栏标题为网页标题
                mBinding.titleBar.setTitle(webView.getTitle());
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                Log.d(TAG, "onReceivedError: " + error.getDescription());
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(webView, request, errorResponse);
                Log.d(TAG, "onReceivedHttpError: " + errorResponse.getStatusCode());
                
                // 如果是401或403，跳转到登录页面
                if (errorResponse.getStatusCode() == 401 || errorResponse.getStatusCode() == 403) {
                    redirectToLogin();
                }
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.d(TAG, "shouldOverrideUrlLoading (WebResourceRequest): " + url);
                
                // 记录H5登录页带的回跳地址
                isReloadUrl(url);
                
                // 拦截H5登录页，改用原生登录
                if (url.contains("/pages/login/index") && !StringUtils.isEmpty(mRediredturl)) {
                    Log.d(TAG, "Redirecting to login from: " + url);
                    redirectToLogin();
                    return true;
                }
                
                // 根据URL判断是否需要登录
                if (needLogin(url) && !UserManager.getInstance().isLogin()) {
                    Log.d(TAG, "Need login for: " + url);
                    redirectToLogin();
                    return true;
                }
                
                // 同一站点的链接让WebView继续加载，其他站点的交给浏览器打开，不带user接口
                if (TextUtils.equals(request.getUrl().getHost(), Uri.parse(WebViewHelper.localUrl(mUrl)).getHost())) {
                    webView.loadUrl(url);
                } else {
                    ResourceExtKt.jumpToExternalWeb(request.getUrl(), SystemWebViewActivity.this);
                }
                // Returning true in every branch means the WebView never loads an offered URL by
                // itself.
                return true;
            }
        });
        
        // 添加WebChromeClient处理标题等事件
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
            
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Together with onPageFinished, this keeps the title bar in step with the page
                // title.
                mBinding.titleBar.setTitle(title);
            }
        });
        
        // 在加载页面前添加JavaScriptInterface
        try {
            // If the constructor throws, the field stays null and the page gets no "user" object.
            // The stack trace is printed and setup goes on.
            mUserDsApi = new UserDsApi();
            mBinding.webView.addJavascriptInterface(mUserDsApi, "user");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void doBack() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            finish();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the superclass teardown, so page callbacks stop once the
        // activity is gone.
        mBinding.webView.destroy();
    }
    
    @Override
    protected boolean isApplyEventBus() {
        return true;
    }
    
    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // 通知H5登录成功
        if (mUserDsApi != null) {
            mUserDsApi.sendLoginCallBack();
        }
    }
}
