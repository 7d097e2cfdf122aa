/*
 * Adapter for the zero-price auction list. Each row gets a rounded cover, a name, a highlighted
 * want count, a price with a resized currency prefix, and a click that opens the item URL.
 */
package com.mirero.jade.home.adapter.home

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.SpanText
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.ZeroProd
import com.mirero.jade.home.databinding.HomeItemZeroAuctionItemBinding
import com.mirero.jade.service.yrouter.YRouter

class HomeZeroAdapter : BaseQuickAdapter<ZeroProd, BaseViewHolder>(
    R.layout.home_item_zero_auction_item, null) {
    override fun convert(helper: BaseViewHolder, item: ZeroProd) {
        // A new binding is made from the recycled item view on every bind, so the adapter keeps no
        // per-row state.
        val binding = HomeItemZeroAuctionItemBinding.bind(helper.itemView)
        handleItem(binding, item)
    }

    private fun handleItem(binding: HomeItemZeroAuctionItemBinding, bean: ZeroProd) {
        // The root is set visible on every bind, so a row hidden earlier cannot stay hidden.
        binding.root.visibility = View.VISIBLE
        GlideUtil.loadImageRound(bean.productPic, binding.goodCover, 8, R.drawable.ui_placeholder)
        binding.goodName.text = bean.productName
        // The full text and the part to style are passed separately. A bidCount of 12 gives
        // "12人想要", with "12" as the part given the colour.
        SpanText.setTextColor(binding.wantCount,
            bean.bidCount.toString() + "人想要",
            bean.bidCount.toString(),
            Color.parseColor("#FFC671"))
        // With price 99 the text is "¥ 99", and only the "¥ " prefix gets size 12.
        SpanText.setTextSize(binding.goodPrice, "¥ " + bean.price, "¥ ", 12)
        binding.root.setOnClickListener { YRouter.getInstance().openUrl(bean.url) }
    }
}
