/*
 * Binds a list of tag beans to tiles from the home_discover_item_tag layout; each tile shows only
 * the tag's image.
 */
package com.mirero.jade.home.ui.discover.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverHeaderBean;

public class TagListAdapter extends BaseQuickAdapter<DiscoverHeaderBean.TagBean, BaseViewHolder> {
    public TagListAdapter() {
        super(R.layout.home_discover_item_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverHeaderBean.TagBean item) {
        // Loads the tag image into tagIv with corner radius 8, using the 3x4 placeholder drawable.
        GlideUtil.loadImageRound(item.getTagImage(), (ImageView) helper.getView(R.id.tagIv), "min", 8, R.drawable.ui_placeholder_3x4);
    }
}
