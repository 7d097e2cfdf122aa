/*
 * Draws a shop search row for items whose style is 2. It reads shopInfo, shows the shop logo, name
 * and location, and opens the shop link on a tap. It also fills a strip of preset child views with
 * the shop's products. Each child is matched to the product at the same index and opens that
 * product's jump link. Items without shopInfo are left unbound.
 */
package com.mirero.jade.home.ui.search.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.OssImageUtils
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.R
import com.mirero.jade.ui.databinding.UiSearchItemShopBinding
import com.mirero.jade.ui.search.bean.SearchResultBean
import com.mirero.jade.ui.utils.BgFactory

class SearchShopProvider : BaseItemProvider<SearchResultBean>() {

    private val SHOP_TYE = 2
    override val itemViewType: Int
        get() = SHOP_TYE
    override val layoutId: Int
        get() = R.layout.ui_search_item_shop

    override fun convert(helper: BaseViewHolder, data: SearchResultBean) {
        if (data?.shopInfo === null) return
        val binding = UiSearchItemShopBinding.bind(helper.itemView)
        val shop = data.shopInfo
        // The logo URL is built from shopLogo with the "min" argument before loading, and the
        // image gets a light grey border.
        GlideUtil.loadImageRoundWithBorder(
            OssImageUtils.jointImageUrl(shop.shopLogo, "min"),
            binding.shopAvatarIv,
            2,
            Color.parseColor("#EEEEEE")
        )
        binding.shopNameTv.text = shop.shopName
        binding.shopLocationTv.text = shop.shopLocation
        binding.shopRootView.setOnClickListener { YRouter.getInstance().openUrl(shop.shopLink) }

        val shopGoodView = binding.shopGoodView

        // A null or empty product list hides the whole strip, so an earlier shop's products never
        // show on a reused row.
        if (shop.productList !== null && shop.productList.size > 0) {

            shopGoodView.visibility = View.VISIBLE

            // The loop runs over the layout's child count, not the list size. With three children
            // and two products, children 0 and 1 are filled and child 2 is made INVISIBLE, keeping
            // its space; products past the last child are not shown.
            for (i in 0 until shopGoodView.childCount) {
                // child slots without a matching product are hidden
                if (shop.productList.size <= i) {
                    shopGoodView.getChildAt(i).visibility = View.INVISIBLE
                    continue
                }
                val shopGood = shop.productList[i]
                val childAt = shopGoodView.getChildAt(i)
                // Set back to VISIBLE because an earlier bind may have hidden this child.
                childAt.visibility = View.VISIBLE
                val imageView = childAt.findViewById<ImageView>(R.id.goodImgIv)
                val goodName = childAt.findViewById<TextView>(R.id.goodNameTv)
                val goodPrice = childAt.findViewById<TextView>(R.id.goodPriceTv)
                val goodDiscounts = childAt.findViewById<TextView>(R.id.goodDiscountsTv)

                GlideUtil.loadImageRound(
                    shopGood.image,
                    imageView,
                    "min",
                    2,
                    R.drawable.ui_placeholder_3x4
                )
                goodName.text = shopGood.title
                if (1 == shopGood.freeShipping) {
                    goodDiscounts.visibility = View.GONE
                    goodDiscounts.text = "包邮"
                    goodDiscounts.background = BgFactory.createSolidCornerDrawable(
                        Color.parseColor("#FEEBEB"), 2
                    )
                } else {
                    goodDiscounts.visibility = View.GONE
                }
                goodPrice.text = "¥${shopGood.price}"
                childAt.setOnClickListener { YRouter.getInstance().openUrl(shopGood.jumpUrl) }
            }
        } else {
            shopGoodView.visibility = View.GONE
        }
    }
}
