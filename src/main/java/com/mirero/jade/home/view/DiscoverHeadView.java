/*
 * Header row for a discover card: the author's nickname, a small rounded avatar and a follow
 * button whose look depends on the item's follow flag. Providers call setData for every bound
 * item. Each branch therefore sets the background, the text color and the label together,
 * overwriting whatever a reused view showed before.
 */
package com.mirero.jade.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.databinding.HomeDiscoverItemHeaderBinding;
import com.mirero.jade.ui.R;

public class DiscoverHeadView extends FrameLayout {

    private HomeDiscoverItemHeaderBinding mBinding;

    public DiscoverHeadView(@NonNull Context context) {
        super(context);
        init(context);
        mContext = context;
    }

    public DiscoverHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        mContext = context;
    }

    public DiscoverHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        mContext = context;
    }

    /**
     * Every constructor sets this after init, and setData uses it to resolve drawables, so it is
     * non-null once construction ends.
     */
    private Context mContext;

    private void init(Context context) {
        // Inflated without a parent, then added as this frame's child.
        mBinding = HomeDiscoverItemHeaderBinding.inflate(LayoutInflater.from(context));
        addView(mBinding.getRoot());
    }

    public void setData(DiscoverBean data) {
        mBinding.shopNameTv.setText(data.getNickName());
        GlideUtil.loadImageRound(data.getHeadPhoto(), mBinding.discoverAuthorPv, "min", 3, R.drawable.ui_placeholder);
        Drawable drawable;
        String followText;
        // Followed authors get the f7f7f7 corner background with D9D9D9 text and the followed
        // label. Others get the other corner background with white text and the follow label.
        if (data.isFollow()) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ui_bg_corner_4_f7f7f7);
            followText = "已关注";
            mBinding.followShopTv.setTextColor(Color.parseColor("#D9D9D9"));
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ui_bg_c82630_corner_4);
            mBinding.followShopTv.setTextColor(Color.parseColor("#FFFFFF"));
            followText = "关注";
        }

        mBinding.followShopTv.setBackground(drawable);
        mBinding.followShopTv.setText(followText);

    }
}
