/*
 * Serves share requests from page script in H5Activity. Product, shop, generic and custom-message
 * shares read values from the param, build a BaseBottomFragmentDialog through an ARouter path, and
 * show it on the UI thread with the supplied FragmentManager. Sign-in and direct shares instead
 * map the param onto a bean with Gson and hand it to WxShareApi, which is fetched on first use and
 * kept in mWxShareApi. On every path the CompletionHandler is completed before the dialog or share
 * runs, so success means the request was accepted, not that sharing finished.
 */
package com.mirero.jade.h5.jsapi;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.sdk.R;
import com.mirero.jade.h5.H5Activity;
import com.mirero.jade.h5.bean.ResultBean;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.bean.WxDirectBean;
import sdk.bean.WxShareBean;
import sdk.wxsdk.WxShareApi;

import wendu.dsbridge.CompletionHandler;

public class ShareApi {

    private FragmentManager mFragmentManager;
    private H5Activity mActivity;
    /**
     * Set on first use by shareSignIn or weChatDirectShare and reused after that.
     */
    private WxShareApi mWxShareApi;

    public ShareApi(H5Activity activity, FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        mActivity = activity;
    }

    // 打开微信分享弹窗，调用指定的商品分享回调
    @JavascriptInterface
    public void shareProduct(Object param, CompletionHandler<String> handler) {

        if (param == null) {
            handler.complete(ResultBean.fail());
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(param.toString());
            // getString throws JSONException when "productNo" is missing, which answers fail. An
            // empty value also answers fail.
            String productNo = jsonObject.getString("productNo");
            if (StringUtils.isEmpty(productNo)) {
                handler.complete(ResultBean.fail());
                return;
            } else {
                handler.complete(ResultBean.success());
            }
            // The dialog object is built on the bridge thread, but show is posted to the UI thread
            // because fragment transactions must run there.
            BaseBottomFragmentDialog dialog = (BaseBottomFragmentDialog) ARouter.getInstance().build("/ecbase/goodShare").withString("productNo", productNo).navigation();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.show(mFragmentManager);
                }
            });
        } catch (JSONException e) {
            handler.complete(ResultBean.fail());
        }
    }

    // 打开微信分享弹窗，调用指定的店铺分享回调
    @JavascriptInterface
    public void shareShop(Object param, CompletionHandler<String> handler) {

        if (param == null) {
            handler.complete(ResultBean.fail());
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(param.toString());
            // Same flow as shareProduct, using "shopId" and the shop share route.
            String shopId = jsonObject.getString("shopId");
            if (StringUtils.isEmpty(shopId)) {
                handler.complete(ResultBean.fail());
                return;
            } else {
                handler.complete(ResultBean.success());
            }
            BaseBottomFragmentDialog dialog = (BaseBottomFragmentDialog) ARouter.getInstance().build("/ecbase/shopShare").withString("shopId", shopId).navigation();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.show(mFragmentManager);
                }
            });
        } catch (JSONException e) {
            handler.complete(ResultBean.fail());
        }
    }

    // 打开微信分享弹窗，调用指定的签到分享回调
    @JavascriptInterface
    public void shareSignIn(Object param, CompletionHandler<String> handler) {

        // title, description, sharePic, webpageUrl,userName, miniProgramType, path, hdImageData, shareType;
        if (param == null) {
            handler.complete(ResultBean.fail());
            return;
        }
        // The WxShareApi instance is created on the first call and cached for later calls.
        if (mWxShareApi == null) {
            mWxShareApi = WxShareApi.getInstance(mActivity);
        }
        // If the app is not installed, the answer is fail and a short toast shows
        // share_wx_not_install.
        if (mWxShareApi.mWxApi.isWXAppInstalled()) {
            // Gson maps the param keys onto WxShareBean fields, and shareType selects the share
            // mode.
            WxShareBean wxShareBean = GsonUtils.fromJson(param.toString(), WxShareBean.class);
            if ("1".equals(wxShareBean.getShareType())) {
                // Share type "1" needs both hdImageData and userName. For example,
                // {"shareType":"1","userName":"u"} without hdImageData answers fail and shares
                // nothing.
                if (!StringUtils.isEmpty(wxShareBean.getHdImageData()) && !StringUtils.isEmpty(wxShareBean.getUserName())) {
                    handler.complete(ResultBean.success());
                    mWxShareApi.shareWxMini(wxShareBean);
                } else {
                    handler.complete(ResultBean.fail());
                    return;
                }
            } else if ("2".equals(wxShareBean.getShareType())) {
                // Share type "2" shares a web page from title, description, URL and picture. Any
                // other type, including a missing one, answers fail.
                handler.complete(ResultBean.success());
                mWxShareApi.shareWxUrl(wxShareBean.getTitle(), wxShareBean.getDescription(), wxShareBean.getWebpageUrl(), wxShareBean.getSharePic(), true);
            } else {
                handler.complete(ResultBean.fail());
            }
        } else {
            handler.complete(ResultBean.fail());
            ToastUtils.showShort(R.string.share_wx_not_install);
        }
    }

    // 打开微信分享弹窗，调用指定的通用分享回调
    @JavascriptInterface
    public void commonShare(Object param, CompletionHandler<String> handler) {

        if (param == null) {
            handler.complete(ResultBean.fail());
            return;
        }
        try {
            // sceneId,sceneType,otherParam
            JSONObject jsonObject = new JSONObject(param.toString());
            // All three keys must be present, or getString/getInt throw and the answer is fail.
            // sceneType must be an integer, and only sceneId is checked for emptiness.
            String sceneId = jsonObject.getString("sceneId");
            int sceneType = jsonObject.getInt("sceneType");
            String otherParam = jsonObject.getString("otherParam");
            if (StringUtils.isEmpty(sceneId)) {
                handler.complete(ResultBean.fail());
                return;
            } else {
                handler.complete(ResultBean.success());
            }
            String routePath;
            // sceneType picks the route. For example, 2 opens "/ecbase/goodShare", while 0 or 7
            // falls to "/ecbase/commonShare". sceneId, sceneType and otherParam are passed on
            // every route.
            switch (sceneType) {
                case 1:
                    routePath = "/ecbase/shopShare";
                    break;
                case 2:
                    routePath = "/ecbase/goodShare";
                    break;
                case 3:
                    routePath = "/live/share";
                    break;
                default:
                    routePath = "/ecbase/commonShare";
                    break;
            }
            BaseBottomFragmentDialog dialog = (BaseBottomFragmentDialog) ARouter.getInstance().build(routePath).withString("sceneId", sceneId)
                    .withInt("sceneType", sceneType).withString("otherParam", otherParam).navigation();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.show(mFragmentManager);
                }
            });
        } catch (JSONException e) {
            handler.complete(ResultBean.fail());
        }
    }

    // 打开微信分享弹窗，调用指定的分享参数直接打开其他APP
    @JavascriptInterface
    public void weChatDirectShare(Object param, CompletionHandler<String> handler) {
        // shareTitle, shareDoc， webpageUrl, path,userName, shareImgUrl, shareType,
        if (param == null) {
            handler.complete(ResultBean.fail());
            return;
        }
        if (mWxShareApi == null) {
            mWxShareApi = WxShareApi.getInstance(mActivity);
        }
        if (mWxShareApi.mWxApi.isWXAppInstalled()) {
            // WxDirectBean uses different key names than WxShareBean: shareTitle, shareDoc and
            // shareImgUrl.
            WxDirectBean wxShareBean = GsonUtils.fromJson(param.toString(), WxDirectBean.class);
            if ("1".equals(wxShareBean.getShareType())) {
                if (!StringUtils.isEmpty(wxShareBean.getShareImgUrl()) && !StringUtils.isEmpty(wxShareBean.getUserName())) {
                    handler.complete(ResultBean.success());
                    // The direct fields are copied into a WxShareBean so the same shareWxMini path
                    // is reused. shareImgUrl becomes hdImageData, shareDoc becomes the
                    // description, and shareTitle becomes the title.
                    WxShareBean shareBean = new WxShareBean();
                    shareBean.setHdImageData(wxShareBean.getShareImgUrl());
                    shareBean.setWebpageUrl(wxShareBean.getWebpageUrl());
                    shareBean.setUserName(wxShareBean.getUserName());
                    shareBean.setPath(wxShareBean.getPath());
                    shareBean.setTitle(wxShareBean.getShareTitle());
                    shareBean.setDescription(wxShareBean.getShareDoc());
                    shareBean.setMiniProgramType(wxShareBean.getMiniProgramType());
                    mWxShareApi.shareWxMini(shareBean);
                } else {
                    handler.complete(ResultBean.fail());
                }
            } else if("2".equals(wxShareBean.getShareType())){
                handler.complete(ResultBean.success());
                // A web-page share passes shareImgUrl as the picture and shareDoc as the
                // description.
                mWxShareApi.shareWxUrl(wxShareBean.getShareTitle(), wxShareBean.getShareDoc(), wxShareBean.getWebpageUrl(), wxShareBean.getShareImgUrl(), true);
            } else {
                handler.complete(ResultBean.fail());
            }
        } else {
            handler.complete(ResultBean.fail());
            ToastUtils.showShort(R.string.share_wx_not_install);
        }
    }

    // 打开微信分享弹窗，传递字符串数据直接回调H5页面
    @JavascriptInterface
    public void weChatCustomShare(Object param, CompletionHandler<String> handler) {
        if (param == null) {
            handler.complete(ResultBean.fail());
            return;
        }
        // The whole param string is passed on unparsed as shareMessage. Nothing is validated, so
        // any non-null param answers success.
        BaseBottomFragmentDialog shareFragment = (BaseBottomFragmentDialog) ARouter.getInstance().build("/ecbase/chatShare").withString("shareMessage", param.toString()).navigation();
        handler.complete(ResultBean.success());
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareFragment.show(mFragmentManager);
            }
        });
    }
}
