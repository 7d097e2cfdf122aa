/*
 * Binds media beans into a grid using four layouts: picture, video, add-picture and add-video.
 * Picture rows load an OSS-joined image URL and show a running number. Video rows load a
 * first-frame snapshot as their cover.
 */
package com.mirero.jade.seller.publish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideApp;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.OssImageUtils;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.publish.bean.GoodMediaBean;

public class GoodMediaAdapter extends BaseMultiItemQuickAdapter<GoodMediaBean, BaseViewHolder> {

    public GoodMediaAdapter() {
        // Each item type id selects one of these layouts, so a bean's item type decides which
        // layout its row inflates.
        addItemType(3, R.layout.seller_item_media_picture);
        addItemType(4, R.layout.seller_item_media_video);
        addItemType(1, R.layout.seller_item_add_picture);
        addItemType(2, R.layout.seller_item_add_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodMediaBean item) {
        if (3 == item.getTypeClass()) {
            GlideUtil.loadImage(OssImageUtils.jointImageUrl(item.getUrl()), (ImageView) helper.getView(R.id.goodPicIv), R.drawable.seller_shop);
            TextView numberPicTv = (TextView) helper.getView(R.id.numberPicTv);
            TextView firstPicTv = (TextView) helper.getView(R.id.firstPicTv);
            // The number is the layout position minus one, so position 2 shows 1 and position 3
            // shows 2. Only position 2 shows the first-picture label, and the else branch hides it
            // again on recycled holders.
            numberPicTv.setText(String.valueOf(helper.getLayoutPosition() - 1));
            if (helper.getLayoutPosition() == 2) {
                firstPicTv.setVisibility(View.VISIBLE);
            } else {
                firstPicTv.setVisibility(View.GONE);
            }
        } else if (4 == item.getItemType()) {
            // Cover image taken from the first frame of the OSS video
            GlideApp.with(getContext())
                    .load(item.getUrl() + "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast")
                    .placeholder(R.drawable.seller_shop)
                    .error(R.drawable.seller_shop)
                    .into((ImageView) helper.getView(R.id.goodPicIv));
        }
    }
}
