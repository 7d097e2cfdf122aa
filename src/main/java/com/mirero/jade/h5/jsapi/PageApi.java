/*
 * Handles page-level bridge calls from script in the hosting H5Activity: opening URLs through
 * YRouter, setting the title bar's right image, reporting status bar height, app version and
 * safe-area insets, going back, and toggling the title bar and status bar style. Every call
 * answers through the dsbridge CompletionHandler with a ResultBean string. JavascriptInterface
 * methods run off the UI thread, so view changes are posted with runOnUiThread, and the handler is
 * usually completed without waiting for them. All methods share the activity and binding passed to
 * the constructor, which must stay valid while the page can call in.
 */
package com.mirero.jade.h5.jsapi;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.h5.H5Activity;
import com.mirero.jade.h5.bean.ResultBean;
import com.mirero.jade.h5.databinding.H5ActH5Binding;
import com.mirero.jade.service.yrouter.YRouter;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import wendu.dsbridge.CompletionHandler;

public class PageApi {
    private H5ActH5Binding mBinding;
    private H5Activity mActivity;

    public PageApi(H5Activity activity, H5ActH5Binding binding) {
        mBinding = binding;
        mActivity = activity;
    }


    // Web页面内新开页面
    @JavascriptInterface
    public void openWithNewWebview(Object param, CompletionHandler<String> handler) {
        Timber.d("openWithNewWebview新开页面");
        // A null param fails at once instead of reaching the JSONObject constructor.
        if (param == null) {
            handler.complete(ResultBean.fail());
            return;
        }
        try {
            // getString throws when "url" is missing. The broad catch also covers failures from
            // openUrl, so any error answers fail.
            JSONObject jsonObject = new JSONObject(param.toString());
            String url = jsonObject.getString("url");
            YRouter.getInstance().openUrl(url);
            handler.complete(ResultBean.success());
        } catch (Exception e) {
            handler.complete(ResultBean.fail());
        }
    }


    // Web页面顶部设置按钮并可以设置点击事件
    @JavascriptInterface
    public void setRightButton(Object param, CompletionHandler<String> handler) {
        if (param == null) {
            handler.complete(ResultBean.fail());
            return;
        }
        try {
            JSONObject object = new JSONObject(param.toString());
            String imageUrl = object.getString("image");
            String onClick = object.getString("click");
            ImageView imageView = mBinding.titleBar.getRightImage();
            // Both "image" and "click" must be non-empty. For example, {"image":"","click":"f"}
            // answers fail without touching the view, and a missing key throws JSONException,
            // which also answers fail.
            if (StringUtils.isEmpty(imageUrl) || StringUtils.isEmpty(onClick)) {
                handler.complete(ResultBean.fail());
                return;
            }
            // Glide loading and visibility changes touch views, so they are posted to the UI
            // thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GlideUtil.loadImage(imageUrl, imageView);
                    imageView.setVisibility(View.VISIBLE);
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // todo 调H5的点击事件
                }
            });
            // Success is sent before the posted image load runs, so it only confirms that the
            // parameters were accepted.
            handler.complete(ResultBean.success());
        } catch (JSONException e) {
            handler.complete(ResultBean.fail());
        }
    }


    // Web获取系统的一些信息，如状态栏高度、版本号等
    @JavascriptInterface
    public void getBaseInfo(Object param, CompletionHandler<String> handler) {
        String result;
        try {
            JSONObject json = new JSONObject();
            // The result JSON carries the status bar height and the version name. If a
            // JSONException occurs, the answer is fail with an empty message instead.
            json.put("statusBarHeight", BarUtils.getStatusBarHeight());
            json.put("version", AppUtils.getAppVersionName());
            result = ResultBean.success(json);
        } catch (JSONException e) {
            e.printStackTrace();
            result = ResultBean.fail("");
        }
        handler.complete(result);
    }

    // Web返回上一页，无历史时关闭页面
    @JavascriptInterface
    public void goBack(Object param, CompletionHandler<String> handler) {
        // canGoBack, goBack and finish run on the UI thread because WebView calls must happen
        // there. Success is answered right away, without waiting for the back-or-finish step.
        mActivity.runOnUiThread(() -> {
            if (mBinding.dsWebView.canGoBack()) {
                mBinding.dsWebView.goBack();
            } else {
                mActivity.finish();
            }
        });

        handler.complete(ResultBean.success());
    }

    // Web控制导航栏显示和隐藏及状态栏样式
    @JavascriptInterface
    public void setNaviBarStatus(Object param, CompletionHandler<String> handler) {
        try {
            JSONObject object = new JSONObject(param.toString());
            // The empty-string defaults mean a missing key leaves that setting unchanged. Only
            // "true"/"1" or "false"/"0" act; any other value is ignored.
            String hideNaviBar = object.optString("hideNaviBar", "");
            String statusBarDark = object.optString("statusBarDark", "");
            object.optString("backgroundColor", "");
            
            Timber.d("setNaviBarStatus: hideNaviBar=%s, statusBarDark=%s", hideNaviBar, statusBarDark);
            
            mActivity.runOnUiThread(() -> {
                // 处理导航栏显示/隐藏
                if ("true".equals(hideNaviBar) || "1".equals(hideNaviBar)) {
                    // The title bar and the close button are always hidden or shown together.
                    mBinding.titleBar.setVisibility(View.GONE);
                    mBinding.close.setVisibility(View.GONE);
                } else if ("false".equals(hideNaviBar) || "0".equals(hideNaviBar)) {
                    mBinding.titleBar.setVisibility(View.VISIBLE);
                    mBinding.close.setVisibility(View.VISIBLE);
                }
                
                // 处理状态栏暗黑模式
                if ("true".equals(statusBarDark) || "1".equals(statusBarDark)) {
                    // A dark value turns status bar light mode on, which gives dark icons; "false"
                    // or "0" turns it off.
                    BarUtils.setStatusBarLightMode(mActivity, true);
                } else if ("false".equals(statusBarDark) || "0".equals(statusBarDark)) {
                    BarUtils.setStatusBarLightMode(mActivity, false);
                }
            });
            
            handler.complete(ResultBean.success());
        } catch (JSONException e) {
            Timber.e(e, "setNaviBarStatus parse error");
            handler.complete(ResultBean.fail());
        }
    }

    // Web获取安全区域间距
    @JavascriptInterface
    public void getSafeAreaInsets(Object param, CompletionHandler<String> handler) {
        try {
            // Insets are read from the WebView on the calling thread, not posted, and returned as
            // {"top":…,"bottom":…}.
            SafeAreaUtils.SafeInsets insets = SafeAreaUtils.getSafeInsets(mBinding.dsWebView);


            JSONObject json = new JSONObject();
            json.put("top", insets.top);
            json.put("bottom", insets.bottom);
            
            Timber.d("getSafeAreaInsets: top=%d, bottom=%d",insets.top,insets.bottom);
            
            handler.complete(ResultBean.success(json));
        } catch (JSONException e) {
            Timber.e(e, "getSafeAreaInsets error");
            handler.complete(ResultBean.fail());
        }
    }

}
