/*
 * Binds one order card in a load-more list: order number, total, buy time, status text, a nested
 * product list and a row of action buttons. Products go to a new OrderGoodAdapter on each bind,
 * carrying the order's orderType. The button row is rebuilt from btns each time, and click
 * handling is passed to ShopOrderStatusUtils.orderButton.
 */
package com.mirero.jade.seller.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.seller.R
import com.mirero.jade.seller.order.bean.ShopOrderBean
import com.mirero.jade.seller.utils.ShopOrderStatusUtils

/**
 * 我的订单adapter
 */
class ShopOrderAdapter : BaseQuickAdapter<ShopOrderBean, BaseViewHolder>(R.layout.seller_item_shop_order), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ShopOrderBean) {
        val goodRecyclerView = helper.getView<RecyclerView>(R.id.goodRecyclerView)
        // A null buyTime gives null text instead of a formatted date.
        val text = item.buyTime?.let { TimeUtils.millis2String(it, "yyyy.MM.dd HH:mm:ss") }
        helper.setText(R.id.shopOrderNo, "订单编号：" + item.orderNo)
                .setText(R.id.orderPriceTv, "¥" + item.subTotalPrice)
                .setText(R.id.shopOrderTimeTv, text)
        val tvStatus = helper.getView<TextView>(R.id.orderStatusTv)
        // For example, name A with desc B shows "A(B)"; an empty desc shows the name alone.
        tvStatus.text =
                if (!StringUtils.isEmpty(item.statusDesc))
                    item.statusName + "(" + item.statusDesc + ")"
                else
                    item.statusName

        goodRecyclerView.layoutManager = LinearLayoutManager(context)

        item.productInfos?.let {
            val goodAdapter = OrderGoodAdapter(false)
            goodAdapter.setOrderType(item.orderType)
            goodRecyclerView.adapter = goodAdapter
            goodAdapter.setNewData(item.productInfos?.toMutableList())
            // Touches on the product list are forwarded to the card's item view so the card still
            // reacts to them.
            goodRecyclerView.setOnTouchListener { _, event ->
                helper.itemView.onTouchEvent(event)
            }
        }
        val layout = helper.getView<LinearLayout>(R.id.buttonLayout)
        // With no buttons, the row is hidden and bind returns early. Views from an earlier binding
        // are left in place but hidden.
        if (item.btns == null || (item.btns?.size
                        ?: 0) <= 0
        ) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        // Clears views from a previous binding of this recycled row before new ones are added.
        layout.removeAllViews()
        // buttons are shown in reverse order
        item.btns?.reversed()?.let { btns ->
            btns.forEachIndexed { index, _ ->
                val itemView = LayoutInflater.from(context).inflate(R.layout.seller_item_order_button, null)
                val tvButton = itemView.findViewById<TextView>(R.id.buttonTv)
                tvButton.text = btns[index].btnName
                // A button without btnNo, or an order without orderNo, gets its label but is never
                // passed to orderButton.
                btns[index].btnNo?.let { no ->

                    item.orderNo?.apply {
                        ShopOrderStatusUtils.orderButton(context, no, tvButton, this,
                                "", GsonUtils.toJson(item.orderLogistics), btns[index].btnUrl)
                    }
                }

                layout.addView(itemView)

            }
        }
    }
}
