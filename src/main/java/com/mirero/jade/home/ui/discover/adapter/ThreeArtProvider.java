/*
 * Renders discover items of the three-art view type: an optional author header, a title and a row
 * of rounded thumbnails filled from the item's media list. The adapter picks this provider by
 * matching getItemViewType to the item's type and then calls convert for each bound holder.
 * Holders are reused across items, so every view touched here has to be set again for each item.
 */
package com.mirero.jade.home.ui.discover.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.bean.Media;
import com.mirero.jade.home.view.DiscoverHeadView;

import java.util.List;

public class ThreeArtProvider extends BaseItemProvider<DiscoverBean> {

    /**
     * When false, the author header stays hidden whatever the item holds.
     */
    private boolean mHead;

    public ThreeArtProvider(boolean head) {
        mHead = head;
    }

    @Override
    public int getItemViewType() {
        return DiscoverBean.Companion.getTHREE_ART();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_discover_item_three_art;
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoverBean data) {

        DiscoverHeadView discoverHeadView = helper.findView(R.id.discoverTitleView);

        // The header shows only when mHead is set and the nickname is non-empty; setData below
        // runs either way.
        if (mHead && !StringUtils.isEmpty(data.getNickName())) {
            discoverHeadView.setVisibility(View.VISIBLE);
        } else {
            discoverHeadView.setVisibility(View.GONE);
        }

        discoverHeadView.setData(data);

        helper.setText(R.id.discoverTitleTv, data.getTitle());

        LinearLayout linearLayout = helper.findView(R.id.imageViewLl);
        if (data.getMediaList() != null && data.getMediaList().size() > 0) {
            // Child slot i takes media i, and slots past the list end go INVISIBLE so the row
            // keeps its spacing. For example, four slots and two media leave slots 2 and 3 blank.
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                List<Media> mediaList = data.getMediaList();
                if (mediaList.size() <= i) {
                    linearLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                } else {
                    // Visibility is reset here, so a slot hidden earlier by a recycled holder
                    // shows again.
                    ImageView imageView = (ImageView) linearLayout.getChildAt(i);
                    imageView.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageRound(mediaList.get(i).getUrl(), imageView, "min", 6, R.drawable.ui_placeholder);
                }
            }
        }
    }
}
