/*
 * Binds the discover feed's single-image item: a rounded image loaded from the first media URL,
 * sized to nearly the full screen width and kept at the media's aspect ratio.
 */
package com.mirero.jade.home.ui.discover.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.bean.Media;

public class ImageProvider extends BaseItemProvider<DiscoverBean> {
    @Override
    public int getItemViewType() {
        return DiscoverBean.Companion.getIMAGE();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_discover_item_image;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DiscoverBean discoverBean) {
        ImageView iv = baseViewHolder.findView(R.id.discoverIv);
        // Items without media leave the recycled ImageView's picture and size as they were.
        if (discoverBean.getMediaList() != null && discoverBean.getMediaList().size() > 0)   {
            GlideUtil.loadImageRound(discoverBean.getMediaList().get(0).getUrl(), iv, "mid", 6, R.drawable.ui_placeholder);
            setLp(iv, discoverBean.getMediaList().get(0));
        }
    }

    private void setLp(ImageView iv, Media bean) {
        // Width is the screen minus 24dp. For example, 1000x500 media on a 1080px screen at
        // density 3 gives 1080 - 72 = 1008px wide and 1008 / 2.0 = 504px high. A zero height gives
        // a height of 0.
        int height = bean.getHeight();
        int width = bean.getWidth();
        float radio = width / (float) (height);
        int parentWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12 * 2);
        int itemHeight = (int) (parentWidth / radio);
        int wrapWidth = parentWidth;

        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = wrapWidth;
        iv.setLayoutParams(layoutParams);
    }
}
