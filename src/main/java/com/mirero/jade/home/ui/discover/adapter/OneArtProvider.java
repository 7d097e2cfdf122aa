/*
 * Binds the discover feed's one-image article item: an optional author header, the title and a
 * rounded image from the first media URL.
 */
package com.mirero.jade.home.ui.discover.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.view.DiscoverHeadView;

/**
 * 内容发现--一张图片
 */
public class OneArtProvider extends BaseItemProvider<DiscoverBean> {

    /**
     * Comes from DiscoverAdapter's isHead; when it is false the header is hidden for every item.
     */
    private boolean mHead;

    public OneArtProvider(boolean isHead) {
        mHead = isHead;
    }

    @Override
    public int getItemViewType() {
        return DiscoverBean.Companion.getONE_ART();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_discover_item_one_art;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DiscoverBean discoverBean) {
        DiscoverHeadView discoverTitleView = baseViewHolder.findView(R.id.discoverTitleView);
        // The header shows only when head mode is on and the bean has a nickname. setData runs
        // either way, so a recycled header always holds the current item.
        if (mHead && !StringUtils.isEmpty(discoverBean.getNickName())) {
            discoverTitleView.setVisibility(View.VISIBLE);
        } else {
            discoverTitleView.setVisibility(View.GONE);
        }
        discoverTitleView.setData(discoverBean);

        baseViewHolder.setText(R.id.discoverTitleTv, discoverBean.getTitle());
        ImageView iv = baseViewHolder.findView(R.id.discoverIv);
        // Without media, the image view keeps whatever the recycled holder last loaded.
        if (discoverBean.getMediaList() != null && discoverBean.getMediaList().size() > 0)   {
            GlideUtil.loadImageRound(discoverBean.getMediaList().get(0).getUrl(), iv, "mid", 6, R.drawable.ui_placeholder);
        }
    }
}
