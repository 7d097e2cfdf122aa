/*
 * Draws one goods row of the search results, used when an item's style is 1. It reads the item's
 * prod entry, sizes the image to a two-column width and loads it with rounded top corners. It then
 * fills the title, price, shop name, location and tags, and opens the goods link on a tap. Items
 * without prod are left unbound.
 */
package com.mirero.jade.home.ui.search.adapter

import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.RatioUtils
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.R
import com.mirero.jade.ui.databinding.UiSearchItemGoodBinding
import com.mirero.jade.ui.search.bean.SearchResultBean
import com.mirero.jade.ui.utils.TagUtils

class SearchGoodProvider : BaseItemProvider<SearchResultBean>() {
    /**
     * Half the screen width less 30dp, computed once per provider; at a 1080px width and density 3
     * this is (1080 - 90) / 2 = 495px.
     */
    private val mImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / 2
    private val GOOD_TYPE = 1
    override val itemViewType: Int
        get() = GOOD_TYPE

    override val layoutId: Int
        get() = R.layout.ui_search_item_good

    override fun convert(helper: BaseViewHolder, data: SearchResultBean) {
        if (data?.prod === null) return
        val goodData = data.prod
        val binding = UiSearchItemGoodBinding.bind(helper.itemView)
        // The image height is derived from the product's w and h against mImageWidth, so each card
        // keeps its own proportions within the column.
        val height = RatioUtils.calHeight(goodData.w, goodData.h, mImageWidth)
        binding.goodImg.layoutParams?.height = height
        GlideUtil.loadImageTopRound(
            goodData.image,
            binding.goodImg,
            2,
            R.drawable.ui_placeholder
        )
        binding.goodName.text = goodData.title
        // sales type 3: price on inquiry
        if (3 == goodData.salesType) {
            binding.goodPrice.text = "可询价"
        } else {
            binding.goodPrice.text = "¥${goodData.price}"
        }
        binding.shopName.text = goodData.shopName
        binding.city.text = goodData.shopLocation
        // The bottom line is hidden only when both shop name and location are empty; both branches
        // set visibility so that rows reused from an earlier item are reset.
        if (StringUtils.isEmpty(goodData.shopName) && StringUtils.isEmpty(goodData.shopLocation)) {
            binding.bottomSpecView.visibility = View.GONE
            binding.bottomView.visibility = View.GONE
        } else {
            binding.bottomSpecView.visibility = View.VISIBLE
            binding.bottomView.visibility = View.VISIBLE
        }
        TagUtils.setTags(binding.tagRecycler, goodData.tagNames)
        binding.root.setOnClickListener {
            YRouter.getInstance().openUrl(goodData.jumpUrl)
        }
    }


}
