/*
 * Renders one platform push message as a card. setData reads a PlatformMsgBean and hides each text
 * or image view whose source value is empty or zero. It then fills the remaining views and
 * switches between an image layout and a text-only layout. The card is inflated once in init and
 * added with a fixed width and top margin, so every constructor ends up with the same child.
 * setImageData and setNoImageData are public, so calling one after setData overrides the layout
 * setData chose.
 */
package com.mirero.jade.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.TimeUtils;
import com.mirero.jade.im.bean.PlatformMsgBean;
import com.mirero.jade.im.databinding.ImViewPlatformMessageBinding;

public class PlatformMsgView extends LinearLayout {

    private ImViewPlatformMessageBinding mBinding;

    public PlatformMsgView(Context context) {
        super(context);
        init(context);
    }

    public PlatformMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlatformMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, so the root's own layout params are dropped; the params built
        // below decide its size instead.
        mBinding = ImViewPlatformMessageBinding.inflate(LayoutInflater.from(context));
        // Card width is the screen width minus 24dp. For example, a 1080px screen at density 3
        // gives 1080 - 72 = 1008px.
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = SizeUtils.dp2px(12);
        addView(mBinding.getRoot(), params);
    }

    public void setData(PlatformMsgBean platformMsg) {
        // A null bean leaves every view exactly as it was, including text from an earlier call.
        if (platformMsg == null) {
            return;
        }
        platformMsg.getUrl();
        long finishTime = platformMsg.getFinishTime();
        platformMsg.getId();
        String platformNews = platformMsg.getPlatformNews();
        String pushDescription = platformMsg.getPushDescription();
        String pushTitle = platformMsg.getPushTitle();
        platformMsg.getPushMainImage();
        String pushMsgImage = platformMsg.getPushMsgImage();
        // Visibility is set for all five views before any text is written, so a hidden view keeps
        // whatever text it had before. A finishTime of 0 counts as no time.
        mBinding.platformTimeTv.setVisibility(finishTime == 0 ? GONE : VISIBLE);
        mBinding.platformTitleTv.setVisibility(StringUtils.isEmpty(pushTitle) ? GONE : VISIBLE);
        mBinding.platformNameTv.setVisibility(StringUtils.isEmpty(platformNews) ? GONE : VISIBLE);
        mBinding.platformDescTv.setVisibility(StringUtils.isEmpty(pushDescription) ? GONE : VISIBLE);
        mBinding.platformIv.setVisibility(!StringUtils.isEmpty(pushMsgImage) ? VISIBLE : GONE);
        // Text is written only when its value is present, which mirrors the visibility rules
        // above.
        if (finishTime != 0) {
            String time = TimeUtils.getTime(finishTime);
            mBinding.platformTimeTv.setText(time);
        }
        if (!StringUtils.isEmpty(pushTitle)) {
            mBinding.platformTitleTv.setText(pushTitle);
        }
        if (!StringUtils.isEmpty(platformNews)) {
            mBinding.platformNameTv.setText(platformNews);
        }
        if (!StringUtils.isEmpty(pushDescription)) {
            mBinding.platformDescTv.setText(pushDescription);
        }
        if (!StringUtils.isEmpty(pushMsgImage)) {
            GlideUtil.loadImage(pushMsgImage, mBinding.platformIv);
        }
        // A message with an image gets the compact layout: no divider and a single-line
        // description. Without an image the divider shows and the description may wrap.
        if (!StringUtils.isEmpty(pushMsgImage)) {
            setImageData();
        } else {
            setNoImageData();
        }
    }

    public void setNoImageData() {
        mBinding.platformLine.setVisibility(VISIBLE);
        mBinding.platformDescTv.setSingleLine(false);
    }

    public void setImageData() {
        mBinding.platformLine.setVisibility(GONE);
        mBinding.platformDescTv.setSingleLine(true);
    }

}
