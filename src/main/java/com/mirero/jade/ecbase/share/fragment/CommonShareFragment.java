/*
 * Share sheet for non-poster shares. Its data comes either from a ready JSON argument or from a
 * server request. initAdapter relabels the save button and calls initData. initData either
 * validates the serverShareJson argument or requests share data using the injected scene fields.
 * On the server path it then patches a missing picture from the card section's shop logo. Click
 * handlers and the short-URL getter all read mShareBean and do nothing useful while it is null.
 */
package com.mirero.jade.ecbase.share.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.mirero.jade.ecbase.gift.domain.GiftShareLinkProviderKt;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.widget.share.ShareApi;
import com.mirero.jade.ui.widget.share.ShareBaseFragment;
import com.mirero.jade.ui.widget.share.ShareBean;

/**
 * 非海报分享
 */
public class CommonShareFragment extends ShareBaseFragment {

    /**
     * Bundle key: when true, a missing or unusable short URL is accepted, and shareShortUrl may
     * return the long URL instead.
     */
    public static final String ALLOW_LONG_LINK = "allowLongLink";
    /**
     * Bundle key for prebuilt ShareBean JSON; when it is present, initData skips the network
     * request.
     */
    public static final String SERVER_SHARE_JSON = "serverShareJson";


    public int sceneType = 0;

    public String sceneId = "";

    public String otherParam = "";

    /**
     * Stays null until validation passes or the request succeeds; the request path sets it
     * asynchronously, so clicks made before the response find it null.
     */
    private ShareBean mShareBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initAdapter() {
        mBinding.shareSaveTv.setText("复制链接");

        Drawable drawableTop = getResources().getDrawable(R.drawable.ui_share_copy_url);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        mBinding.shareSaveTv.setCompoundDrawables(null, drawableTop, null, null);

        initData();
    }

    private void initData() {
        // A null JSON argument, including having no arguments at all, selects the network path
        // below.
        String shareText = getArguments() != null ? getArguments().getString(SERVER_SHARE_JSON) : null;
        if (shareText != null) {
            try {
                ShareBean shareBean = new Gson().fromJson(shareText, ShareBean.class);
                ShareBean.AppShareBean appShareBean = shareBean != null ? shareBean.getAppShare() : null;
                // && binds tighter than ||, so the short URL fails validation only when its
                // httpUrl check is null and long links are not allowed. Example: allowLongLink
                // true with an empty short URL passes if the long URL, picture, title and doc are
                // valid, while allowLongLink false rejects the same bean.
                if (appShareBean == null
                        || GiftShareLinkProviderKt.httpUrl(appShareBean.getLongUrl()) == null
                        || GiftShareLinkProviderKt.httpUrl(appShareBean.getShortUrl()) == null && !(getArguments() != null && getArguments().getBoolean(CommonShareFragment.ALLOW_LONG_LINK, false))
                        || GiftShareLinkProviderKt.httpUrl(appShareBean.getSharePic()) == null
                        || StringUtils.isEmpty(appShareBean.getShareTitle())
                        || StringUtils.isEmpty(appShareBean.getShareDoc())) {
                    // Thrown only to reach the shared catch, which also receives malformed JSON
                    // because Gson's parse errors are runtime exceptions.
                    throw new RuntimeException();
                }
                mShareBean = shareBean;
            } catch (RuntimeException ignored) {
                ToastUtils.showShort(com.mirero.jade.ecbase.R.string.ecbase_gift_share_unavailable);
                dismiss();
            }
            // Returning here keeps a rejected JSON argument from falling back to the server
            // request.
            return;
        }
        HttpLauncher.execute(RetrofitManager.getInstance().create(ShareApi.class)
                .appShare(sceneType, sceneId, 0, otherParam), new HttpObserver<BaseBean<ShareBean>>() {
            @Override
            public void onSuccess(BaseBean<ShareBean> shareBeanBaseBean) {
                // The response needs both a success flag and non-null data; otherwise the server's
                // error message is shown and the sheet closes.
                if (shareBeanBaseBean.isSuccess() && shareBeanBaseBean.getData() != null) {
                    mShareBean = shareBeanBaseBean.getData();
                    // Only the server path gets picture patching; a JSON argument without a valid
                    // picture is rejected instead.
                    fixShareImage();
                } else {
                    ToastUtils.showShort(shareBeanBaseBean.getErrorMsg());
                    dismiss();
                }
            }

            @Override
            public void onFailure(BaseError e) {
                ToastUtils.showShort(e.getMessage());
                dismiss();
            }
        });
    }

