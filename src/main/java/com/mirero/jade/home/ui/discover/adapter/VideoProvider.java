/*
 * Renders discover items of the video view type: an optional author header, the title and the
 * first media entry's cover as a rounded still. No playback happens here.
 */
package com.mirero.jade.home.ui.discover.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.view.DiscoverHeadView;

public class VideoProvider extends BaseItemProvider<DiscoverBean> {

    /**
     * When false, the author header stays hidden for every item.
     */
    private boolean mHead;

    public VideoProvider(boolean head) {
        mHead = head;
    }

    @Override
    public int getItemViewType() {
        return DiscoverBean.Companion.getVIDEO_DISCOVER();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_discover_itme_video_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoverBean data) {

        DiscoverHeadView discoverHeadView = helper.findView(R.id.discoverTitleView);
        // The header shows only when enabled and the nickname is non-empty.
        if (mHead && !StringUtils.isEmpty(data.getNickName())) {
            discoverHeadView.setVisibility(View.VISIBLE);
        } else {
            discoverHeadView.setVisibility(View.GONE);
        }
        discoverHeadView.setData(data);
        helper.setText(R.id.discoverTitleTv, data.getTitle());
        ImageView imageView = helper.findView(R.id.discoverVideoIv);
        // Only the first media entry's cover is used; a null or empty list issues no load for this
        // item.
        if (data.getMediaList() != null && data.getMediaList().size() > 0) {
            GlideUtil.loadImageRound(data.getMediaList().get(0).getCover(),imageView, 6, R.drawable.ui_placeholder);
        }
    }
}
