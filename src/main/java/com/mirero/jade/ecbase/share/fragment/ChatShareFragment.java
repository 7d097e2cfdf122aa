/*
 * Share sheet for a chat message whose share data arrives as a JSON string argument. ARouter
 * injection in onCreate fills shareMessage. initAdapter relabels the save button as a copy-link
 * action and calls initData, which parses the JSON into a WxDirectBean and copies its fields into
 * an AppShareBean. Clicks then dismiss the sheet, send a WeChat link or mini-program share, open
 * the system share or copy the short URL held in that bean.
 */
package com.mirero.jade.ecbase.share.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.widget.share.ShareBaseFragment;
import com.mirero.jade.ui.widget.share.ShareBean;

import sdk.bean.WxDirectBean;
import sdk.bean.WxShareBean;

/**
 * 聊天分享
 */
public class ChatShareFragment extends ShareBaseFragment {

    /**
     * Raw JSON filled from the "shareMessage" argument by injection; it stays empty when the
     * argument is absent.
     */
    public String shareMessage = "";

    /**
     * Parsed share message; shareWxMini and the share-type check read it directly, so initData
     * must have set it before any click is handled.
     */
    private WxDirectBean mDirectBean;

    private ShareBean mShareBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection copies the argument into shareMessage, and initData depends on that having
        // happened.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initAdapter() {
        mBinding.shareSaveTv.setText("复制链接");

        Drawable drawableTop = getResources().getDrawable(R.drawable.ui_share_copy_url);
        // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are set
        // to its minimum size first.
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        mBinding.shareSaveTv.setCompoundDrawables(null, drawableTop, null, null);

        initData();
    }

    private void initData() {

        // Gson maps JSON fields to WxDirectBean by name, so only matching keys reach the copies
        // below.
        mDirectBean = GsonUtils.fromJson(shareMessage, WxDirectBean.class);
        mShareBean = new ShareBean();
        ShareBean.AppShareBean mAppShareBean = new ShareBean.AppShareBean();
        mAppShareBean.setShareDoc(mDirectBean.getShareDoc());
        mAppShareBean.setShareTitle(mDirectBean.getShareTitle());
        // The web page URL becomes the long URL used for WeChat link sharing, and the short URL
        // set below is what shareShortUrl returns.
        mAppShareBean.setLongUrl(mDirectBean.getWebpageUrl());
        mAppShareBean.setSharePic(mDirectBean.getShareImgUrl());
        mAppShareBean.setShortUrl(mDirectBean.getShortUrl());
        mShareBean.setAppShare(mAppShareBean);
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

        // Only share type "1" together with isWxFriend true (the shareWxTv button) goes to the
        // mini-program share; type "1" with false falls through to an ordinary link share.
        if ("1".equals(mDirectBean.getShareType()) && isWxFriend){
            shareWxMini();
            dismiss();
            return;
        }

        if (mShareBean != null && mShareBean.getAppShare() != null) {
            ShareBean.AppShareBean appShare = mShareBean.getAppShare();

            // Without a picture no share is sent, but the sheet is still dismissed below.
            if (StringUtils.isEmpty(appShare.getSharePic())) {
                ToastUtils.showShort("系统繁忙，请稍后再试");
            } else {
                mWxShareApi.shareWxUrl(appShare.getShareTitle(), appShare.getShareDoc(),
                        appShare.getLongUrl(), appShare.getSharePic(), isWxFriend);
            }
            dismiss();
        }
    }


    /**
     * 小程序分享
     */
    private void shareWxMini() {
        // Builds the mini-program payload straight from the parsed message; the image URL is
        // passed as the HD image data.
        WxShareBean bean = new WxShareBean();
        bean.setHdImageData(mDirectBean.getShareImgUrl());
        bean.setWebpageUrl(mDirectBean.getWebpageUrl());
        bean.setUserName(mDirectBean.getUserName());
        bean.setPath(mDirectBean.getPath());
        bean.setTitle(mDirectBean.getShareTitle());
        bean.setDescription(mDirectBean.getShareDoc());
        bean.setMiniProgramType(mDirectBean.getMiniProgramType());

        mWxShareApi.shareWxMini(bean);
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
        // Returns an empty string when initData has not produced a bean.
        if (mShareBean != null && mShareBean.getAppShare() != null) {
            return mShareBean.getAppShare().getShortUrl();
        } else {
            return "";
        }
    }

}
