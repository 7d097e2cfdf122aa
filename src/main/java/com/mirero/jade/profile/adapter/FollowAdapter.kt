/*
 * Binds each followed-shop row: it loads the shop image into a rounded avatar, shows the shop
 * name, and opens the shop's URL through YRouter when the row is tapped.
 */
package com.mirero.jade.profile.adapter

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.profile.R
import com.mirero.jade.profile.user.bean.FollowShopBean
import com.mirero.jade.profile.databinding.ProfileItemFollowBinding
import com.mirero.jade.service.yrouter.YRouter

class FollowAdapter :
    BaseQuickAdapter<FollowShopBean, BaseViewHolder>(R.layout.profile_item_follow), LoadMoreModule {

    private val mBorderColor = Utils.getApp().resources.getColor(com.mirero.jade.ui.R.color.color_5_white)

    override fun convert(helper: BaseViewHolder, item: FollowShopBean) {
        // Binding is rebuilt from the recycled item view on every bind, so no binding object is
        // kept with the holder.
        val binding = ProfileItemFollowBinding.bind(helper.itemView)
        GlideUtil.loadImageRound(item.shopImage, binding.shopAvatar, 2)
        binding.shopName.text = item.shopName
        // The listener is set again on each bind, so a recycled row always opens the URL of its
        // current item.
        binding.root.setOnClickListener {
            YRouter.getInstance().openUrl(item.shopUrl)
        }
    }
}
