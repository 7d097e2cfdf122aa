/*
 * Binds each row of a paged refund-order list, with load-more support from LoadMoreModule. Each
 * bind fills the order number, status text, prices and apply time. It also builds a nested
 * one-product list through OrderGoodAdapter. An action-button strip is rebuilt from the item's
 * btns, and each button's text view is handed to RefundOrderStatusUtils.orderButton together with
 * the order. Holders are recycled, so each bind resets whatever the previous item left in the
 * views.
 */
package com.mirero.jade.seller.refundorder.view

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.seller.R
import com.mirero.jade.seller.order.adapter.OrderGoodAdapter
import com.mirero.jade.seller.refundorder.model.RefundOrderBean

class RefundOrderAdapter : BaseQuickAdapter<RefundOrderBean,BaseViewHolder>(R.layout.seller_item_shop_refund_order),LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: RefundOrderBean) {
        val time = item.applyTime?.let { TimeUtils.millis2String(it,"yyyy.MM.dd HH:mm:ss") }
        val goodRecyclerView = helper.getView<RecyclerView>(R.id.goodRecyclerView)
        // Touches on the nested goods list are passed to the row's own view, so the row still
        // reacts when the product area is touched. Whether the event is consumed is whatever the
        // row's onTouchEvent returns.
        goodRecyclerView.setOnTouchListener { _, event -> helper.itemView.onTouchEvent(event) }
        goodRecyclerView.layoutManager = LinearLayoutManager(context)
        // A new adapter is made on every bind, holding exactly one entry: this order's
        // productInfo.
        val goodAdapter = OrderGoodAdapter(false)
        goodAdapter.setNewData(mutableListOf(item.productInfo))
        goodRecyclerView.adapter = goodAdapter
        helper.setText(R.id.shopOrderNo,"订单编号：${item.orderNo}")
            .setText(R.id.orderStatusTv,RefundOrderStatusUtils.getRefundStatusContent(item.refundStatus))
            .setText(R.id.orderPrice,"¥${item.subTotalPrice}")
            .setText(R.id.refundOrderTime, time)
            .setText(R.id.refundOrderPriceTv,"¥${item.refundAmount}")
        //按钮区域
        val buttonLayout = helper.getView<LinearLayout>(R.id.buttonLayout)
        // An item without a button list, or with an empty one,
        // hides the area.
        if((item.btns?.size ?: 0)>0){
            // Clearing first is needed because a recycled holder still holds the previous item's
            // buttons, which would otherwise pile up.
            buttonLayout.visibility = View.VISIBLE
            //先清空子view
            buttonLayout.removeAllViews()
            // One inflated button per btns entry, in list order; two entries give two buttons left
            // to right.
            for (i in item.btns!!.indices) {
                val childView: View = LayoutInflater.from(context).inflate(R.layout.seller_item_order_button, null)
                val textView = childView.findViewById<TextView>(R.id.buttonTv)
                textView.text = item.btns!![i].btnName
                // Every button entry must carry a btnNo, since the !! throws when it is null.
                val btnNo = item.btns!![i].btnNo!!
                RefundOrderStatusUtils.orderButton(context, btnNo, textView, item)
                buttonLayout.addView(childView)
            }
        }else{
            // GONE rather than INVISIBLE, so the empty strip takes no space in the row.
            buttonLayout.visibility= View.GONE
        }

    }
}
