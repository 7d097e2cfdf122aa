/*
 * Binds each picture url into a seller_item_image cell through GlideUtil, with rounding argument 2
 * and a placeholder drawable. toMutableList copies the caller's list, so later changes to that
 * list do not reach the adapter.
 */
package com.mirero.jade.seller.refundorder.view

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.seller.R

/**
 * Grid of the pictures the buyer attached to a refund request.
 */
class RefundPicAdapter(data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.seller_item_image, data?.toMutableList()) {
    override fun convert(helper: BaseViewHolder, item: String) {
        GlideUtil.loadImageRound(item, helper.getView<ImageView>(R.id.imageView), 2, R.drawable.ui_placeholder_3x4)
    }
}
