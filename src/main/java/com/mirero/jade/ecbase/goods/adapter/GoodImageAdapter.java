/*
 * Binds media items to an image view plus a play icon, in one of three modes chosen at
 * construction. In FIX_GOOD_IMAGE and SHOP_INTRO_IMAGE mode each view is resized to the full
 * screen width, with a square for type 4 items and a height from the media's aspect ratio for the
 * rest. The mode also decides whether GlideUtil loads with rounded corners and which size tag it
 * gets, while type 4 items always show the play icon.
 */
package com.mirero.jade.ecbase.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean;

public class GoodImageAdapter extends BaseQuickAdapter<MediaShowBean, BaseViewHolder> {

    /**
     * 图片最大，视频占位图大图，手动设置图片宽高
     */
    public static final int FIX_GOOD_IMAGE = 1;
    /**
     * 图片最小，视频不占位
     */
    public static final int PRODUCT_GOOD_IMAGE = 2;
    /**
     * 图片最大，手动设置图片宽高
     */
    public static final int SHOP_INTRO_IMAGE = 3;

    /**
     * Defaults to FIX_GOOD_IMAGE, but the only constructor always replaces it with the caller's
     * mode.
     */
    private int mImageType = FIX_GOOD_IMAGE;
    /**
     * The screen width is read once when the adapter is created, so later size changes don't reach
     * an existing adapter.
     */
    private int mWidth = ScreenUtils.getScreenWidth();

    public GoodImageAdapter(int layoutId, int imageType) {
        super(layoutId);
        mImageType = imageType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MediaShowBean mediaShowBean) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.imageView);
        ImageView playImageView = (ImageView) baseViewHolder.getView(R.id.playVideoIv);

        // Resizing is skipped when the media width is 0, which also keeps the ratio below from
        // dividing by zero; PRODUCT_GOOD_IMAGE rows keep the layout's own size.
        if ((mImageType == FIX_GOOD_IMAGE || mImageType ==  SHOP_INTRO_IMAGE) && mediaShowBean.getWidth() != 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = mWidth;
            // Type 4 items get a square of screen width on each side, and CENTER_CROP trims the
            // image to fill it.
            if (mediaShowBean.getType() == 4) {
                //视频占位图
                layoutParams.height = mWidth;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                // The height follows the media's aspect ratio: on a 1080-pixel-wide screen an 800
                // by 600 item gives a ratio of 0.75 and a height of 810, and FIT_XY then fills
                // that box exactly.
                double ratio = (double) mediaShowBean.getHeight() / mediaShowBean.getWidth();
                layoutParams.height = (int) (mWidth * ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            imageView.setLayoutParams(layoutParams);
        }

        if (mediaShowBean.getType() == 4) {
            //是视频
            //不需要加载大图
            //直接加载每一张图片的第一针
            //显示播放按钮
            playImageView.setVisibility(View.VISIBLE);
            // Only PRODUCT_GOOD_IMAGE loads type 4 items with rounded corners of 2; the other
            // modes use the plain loader, with the same tag and placeholder.
            if (mImageType == PRODUCT_GOOD_IMAGE) {
                GlideUtil.loadImageRound(mediaShowBean.getPath(), imageView, "videoImage", 2, com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
            } else {
                GlideUtil.loadImage(mediaShowBean.getPath(), imageView, "videoImage", com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
            }
        } else {
            //是图片
            //隐藏播放按钮
            playImageView.setVisibility(View.GONE);

            // Each mode picks its loader: FIX and SHOP load with the "max" tag, while PRODUCT uses
            // the "min" tag with rounded corners of 2.
            if (mImageType == FIX_GOOD_IMAGE) {
                GlideUtil.loadImage(mediaShowBean.getPath(), imageView, "max", com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
            } else if (mImageType == PRODUCT_GOOD_IMAGE) {
                GlideUtil.loadImageRound(mediaShowBean.getPath(), imageView, "min",2, com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
            } else if (mImageType == SHOP_INTRO_IMAGE) {
                GlideUtil.loadImage(mediaShowBean.getPath(), imageView, "max", com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
            }

        }

    }
}
