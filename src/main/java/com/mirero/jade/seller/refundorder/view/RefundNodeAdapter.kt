/*
 * Binds one refund-progress step per row: the step name, and its time formatted as "yyyy.MM.dd
 * HH:mm:ss". The view line1 is hidden on the first row.
 */
package com.mirero.jade.seller.refundorder.view

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.seller.R
import com.mirero.jade.seller.refundorder.model.RefundNodeItem

class RefundNodeAdapter(data: MutableList<RefundNodeItem>?) :
    BaseQuickAdapter<RefundNodeItem, BaseViewHolder>(R.layout.seller_refund_node, data){
    override fun convert(helper: BaseViewHolder, item: RefundNodeItem) {
        // The row index is looked up from the item itself, so only position 0 hides line1.
        val i = getItemPosition(item)
        helper.setVisible(R.id.line1, i != 0)
        val nodeTimeStr =
            item.nodeTime?.let { TimeUtils.millis2String(it, "yyyy.MM.dd HH:mm:ss") }
        helper
            .setText(R.id.refundNodeTitle, item.nodeName)
            .setText(R.id.refundNodeTime, nodeTimeStr)
    }
}
