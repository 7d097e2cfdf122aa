/*
 * Binds delivery tracking steps, each showing a status and a time, with null values shown as empty
 * text. The row at adapter position 0 gets the highlight colour and every other row gets the
 * heading colour.
 */
package com.mirero.jade.ecbase.gift.presentation.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.gift.model.GiftDeliveryStep

internal class GiftDeliveryAdapter : BaseQuickAdapter<GiftDeliveryStep, BaseViewHolder>(R.layout.ecbase_gift_item_delivery) {

    override fun convert(holder: BaseViewHolder, item: GiftDeliveryStep) {
        holder.setText(R.id.giftDeliveryStep, item.status.orEmpty())
        holder.setText(R.id.giftDeliveryTime, item.time.orEmpty())
        // The colour is chosen from the position at bind time, so a row keeps its colour until it
        // is rebound.
        holder.setTextColor(
            R.id.giftDeliveryStep,
            ContextCompat.getColor(
                context,
                if (holder.adapterPosition == 0) com.mirero.jade.ui.R.color.color_c82630 else R.color.ecbase_gift_heading,
            ),
        )
    }
}
