/*
 * Draws a master-goods search row for items whose style is 3. It reads prod, sizes the goods image
 * to the two-column width, and shows the master's name, job and header image next to the goods
 * title. Tapping the row opens the goods jump link. Items without prod are left unbound.
 */
package com.mirero.jade.home.ui.search.adapter

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.RatioUtils
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.R
import com.mirero.jade.ui.databinding.UiSearchItemMasterGoodBinding
import com.mirero.jade.ui.search.bean.SearchResultBean

class SearchMasterProvider : BaseItemProvider<SearchResultBean>() {
    /**
     * Same width as in the goods provider, half the screen less 30dp; only the height varies with
     * each product's w and h.
     */
    private val mImageWidth: Int = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / 2
    private val SEARCH_MASTER_GOOD = 3

    override val itemViewType: Int
        get() = SEARCH_MASTER_GOOD

    override val layoutId: Int
        get() = R.layout.ui_search_item_master_good

    override fun convert(helper: BaseViewHolder, data: SearchResultBean) {
        if (data?.prod === null) return
        val good = data.prod
        val binding = UiSearchItemMasterGoodBinding.bind(helper.itemView)
        val height = RatioUtils.calHeight(good.w, good.h, mImageWidth)
        binding.goodImg.layoutParams?.height = height
        binding.masterName.text = good.masterName
        binding.masterDesc.text = good.masterJob
        binding.goodName.text = good.title
        GlideUtil.loadImageRound(
            good.masterHeader,
            binding.masterHead,
            "min",
            2,
            R.drawable.ui_placeholder_3x4
        )
        GlideUtil.loadImage(good.image, binding.goodImg, R.drawable.ui_placeholder_3x4)
        binding.rootView.setOnClickListener { YRouter.getInstance().openUrl(good.jumpUrl) }
    }
}
