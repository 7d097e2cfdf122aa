/*
 * Binds gift basket rows. Each row is a swipe-to-reveal layout with a delete action and minus/plus
 * quantity buttons, and taps report the row's productSkuId through onQuantity or onRemove. The
 * opened field is shared by every row's swipe listener and by onViewRecycled, and it keeps at most
 * one row swiped open. The editable flag gates swiping and the buttons, but it is read only in
 * convert, so a change shows only on rows bound after it.
 */
package com.mirero.jade.ecbase.gift.presentation.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.gift.model.GiftSku
import com.mirero.jade.ext.click

import java.lang.ref.WeakReference
import java.math.RoundingMode

internal class GiftBasketAdapter(
    private val onQuantity: (Long, Int) -> Unit,
    private val onRemove: (Long) -> Unit,
) : BaseQuickAdapter<GiftSku, BaseViewHolder>(R.layout.ecbase_gift_item_basket) {

    /**
     * 只允许同屏一个展开项：持有当前展开的 SwipeLayout。
     */
    private var opened: WeakReference<SwipeLayout>? = null

    /** 是否编辑中。false（非编辑）时禁用滑动与加减按钮。 */
    var editable: Boolean = true

    override fun convert(holder: BaseViewHolder, item: GiftSku) {
        val swipe = holder.getView<SwipeLayout>(R.id.giftSwipe)
        // 复用前复位，避免滑动位残留
        swipe.close(false)
        // The row was just closed, so a non-editable row can neither stay open nor be swiped open.
        swipe.isSwipeEnabled = editable

        // The tag marks a SwipeLayout that already carries the listener. A reused view is bound
        // many times but registers the listener once.
        if (swipe.getTag(R.id.giftSwipe) == null) {
            swipe.setTag(R.id.giftSwipe, true)
            swipe.addSwipeListener(object : SimpleSwipeListener() {
                override fun onStartOpen(layout: SwipeLayout) {
                    // 关闭其他已展开项，保证单开
                    opened?.get()?.takeIf { it !== layout }?.close()
                    // A weak reference, so tracking the open row does not keep its view alive on
                    // its own.
                    opened = WeakReference(layout)
                }
            })
        }

        holder.getView<View>(R.id.giftDelete).apply {
            isEnabled = editable
            // Reports the productSkuId of the item bound in this call.
            click { onRemove(item.productSkuId) }
        }

        holder.setText(R.id.giftItemText, item.productName)
        holder.setText(R.id.giftItemSku, item.skuName)
        // Price is rounded half-up to two places, so 12.345 shows as 12.35 and 5 shows as 5.00.
        holder.setText(
            R.id.giftItemPrice,
            context.getString(R.string.ecbase_gift_checkout_price, item.price.setScale(2, RoundingMode.HALF_UP).toPlainString()),
        )
        holder.setText(R.id.giftItemQuantity, item.quantity.toString())
        GlideUtil.loadImage(item.cover, holder.getView<ImageView>(R.id.giftItemImage), com.mirero.jade.ui.R.drawable.ui_placeholder)

        holder.getView<View>(R.id.giftMinus).apply {
            isEnabled = editable
            // Disabled buttons are dimmed to 40% opacity.
            alpha = if (isEnabled) 1f else 0.4f
            // Each tap sends a delta of -1 or +1, not a new quantity.
            click { onQuantity(item.productSkuId, -1) }
        }
        holder.getView<View>(R.id.giftPlus).apply {
            isEnabled = editable
            alpha = if (isEnabled) 1f else 0.4f
            click { onQuantity(item.productSkuId, +1) }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        val swipe = holder.getView<SwipeLayout>(R.id.giftSwipe)
        swipe.close(false)
        // Forget the recycled row if it is the tracked open one, so the single-open tracking never
        // points at a view being reused.
        if (opened?.get() === swipe) opened = null
        super.onViewRecycled(holder)
    }
}
