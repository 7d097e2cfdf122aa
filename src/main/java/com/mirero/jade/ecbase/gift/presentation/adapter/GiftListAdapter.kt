/*
 * Binds gift list rows, showing name, owner and time as text, a status badge and a cover image
 * with a placeholder. The badge's string, text colour and background all come from resource ids in
 * item.badge. Tapping anywhere on the row calls onGift with that row's giftNo.
 */
package com.mirero.jade.ecbase.gift.presentation.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.gift.presentation.GiftListRow
import com.mirero.jade.ext.click

internal class GiftListAdapter(
    private val onGift: (String) -> Unit,
) : BaseQuickAdapter<GiftListRow, BaseViewHolder>(R.layout.ecbase_gift_item_list) {

    override fun convert(holder: BaseViewHolder, item: GiftListRow) {
        holder.setText(R.id.giftListName, item.name)
        holder.setText(R.id.giftListOwner, item.owner)
        holder.setText(R.id.giftListTime, item.time)
        // badge.text is a string resource id, resolved here against the context.
        holder.setText(R.id.giftListStatus, context.getString(item.badge.text))
        holder.setTextColor(R.id.giftListStatus, ContextCompat.getColor(context, item.badge.color))
        holder.setBackgroundResource(R.id.giftListStatus, item.badge.background)
        // A null image is passed on as an empty string.
        GlideUtil.loadImage(item.image.orEmpty(), holder.getView<ImageView>(R.id.giftListImage), com.mirero.jade.ui.R.drawable.ui_placeholder)
        holder.itemView.click { onGift(item.giftNo) }
    }
}