    /**
     * 当图片为空时，用店铺logo作图片
     */
    private void fixShareImage() {
      if (mShareBean != null && mShareBean.getAppShare() != null) {
        ShareBean.AppShareBean appShareBean = mShareBean.getAppShare();
        ShareBean.CardShareBean cardShareBean = mShareBean.getCardShare();

        // The app share is replaced only when its picture is empty and the card section has a
        // non-empty shop logo; otherwise the bean is left unchanged.
        if (StringUtils.isEmpty(appShareBean.getSharePic())) {
          // With no card section there is no shop logo, and the picture stays empty.
          String shopLogo = cardShareBean != null ? cardShareBean.getShopLogo() : null;
          if (!StringUtils.isEmpty(shopLogo)) {
            // A new AppShareBean replaces the old one, so its title and doc are fixed texts and
            // its URLs come from the card section.
            ShareBean.AppShareBean fallbackAppShare = new ShareBean.AppShareBean();
            fallbackAppShare.setShareTitle(appShareBean.getShareTitle());
            fallbackAppShare.setShareTitle("示例商城");
            fallbackAppShare.setShareDoc("客户邀请");
            fallbackAppShare.setLongUrl(cardShareBean.getLongUrl());
            fallbackAppShare.setShortUrl(cardShareBean.getShortUrl());
            fallbackAppShare.setSharePic(shopLogo);

            mShareBean.setAppShare(fallbackAppShare);
          }
        }
      }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.shareCancelTv) {
            dismiss();
        } else if (id == R.id.rootView) {
            dismiss();
        } else if (id == R.id.shareWxTv) {
            webShareWxAct(true);

        } else if (id == R.id.shareWxFriendTv) {
            webShareWxAct(false);

        } else if (id == R.id.shareMoreTv) {
            systemShareAct(false);

        } else if (id == R.id.shareSaveTv) {
            copyShortUrl();
        }
    }

    /**
     * 微信内容分享
     */
    private void webShareWxAct(boolean isWxFriend) {
        if (mShareBean != null && mShareBean.getAppShare() != null) {
            ShareBean.AppShareBean appShare = mShareBean.getAppShare();

            if (StringUtils.isEmpty(appShare.getSharePic())) {
                ToastUtils.showShort("系统繁忙，请稍后再试");
            } else {
                if (StringUtils.isEmpty(appShare.getLongUrl()) || !appShare.getLongUrl().startsWith("http")) {
                    ToastUtils.showShort("分享链接无效，请稍后再试");
                    return;
                } else {
                    mWxShareApi.shareWxUrl(appShare.getShareTitle(), appShare.getShareDoc(),
                            appShare.getLongUrl(), appShare.getSharePic(), isWxFriend);
                }
            }
            dismiss();
        }
    }

    @Override
    public View getPosterView() {
        return null;
    }

    @Override
    public String shareFragmentTitle() {
        return "分享给好友";
    }

    @Override
    public String shareShortUrl() {
        if (mShareBean != null && mShareBean.getAppShare() != null) {
            // With allowLongLink set and no short URL, the long URL is returned; otherwise the
            // short URL is returned as is, even if it is empty.
            if (getArguments() != null && getArguments().getBoolean(CommonShareFragment.ALLOW_LONG_LINK, false) &&
                    StringUtils.isEmpty(mShareBean.getAppShare().getShortUrl())) {
                return mShareBean.getAppShare().getLongUrl();
            }
            return mShareBean.getAppShare().getShortUrl();
        } else {
            return "";
        }
    }

}
