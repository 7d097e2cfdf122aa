/*
 * Binds the home feed's article card: it sets the title and description, shows the first picture
 * as a round bordered image (or clears it) and opens the content's redirect link on tap. Items
 * without content are not bound.
 */
package com.mirero.jade.home.adapter.homev4

import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.databinding.HomeItemListContentArtBinding
import com.mirero.jade.service.yrouter.YRouter

class ListContentArtProvider : BaseItemProvider<HomeBean>() {
    /**
     * Column width, half of the screen width after 30dp.
     */
    private val imageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / 2
    override val layoutId: Int get() = R.layout.home_item_list_content_art

    /**
     * View type 10 routes feed items to this provider.
     */
    override val itemViewType: Int get() = 10

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        // With null content, return before binding, so the recycled views keep their previous text
        // and listener.
        val contentBean = data.content ?: return
        val binding = HomeItemListContentArtBinding.bind(helper.itemView)
        binding.artTitle.text=contentBean.title
        binding.artDesc.text = contentBean.description
        // The first picture is drawn as a bordered round image. With no
        // pictures the load is skipped and the image is cleared.
        val userAvatarUrl = if (CollectionUtils.size(contentBean.pictureList) > 0) {
            contentBean.pictureList[0].url
        }else{
            ""
        }
        if (!TextUtils.isEmpty(userAvatarUrl)) {
            GlideUtil.loadUserHeadWithBorder(userAvatarUrl, binding.image, 4, Color.parseColor("#D8BF8F"))
        } else {
            binding.image.setImageDrawable(null)
        }
        binding.root.setOnClickListener {
            // The redirect URL is passed to YRouter as given, with no check here.
            YRouter.getInstance().openUrl(contentBean.redirectUrl)
        }
    }


}
