/*
 * Hosts a Tencent X5 WebView that loads the URL passed in as "url" and links it to native
 * features. onCreateInit injects the extra, quits on an empty URL, then sets up the WebView
 * clients, adjusts the layout and loads the page, with the JS objects added 500ms later.
 * Navigations that YRouter matches open natively. A login page link records its redirectUrl, so a
 * later LoginEvent reloads that address and notifies the page through the "user" object. The
 * native title bar is hidden when the URL asks for it or the page shows its own nav bar, and file
 * chooser requests go through a ChoosePhotoDialog.
 */
package com.mirero.jade.h5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.event.LoginEvent;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.h5.databinding.H5ActH5Binding;
import com.mirero.jade.h5.helper.OpenFileChooserCallBack;
import com.mirero.jade.h5.helper.WebViewHelper;
import com.mirero.jade.h5.jsapi.PageApi;
import com.mirero.jade.h5.jsapi.PushApi;
import com.mirero.jade.h5.helper.YWebChromeClient;
import com.mirero.jade.h5.jsapi.ShareApi;
import com.mirero.jade.h5.jsapi.UserDsApi;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.dialog.ChoosePhotoDialog;
import com.mirero.jade.ui.utils.CommonBus;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class H5Activity extends BaseActivity implements OpenFileChooserCallBack {
    public H5ActH5Binding mBinding;
    /**
     * Target URL, filled by the ARouter injection in onCreateInit or by a subclass before it calls
     * onCreateInit; it must be non-empty or the activity finishes.
     */
    String mUrl;
    private UserDsApi mUserDsApi;  // 持有 UserDsApi 引用

    private boolean mIsPageFinished = false;

    private ChoosePhotoDialog mChooseDialog;
    /**
     * File chooser callback from the latest openFileChooser5CallBack call; each listener outcome
     * answers it with the picked Uri or with null.
     */
    private ValueCallback<Uri[]> mValueCallBack;

    /**
     * Full address built from a login page's redirectUrl; onLoginEvent loads it once and then
     * clears it.
     */
    private String mRediredturl;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        // Injection must come before the empty check below, because it is what fills mUrl from the
        // intent.
        ARouter.getInstance().inject(this);
        mBinding = H5ActH5Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.titleBar.setRightImg(R.drawable.ui_icon_share_black);
        // The share icon is set but kept INVISIBLE, so it still takes its space in the title bar
        // layout.
        mBinding.titleBar.getRightImage().setVisibility(View.INVISIBLE);
        // An empty or null URL shows a toast and finishes before any WebView setup or loading
        // happens.
        if (TextUtils.isEmpty(mUrl)) {
            toastShort("url不能为空");
            finish();
            return;
        }
        initWebView();
        initView();
    }

    private void initView() {
        // 标题左右各留出 80dp 边距
        ConstraintLayout.LayoutParams titleLp = (ConstraintLayout.LayoutParams) mBinding.titleBar.getTitleView().getLayoutParams();
        titleLp.leftMargin = SizeUtils.dp2px(80);
        titleLp.rightMargin = SizeUtils.dp2px(80);
        mBinding.titleBar.getTitleView().setLayoutParams(titleLp);

        // 关闭按钮顶部边距加上状态栏高度
        int statusBarHeight = SafeAreaUtils.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) mBinding.close.getLayoutParams();
            // This adds to the layout's own top margin, so it must run only once per inflation or
            // the offset would pile up.
            lp2.topMargin += statusBarHeight;
            mBinding.close.setLayoutParams(lp2);
        }

        // WebView 底部适配导航栏
        if (SafeAreaUtils.hasNavigationBar(this)) {
            // Posted so the insets are read after the WebView is attached and laid out, not during
            // onCreate; the margin is set only when the bottom inset is positive.
            mBinding.dsWebView.post(() -> {
                SafeAreaUtils.SafeInsets insets = SafeAreaUtils.getSafeInsets(mBinding.dsWebView);
                if (insets.bottom > 0) {
                    ConstraintLayout.LayoutParams webViewLp = (ConstraintLayout.LayoutParams) mBinding.dsWebView.getLayoutParams();
                    webViewLp.bottomMargin = insets.bottom;
                    mBinding.dsWebView.setLayoutParams(webViewLp);
                    Timber.d("H5Activity 设置 WebView 底部 margin: %d", insets.bottom);
                }
            });
        }

        // 检测 URL 参数 hideNaviBar
        checkHideNaviBarParam();

        // Loading starts after the clients, margins and hideNaviBar check are in place, but the JS
        // objects are only added 500ms later.
        mBinding.dsWebView.loadUrl(WebViewHelper.localUrl(mUrl));
        Timber.d("加载H5页面mUrl: %s", mUrl);
        // The title bar back button and the system back key both use doBack, so page history is
        // unwound before the activity closes.
        mBinding.titleBar.setLeftClickListener(view -> doBack());
        mBinding.titleBar.setRightClickListener(view -> mBinding.dsWebView.reload());
        mBinding.close.setOnClickListener(v -> finish());
    }

    /**
     * Example: a URL ending in ?hideNaviBar=1 or ?hideNaviBar=true hides the title bar and the
     * close button. Any other value or no parameter leaves them shown, and a parse error is only
     * logged.
     */
    private void checkHideNaviBarParam() {
        if (TextUtils.isEmpty(mUrl)) return;
        try {
            Uri uri = Uri.parse(mUrl);
            String hideNaviBar = uri.getQueryParameter("hideNaviBar");
            if ("true".equals(hideNaviBar) || "1".equals(hideNaviBar)) {
                // URL 参数指定隐藏导航栏
                mBinding.titleBar.setVisibility(View.GONE);
                mBinding.close.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Timber.e(e, "解析 URL 参数失败");
        }
    }

    private void initWebView() {
        WebViewHelper.initWebView(getApplicationContext(), mBinding.dsWebView);

        mBinding.dsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Timber.d("onPageStarted: %s", url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean matched = YRouter.getInstance().urlMatched(url);
                // isReloadUrl runs for every navigation, matched or not, so a login link is
                // recorded even when YRouter takes it over.
                isReloadUrl(url);
                // Returning true stops the WebView from also loading a URL that YRouter has
                // already opened natively.
                if (matched) {
                    YRouter.getInstance().openUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Timber.tag(TAG).d("正在加载的资源url onLoadResource: " + url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Timber.tag(TAG).d("onReceivedError" + error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Timber.tag(TAG).d("onReceivedError" + errorCode);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished load runs nav bar detection again, until the title bar has been
                // hidden.
                super.onPageFinished(view, url);
                Timber.tag(TAG).d("onPageFinished: " + url);
                // 检测 H5 是否有导航栏
                detectH5NavBar(view);
            }
        });

        mBinding.dsWebView.setWebChromeClient(new YWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Timber.tag(TAG).d("加载进度onProgressChanged: " + newProgress + "%");
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The native title follows the document title that the page reports.
                mBinding.titleBar.setTitle(title);
            }
        });

        // 延迟 500ms 注入 Javascript 对象
        mBinding.dsWebView.postDelayed(() -> {
            // mUserDsApi stays null until this runs, so a LoginEvent in the first 500ms skips the
            // JS login callback. A failure here is only logged, and any objects added before it
            // stay registered.
            try {
                mUserDsApi = new UserDsApi();
                mBinding.dsWebView.addJavascriptObject(mUserDsApi, "user");
                mBinding.dsWebView.addJavascriptObject(new PushApi(this), "push");
                mBinding.dsWebView.addJavascriptObject(new ShareApi(this, getSupportFragmentManager()), "share");
                mBinding.dsWebView.addJavascriptObject(new PageApi(this, mBinding), "page");  // 传 mBinding
                Timber.tag(TAG).d("Javascript objects added successfully");
            } catch (Exception e) {
                Timber.tag(TAG).e(e, "Failed to add Javascript objects");
            }
        }, 500);
    }

    private void setTitleBarDefault() {
        mBinding.titleBar.setVisibility(View.VISIBLE);
        mBinding.titleBar.getRightImage().setVisibility(View.INVISIBLE);
    }

    /**
     * The script returns the string 'true' if any listed selector's first match is taller than 30
     * CSS pixels, and 'false' otherwise.
     */
    private void detectH5NavBar(WebView webView) {
        // 标题栏已隐藏时不再检测
        if (mBinding.titleBar.getVisibility() == View.GONE) {
            return;
        }
        // 检测常见的 H5 导航栏选择器
        String js = "(function() {" +
            "var selectors = [" +
            "  '.nav-bar', '.navbar', '.navigation-bar', '.header-bar'," +
            "  '.van-nav-bar', '.uni-navbar', '.weui-navigation-bar'," +
            "  '[class*=\"nav-bar\"]', '[class*=\"navbar\"]'," +
            "  'header nav', '.app-header'" +
            "];" +
            "for (var i = 0; i < selectors.length; i++) {" +
            "  var el = document.querySelector(selectors[i]);" +
            "  if (el && el.offsetHeight > 30) {" +
            "    return 'true';" +
            "  }" +
            "}" +
            "return 'false';" +
            "})()";

        // 调用 JS 检测
        webView.evaluateJavascript(js, value -> {
            Timber.tag(TAG).d("detectH5NavBar result: " + value);
            // evaluateJavascript hands back the result JSON-encoded, so the string true arrives
            // with its quotes included.
            if ("\"true\"".equals(value)) {
                // 检测到导航栏，隐藏原生标题栏
                runOnUiThread(() -> {
                    // GONE also makes later detectH5NavBar calls return at their first check.
                    mBinding.titleBar.setVisibility(View.GONE);
                    mBinding.close.setVisibility(View.GONE);
                    Timber.tag(TAG).d("检测到 H5 有导航栏，隐藏原生标题栏");
                });
            }
        });
    }

    private void isReloadUrl(String url) {
        Timber.d("redicturl---%s", url);
        if (url.contains("/pages/login/index")) {
            Uri uri = Uri.parse(url);
            String redirectUrl = uri.getQueryParameter("redirectUrl");
            if (StringUtils.isEmpty(redirectUrl)) {
                return;
            }
            mRediredturl = uri.getScheme() + "://" + uri.getHost() + redirectUrl;
            Timber.tag(TAG).d("redicturl---" + mRediredturl);
        }
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        if (mBinding.dsWebView.canGoBack()) {
            mBinding.dsWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the WebView to WebViewHelper after the base teardown; this is also reached when
        // onCreateInit finished early on an empty URL.
        WebViewHelper.destroyWebView(this, mBinding.dsWebView);
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> valueCallback, String acceptType) {
        //不做处理
    }

    @Override
    public void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The dialog is built once, made non-cancelable and reused for later requests, while the
        // stored callback is replaced on each call.
        if (mChooseDialog == null) {
            mChooseDialog = new ChoosePhotoDialog(this);
            mChooseDialog.setCancelable(false);
        }
        mChooseDialog.show(getSupportFragmentManager(), ChoosePhotoDialog.TAG);
        mChooseDialog.setListener(listener);
        this.mValueCallBack = valueCallback;

    }

    /**
     * Every outcome answers the stored callback: an array with one Uri on success, and null on
     * failure or dismiss.
     */
    private ChoosePhotoDialog.OnGetPathListener listener = new ChoosePhotoDialog.OnGetPathListener() {
        @Override
        public void onGetPathSuccess(Uri uri, String photoPath) {
            Timber.tag(TAG).d("photoPath" + photoPath);
            Uri[] uris = new Uri[]{uri};
            if (mValueCallBack != null) {
                mValueCallBack.onReceiveValue(uris);
            }
        }

        @Override
        public void onGetPathFail() {
            if (mValueCallBack != null) {
                mValueCallBack.onReceiveValue(null);
            }
        }

        @Override
        public void onDismissClick() {
            super.onDismissClick();
            if (mValueCallBack != null) {
                mValueCallBack.onReceiveValue(null);
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the dialog exists, that is after the first file chooser
        // request.
        if (mChooseDialog != null) {
            mChooseDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // Only a redirect recorded by isReloadUrl triggers a reload; the page is told about the
        // login either way, once the JS objects exist.
        if (!StringUtils.isEmpty(mRediredturl)) {
            String oldUrl = mRediredturl;
            mRediredturl = "";  // 先清除，防止重复加载
            mBinding.dsWebView.loadUrl(oldUrl);
        }
        // 使用 UserDsApi 的 sendLoginCallBack 方法通知 H5 页面登录结果
        if (mUserDsApi != null) {
            mUserDsApi.sendLoginCallBack();
        }
    }

    @Subscribe
    public void onHandleEvent(CommonBus bus) {
        // Event type 1 closes this page; other types are ignored.
        if (1 == bus.getEventType()) {
            finish();
        }
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }


}
