/*
 * Binds the home feed's content card in one of three forms, chosen by the content's style. Style 5
 * is a video, which opens the video player. Style 6 hides the title/type group, loads no image and
 * opens the redirect link. Any other style is an article that uses its first picture. Each branch
 * sets the size and image url, and the shared tail loads the url into the image view with 8-unit
 * round corners.
 */
package com.mirero.jade.home.adapter.homev4

import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.RatioUtils
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.databinding.HomeItemListContentBinding
import com.mirero.jade.service.router.RouterUtil
import com.mirero.jade.service.yrouter.YRouter

class ListContentProvider : BaseItemProvider<HomeBean>() {
    private val imageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / 2
    override val layoutId: Int get() = R.layout.home_item_list_content

    /**
     * View type 4 routes feed items to this provider.
     */
    override val itemViewType: Int get() = 4

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        val contentBean = data.content ?: return
        val binding = HomeItemListContentBinding.bind(helper.itemView)
        // These are assigned exactly once in every branch of the when, so each path must set all
        // three.
        val w: Int
        val h: Int
        val url: String
        // Style 5 gives a video card, style 6 gives a bare link card, and any other value gives an
        // article card.
        when (contentBean.style) {
            5 -> {
                binding.group.visibility = View.VISIBLE
                binding.desc.text = contentBean.title
                binding.typeText.text = "视频"
                binding.typeText.setCompoundDrawablesWithIntrinsicBounds(com.mirero.jade.ui.R.drawable.ui_icon_content_video, 0, 0, 0)

                val video = contentBean.video
                w = video.w
                h = video.h
                url = video.cover
                binding.root.setOnClickListener {
                    // Opens the player with the video's url, cover and size, the flag true, and
                    // the content id as a string.
                    RouterUtil.navigateVideoPlayer(video.url, video.cover, video.w, video.h,
                    true,contentBean.id.toString())
                }
            }
            6 -> {
                binding.group.visibility = View.GONE
                binding.root.setOnClickListener {
                    YRouter.getInstance().openUrl(contentBean.redirectUrl)
                }
                // With no picture, the size is 1×1 and the url is empty.
                w = 1
                h = 1
                url = ""
            }
            else -> {
                binding.group.visibility = View.VISIBLE
                binding.desc.text = contentBean.title
                binding.typeText.text = "文章"
                binding.typeText.setCompoundDrawablesWithIntrinsicBounds(com.mirero.jade.ui.R.drawable.ui_icon_content_art, 0, 0, 0)

                // With no picture in the list, the article card falls back to 1×1 and an empty
                // url.
                if (CollectionUtils.size(contentBean.pictureList) > 0) {
                    val pic = contentBean.pictureList[0]
                    w = pic.w
                    h = pic.h
                    url = pic.url
                } else {
                    w = 1
                    h = 1
                    url = ""
                }
                binding.root.setOnClickListener {
                    YRouter.getInstance().openUrl(contentBean.redirectUrl)
                }
            }
        }
        val calHeight = RatioUtils.calHeight(w, h, imageWidth)
        val layoutParams = binding.image.layoutParams
        // For style 6, and for articles without pictures, an empty url is loaded.
        GlideUtil.loadImageRound(url, binding.image, 8)
    }

}
