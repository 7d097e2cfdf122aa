/*
 * Binds gift products and picks one of two row layouts at construction from receive. Both layouts
 * show name, quantity and cover. Only when receive is false does convert also fill the SKU name
 * and price views.
 */
package com.mirero.jade.ecbase.gift.presentation.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.gift.model.GiftProduct

import java.math.RoundingMode

internal class GiftProductAdapter(
    private val receive: Boolean = false,
) : BaseQuickAdapter<GiftProduct, BaseViewHolder>(
    if (receive) R.layout.ecbase_gift_item_receive_product else R.layout.ecbase_gift_item_product,
) {

    override fun convert(holder: BaseViewHolder, item: GiftProduct) {
        holder.setText(R.id.giftProductName, item.productName.orEmpty())
        // A null quantity is shown as 0.
        holder.setText(R.id.giftProductQuantity, context.getString(R.string.ecbase_gift_quantity_only, item.quantity ?: 0))
        GlideUtil.loadImage(item.cover.orEmpty(), holder.getView<ImageView>(R.id.giftProductImage), com.mirero.jade.ui.R.drawable.ui_placeholder)
        if (!receive) {
            holder.setText(R.id.giftProductSku, item.skuName.orEmpty())
            // A null price becomes empty text inside the formatted string. Otherwise the price is
            // rounded half-up to two places, so 9.995 shows as 10.00.
            holder.setText(R.id.giftProductPrice, context.getString(R.string.ecbase_gift_checkout_price, item.price?.setScale(2, RoundingMode.HALF_UP)?.toPlainString().orEmpty()))
        }
    }
}
