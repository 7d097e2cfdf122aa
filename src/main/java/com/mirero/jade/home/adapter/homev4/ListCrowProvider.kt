/*
 * Binds a two-column feed card for a crowdfunding product from the first entry of the item's
 * shopGoods list. It sizes and loads the image by the product's ratio, sets the title, sizes and
 * fills a progress bar, shows the target as an amount or an order count, fills the tag list and
 * opens the product preview on tap with the adapter's whole data list.
 */
package com.mirero.jade.home.adapter.homev4

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.RatioUtils
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.productpreview.ProductPreviewLauncher
import com.mirero.jade.ui.databinding.UiHomeItemCrowBinding
import com.mirero.jade.ui.utils.TagUtils

class ListCrowProvider : BaseItemProvider<HomeBean>() {
    /**
     * Column width: screen width less 36dp, halved, the same as the auction card.
     */
    val mImageWidth =  (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f))/2

    override val layoutId: Int get() = R.layout.ui_home_item_crow

    override val itemViewType: Int get() = 6

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        val binding = UiHomeItemCrowBinding.bind(helper.itemView)

        val prods = data.shopGoods?.prods
        // Only the first product is shown; an empty or null list leaves the card unbound.
        if (CollectionUtils.size(prods) >= 1) {
            val info = data.shopGoods?.prods?.get(0) ?: return
            val calHeight = RatioUtils.calHeight(info.w, info.h, mImageWidth)
            val layoutParams = binding.goodImg.layoutParams
            layoutParams?.height = calHeight
            GlideUtil.loadImageTopRound(info.image, binding.goodImg, 8, R.drawable.ui_placeholder)

            binding.goodName.text = info.title

            // The bar is 29dp narrower than the column, so at 3x density with a 486 px column it
            // is 486 − 87 = 399 px.
            binding.crowProgress.setViewWidth(mImageWidth - SizeUtils.dp2px(29f))
            binding.crowProgress.setProgress(info.crowdfundProcess)

            if (info.targetType == 0) {
                //金额
                binding.crowText.text = "众筹目标金额"
                // targetValue is divided by 100 before display, so 150000 shows as ¥1500.
                val num = info.targetValue / 100
                binding.crowNum.text = "¥$num"
            } else {
                //单数
                binding.crowText.text = "众筹目标单数"
                // Any targetType other than 0 is shown as a count with the 单 suffix.
                binding.crowNum.text = info.targetValue.toString() + "单"
            }

            TagUtils.setTags(binding.tagRecycler,info.tagNames)

            binding.root.setOnClickListener {
                // The click passes the full adapter list and the product number, or an empty
                // string when the number is null.
                ProductPreviewLauncher.launch(it.context, getAdapter()?.data ?: emptyList(), info.productNo ?: "")
            }
        }
    }


}
