/*
 * Binds a home-feed row that shows only the first product of a shop's goods: a product image sized
 * to a fixed column width, the master's name, job and portrait, the product title, and a tap that
 * opens a product preview. The column width is computed once in the init block when the provider
 * is created, and each convert call reuses it.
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
import com.mirero.jade.ui.databinding.UiSearchItemMasterGoodBinding

class ListMasterGoodProvider : BaseItemProvider<HomeBean>() {
    /**
     * Image width in pixels, half of the screen width after 30dp is taken off. For example, a
     * 1080px screen at density 3 gives (1080 − 90) / 2 = 495.
     */
    val mImageWidth: Int

    override val layoutId: Int
        get() = R.layout.ui_search_item_master_good

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        // Only the first product is shown. When the product list is null or empty, no view is set.
        if (CollectionUtils.size(data.shopGoods?.prods) > 0) {

            var info = data.shopGoods?.prods?.get(0) ?: return
            val binding = UiSearchItemMasterGoodBinding.bind(helper.itemView)

            // scale the image height to the column width, keeping the aspect ratio
            val height = RatioUtils.calHeight(info.w, info.h, mImageWidth)
            val layoutParams = binding.goodImg.layoutParams
            layoutParams?.height = height
            binding.masterName.text = info.masterName
            binding.masterDesc.text = info.masterJob
            binding.goodName.text = info.title
            GlideUtil.loadImage(info.image, binding.goodImg, R.drawable.ui_placeholder_3x4)
            GlideUtil.loadImageRound(info.masterHeader, binding.masterHead, 2)
            // The listener captures this bind's product. It passes the adapter's whole data list,
            // or an empty list when no adapter is attached, plus this product's number, or "" when
            // the number is null.
            binding.root.setOnClickListener {
                ProductPreviewLauncher.launch(it.context, getAdapter()?.data ?: emptyList(), info.productNo ?: "")
            }
        }
    }

    /**
     * Type 3 ties this provider to its rows in the multi-type adapter, so it must stay distinct
     * from the other providers' types.
     */
    override val itemViewType: Int
        get() = 3

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        mImageWidth = (screenWidth - SizeUtils.dp2px(30f)) / 2
    }
}
