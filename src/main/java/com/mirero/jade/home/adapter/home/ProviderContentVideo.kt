/*
 * Binds a video content row. It sets the title, sizes the video view to a width 48dp narrower than
 * the screen at the video's own aspect ratio, passes the cover and URL to the video view, and
 * makes the row open the content's redirect URL.
 */
package com.mirero.jade.home.adapter.home

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.RatioUtils
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.databinding.HomeItemContentVideoBinding
import com.mirero.jade.service.yrouter.YRouter

class ProviderContentVideo : BaseItemProvider<HomeBean>() {
    override val layoutId: Int get() {
        return R.layout.home_item_content_video
    }

    override val itemViewType: Int get() {
        // Item type 101 routes HomeBean entries of that type to this provider.
        return 101
    }

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        val binding = HomeItemContentVideoBinding.bind(helper.itemView)
        val content = data.content
        binding.contentText.text = content.title
        val video = content.video
        // When there is no video, the height and data are not set, so a recycled view keeps the
        // values from its last bind.
        if (video != null) {
            val imgWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)
            // The height comes from RatioUtils.calHeight using the video's w and h and the
            // computed width.
            val calHeight = RatioUtils.calHeight(video.w, video.h, imgWidth)
            binding.homeVideoView.layoutParams.height = calHeight
            binding.homeVideoView.setData(video.cover, video.url)
        }
        binding.root.setOnClickListener {
            YRouter.getInstance().openUrl(content.redirectUrl)
        }
    }
}
