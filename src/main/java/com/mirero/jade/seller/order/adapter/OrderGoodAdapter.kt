/*
 * Binds one product row of an order: image, name, price and quantity, plus a type badge and, when
 * showSupply is set, SKU and supplier lines. The badge depends on mOrderType, which the owning
 * list sets through setOrderType before handing over data. Order type 4 always shows the 众筹 badge
 * whatever the product is; otherwise only productType 1 gets the 一口价 badge.
 */
package com.mirero.jade.seller.order.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.seller.R
import com.mirero.jade.seller.order.bean.ProductBean

class OrderGoodAdapter(var showSupply: Boolean) : BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.seller_item_order_good) {

    /**
     * Read on every bind, so a change affects only rows bound after it.
     */
    var mOrderType = 0

    fun setOrderType(orderType: Int) {
        this.mOrderType = orderType
    }

    override fun convert(helper: BaseViewHolder, item: ProductBean) {
        val image = helper.getView<ImageView>(R.id.goodPicIv)
        val goodType = helper.getView<TextView>(R.id.goodTypeTv)
        val tvName = helper.getView<TextView>(R.id.goodNameTv)
        GlideUtil.loadImage(item.productPic, image)

        // Every branch sets the badge's visibility, so a recycled row never keeps a badge from an
        // earlier item.
        if (mOrderType == 4) {
            goodType.visibility = View.VISIBLE
            goodType.text = "众筹"
            goodType.setTextColor(Color.parseColor("#DA9000"))
            goodType.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_da9000_corner_2)
        } else {
            //一口价
            if (item.productType == 1) {
                goodType.visibility = View.VISIBLE
                goodType.text = "一口价"
                goodType.setTextColor(Color.parseColor("#c82630"))
                goodType.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_10_c82630_corner_2)
            } else {
                goodType.visibility = View.GONE
            }
        }
        // With showSupply on, the name is cut to one line to leave room for the SKU and supplier
        // lines. skuNameTv is set only in this branch.
        if (showSupply) {
            tvName.maxLines = 1
            helper.setText(R.id.skuNameTv, "规格：" + item.productSkuName)
            // The group is shown when supplierName is present and hidden otherwise, so a recycled
            // row with an empty supplierName does not keep an earlier row's supplier view.
            if (!StringUtils.isEmpty(item.supplierName)) {
                helper.setText(R.id.supplyNameTv, "供货商：" + item.supplierName)
                        .setText(R.id.supplyPriceTv, "供货价：¥" + item.channelPrice)
                helper.getView<View>(R.id.groupView).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.groupView).visibility = View.GONE
            }
        } else {
            // With supply details off, the name gets two lines and the supplier group stays
            // hidden.
            tvName.maxLines = 2
            helper.getView<View>(R.id.groupView).visibility = View.GONE
        }
        tvName.text = item.productName
        helper.setText(R.id.goodPriceTv, "¥" + item.skuPrice)
                .setText(R.id.goodQuantityTv, "x " + item.quantity)
    }
}
