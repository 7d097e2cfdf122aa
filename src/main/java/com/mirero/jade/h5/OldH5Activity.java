/*
 * Hosts an H5 page in a Tencent SDK WebView whose URL arrives through ARouter injection, with a
 * title bar for back, reload and close. onCreateInit must inject, inflate and validate the URL
 * before initWebView registers the user and push JavaScript objects and the clients, after which
 * initView issues the first load. Navigations matching YRouter go to native routing, and any H5
 * login link seen on the way records a redirect target that onLoginEvent later loads. File picks
 * requested by the page go through ChoosePhotoDialog back into the WebView's callback, with
 * onActivityResult forwarded to the dialog.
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
import com.mirero.jade.h5.databinding.H5ActH5Binding;
import com.mirero.jade.h5.helper.OpenFileChooserCallBack;
import com.mirero.jade.h5.helper.WebViewHelper;
import com.mirero.jade.h5.helper.YWebChromeClient;
import com.mirero.jade.h5.jsapi.PushApi;
import com.mirero.jade.h5.jsapi.UserDsApi;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.dialog.ChoosePhotoDialog;
import com.mirero.jade.ui.utils.CommonBus;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class OldH5Activity extends BaseActivity implements OpenFileChooserCallBack {

    public H5ActH5Binding mBinding;

    /**
     * Package-private so the ARouter injector in this package can assign it; a null or empty value
     * ends the activity in onCreateInit.
     */
    String mUrl;
    private ChoosePhotoDialog mChooseDialog;
    private ValueCallback<Uri[]> mValueCallBack;
    /**
     * True until the first page reaches 100 percent; after that the progress bar is never touched
     * again, so later navigations show no bar.
     */
    private boolean mFirstUrlLoading = true;
    private UserDsApi mUserDsApi;
    /**
     * Absolute URL built from an H5 login link's redirectUrl parameter; onLoginEvent loads it and
     * then clears it.
     */
    private String mRediredturl;
    private boolean mIsPageFinished = false;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        // Must run before the emptiness check below, because mUrl is only set by this injection.
        ARouter.getInstance().inject(this);
        mBinding = H5ActH5Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.titleBar.setRightImg(R.drawable.ui_icon_share_black);
        // The right image starts invisible, and setTitleBarDefault hides it again on every page
        // start.
        mBinding.titleBar.getRightImage().setVisibility(View.INVISIBLE);
        // When the URL is empty, returning here skips both initWebView and initView, so nothing is
        // ever loaded.
        if (TextUtils.isEmpty(mUrl)) {
            toastShort("url不能为空");
            finish();
            return;
        }
        // WebView setup must come before initView because initView issues the first loadUrl, and
        // the JavaScript objects and clients have to be in place by then.
        initWebView();
        initView();
    }

    private void initView() {
        // The cast assumes the title view sits in a ConstraintLayout; 80dp is reserved on each
        // side of the title.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.titleBar.getTitleView().getLayoutParams();
        params.leftMargin = SizeUtils.dp2px(80);
        params.rightMargin = SizeUtils.dp2px(80);
        mBinding.titleBar.getTitleView().setLayoutParams(params);
        mBinding.dsWebView.loadUrl(mUrl);
        mBinding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBack();
            }
        });
        mBinding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right button reloads the current page.
                mBinding.dsWebView.reload();
            }
        });
        mBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView() {
        WebViewHelper.initWebView(getApplicationContext(), mBinding.dsWebView);
        mUserDsApi = new UserDsApi();
        mBinding.dsWebView.addJavascriptObject(mUserDsApi, "user");
        mBinding.dsWebView.addJavascriptObject(new PushApi(OldH5Activity.this), "push");
        mBinding.dsWebView.setWebChromeClient(new YWebChromeClient(this) {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Titles that look like a URL or a file name are ignored, for example "index.html"
                // or anything containing "?", so the bar keeps its previous text.
                if (!TextUtils.isEmpty(title) && !title.contains("html") && !title.contains("http") && !title.contains("?")) {
                    mBinding.titleBar.setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!mFirstUrlLoading) {
                    return;
                }
                Timber.d("load url progress=" + newProgress);
                // Progress values of 30 and then 100 show the bar at 30 and then hide it; the flag
                // flips at 100, so this runs for the first load only.
                if (newProgress >= 100) {
                    mFirstUrlLoading = false;
                    mBinding.progressbar.setVisibility(View.GONE);
                } else {
                    mBinding.progressbar.setVisibility(View.VISIBLE);
                    mBinding.progressbar.setProgress(newProgress);
                }
            }
        });
        mBinding.dsWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                setTitleBarDefault();
                processUrl(url);
            }

            // Request-based overload; it applies the same routing as the String overload and falls
            // back to the String form of super.
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                Timber.d("url" + url);
                // isReloadUrl runs for every URL, whether or not YRouter takes it, so a login link
                // is recorded even when it is routed natively.
                boolean result = YRouter.getInstance().urlMatched(url);
                isReloadUrl(url);
                if (result) {
                    // Returning true keeps the WebView from also loading a URL that the native
                    // router has opened.
                    YRouter.getInstance().openUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Timber.d("url" + url);
                boolean result = YRouter.getInstance().urlMatched(url);
                isReloadUrl(url);
                if (result) {
                    YRouter.getInstance().openUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                Timber.d("onReceivedError" + webResourceError);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                Timber.d("onReceivedError" + i);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });
    }

    private void processUrl(String url) {
        Uri uri = Uri.parse(url);
        uri.getQueryParameter("hideNaviBar");
        uri.getQueryParameter("statusBarDark");
        uri.getQueryParameter("backgroundColor");
    }

    private void setTitleBarDefault() {
        mBinding.titleBar.getRightImage().setVisibility(View.INVISIBLE);
    }

    /**
     * Only URLs containing the H5 login path are examined; all others leave mRediredturl as it
     * was.
     */
    private void isReloadUrl(String url) {
        Timber.d("redicturl---" + url);
        if (url.contains("/pages/login/index")) {
            Uri uri = Uri.parse(url);
            String redictUrl = uri.getQueryParameter("redirectUrl");
            if (StringUtils.isEmpty(redictUrl)) {
                return;
            }
            mRediredturl = uri.getScheme() + "://" + uri.getHost() + redictUrl;
            Timber.d("redicturl---" + mRediredturl);
        }
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        // Back walks the page history first and closes the activity only when there is none; the
        // title bar's left button and the system back key both use this.
        if (mBinding.dsWebView.canGoBack()) {
            mBinding.dsWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown is handed to WebViewHelper after the base class has finished its own onDestroy.
        WebViewHelper.destroyWebView(this, mBinding.dsWebView);
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected String setImmerseColor() {
        return "#ffffff";
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> valueCallback, String s) {

    }

    @Override
    public void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The dialog is created once and reused; with setCancelable(false), closing it goes
        // through the listener's dismiss path.
        if (mChooseDialog == null) {
            mChooseDialog = new ChoosePhotoDialog(this);
            mChooseDialog.setCancelable(false);
        }
        mChooseDialog.show(getSupportFragmentManager(), ChoosePhotoDialog.TAG);
        mChooseDialog.setListener(listener);
        // The listener reads this field when the user picks or cancels; each new request replaces
        // the previous callback.
        mValueCallBack = filePathCallback;
    }

    private ChoosePhotoDialog.OnGetPathListener listener = new ChoosePhotoDialog.OnGetPathListener() {
        @Override
        public void onGetPathSuccess(Uri uri, String photoPath) {
            Timber.d("photoPath" + photoPath);
            // The callback takes an array, so the single chosen Uri is wrapped as element 0.
            Uri[] uris = new Uri[1];
            uris[0] = uri;
            if (mValueCallBack != null) {
                mValueCallBack.onReceiveValue(uris);
            }
        }

        @Override
        public void onGetPathFail() {
            if (mValueCallBack != null) {
                // Null reports to the page that no file was chosen.
                mValueCallBack.onReceiveValue(null);
            }
        }

        @Override
        public void onDismissClick() {
            // Dismissal is also answered with null, so the page is never left without a result.
            super.onDismissClick();
            if (mValueCallBack != null) {
                mValueCallBack.onReceiveValue(null);
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the dialog can handle results of activities it started; if no chooser was
        // ever opened, nothing happens.
        if (mChooseDialog != null) {
            mChooseDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // The saved redirect is consumed once: it is copied, cleared to an empty string so a later
        // LoginEvent does not load it again, and then loaded.
        if (mBinding.dsWebView != null && !StringUtils.isEmpty(mRediredturl)) {
            String url = mRediredturl;
            mRediredturl = "";
            mBinding.dsWebView.loadUrl(url);
        }
        // The page's user JavaScript object is notified whether or not a redirect was loaded.
        if (mUserDsApi != null) {
            mUserDsApi.sendLoginCallBack();
        }
    }

    @Subscribe
    public void onHandleEvent(CommonBus commonBus) {
        // Only event type 1 closes this screen; other CommonBus events are ignored.
        if (1 == commonBus.getEventType()) {
            finish();
        }
    }
}
