/*
 * Binds media items into a horizontal row of rounded thumbnails, showing the play icon only for
 * type 4 items and resetting the root background on each bind.
 */
package com.mirero.jade.ecbase.goods.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean;

public class GoodImageHorAdapter extends BaseQuickAdapter<MediaShowBean, BaseViewHolder> {
    private int mPosition;

    public GoodImageHorAdapter(int layoutId) {
        super(layoutId);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MediaShowBean mediaShowBean) {
        ImageView middleImageView = (ImageView) baseViewHolder.getView(R.id.imageView);
        ImageView playImageView = (ImageView) baseViewHolder.getView(R.id.playVideoIv);

        if (mediaShowBean.getType() == 4) {
            //是视频
            //不需要加载大图
            //直接加载每一张图片的第一针
            //显示播放按钮
            playImageView.setVisibility(View.VISIBLE);

            // Type 4 items are loaded with a placeholder argument of 0, not the placeholder
            // drawable that other items get.
            GlideUtil.loadImageRound(mediaShowBean.getPath(), middleImageView, "videoImage",2, 0);
        } else {
            //是图片
            //隐藏播放按钮
            playImageView.setVisibility(View.GONE);
            GlideUtil.loadImageRound(mediaShowBean.getPath(), middleImageView, "min",2, com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
        }
        // The same background drawable is applied on every bind, whatever the item.
        View rootView = baseViewHolder.getView(R.id.rootView);
        rootView.setBackgroundResource(R.drawable.ec_good_picture_hor);
    }

}
