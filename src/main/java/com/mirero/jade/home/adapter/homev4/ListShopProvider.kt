/*
 * Binds a shop card row, view type 2, from the shop info in a HomeBean. The shop avatar is loaded
 * twice, once as a rounded background and once as a small rounded portrait. The card also shows
 * the name and city, and a tap opens the shop's jumpUrl through YRouter.
 */
package com.mirero.jade.home.adapter.homev4

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.databinding.HomeItemListShopBinding
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.search.bean.ShopInfo

class ListShopProvider : BaseItemProvider<HomeBean>() {
    override val layoutId: Int
        get() = R.layout.home_item_list_shop

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        val binding = HomeItemListShopBinding.bind(helper.itemView)

        val shopInfo: ShopInfo? = data.shopGoods?.shopInfo
        // When the shop info is null, no view is set and no click listener is attached.
        if (shopInfo != null) {
            GlideUtil.loadImageRound(shopInfo.shopAvatar, binding.shopBg, 8)
            GlideUtil.loadImageRound(shopInfo.shopAvatar, binding.shopAvatar, 2)
            binding.shopName.text = shopInfo.shopName
            binding.city.text = shopInfo.city
            binding.root.setOnClickListener { v ->
                YRouter.getInstance().openUrl(shopInfo.jumpUrl)
            }
        }
    }

    override val itemViewType: Int
        get() = 2
}
