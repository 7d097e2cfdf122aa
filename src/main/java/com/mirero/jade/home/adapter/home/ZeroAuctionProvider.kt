/*
 * Binds the home feed's zero-price auction row: a horizontal inner list of products plus a shared
 * countdown. Every provider instance feeds one HomeZeroAdapter, which convert attaches to the
 * holder's RecyclerView the first time and refills with the item's zeroYuanProds. The countdown
 * reads the shared end timestamp sLeftTime, so a payload rebind can refresh the clock without
 * rebuilding the list.
 */
package com.mirero.jade.home.adapter.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.HomeBean

class ZeroAuctionProvider : BaseItemProvider<HomeBean>() {
    /**
     * One adapter per provider, so every holder that binds this row shows the same inner adapter.
     */
    private val adapter = HomeZeroAdapter()

    override val layoutId: Int get() = R.layout.home_item_zero_auction

    override val itemViewType: Int get() = 8


    /**
     * Gives outside code the inner adapter that convert fills.
     */
    val zeroAdapter get()= adapter

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        // The inner list is set up only once, the first time this holder's RecyclerView has no
        // adapter. Every bind then shows this item's product list and refreshes the countdown.
        if (recyclerView.adapter == null) {
            val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
        adapter.setNewData(data.zeroYuanProds.toMutableList())
        updateTime(helper)
    }

    /**
     * Partial rebind with payloads only redraws the countdown and leaves the product list as it
     * is.
     */
    override fun convert(helper: BaseViewHolder, data: HomeBean, payloads: List<Any>) {
        updateTime(helper)
    }

    /**
     * Hides the timer group once the end time has passed; otherwise splits the remaining
     * milliseconds. For example, 3,725,000 ms gives 3725 s, shown as 01:02:05. Hours wrap at 100,
     * so 100 hours shows 00.
     */
    private fun updateTime(helper: BaseViewHolder) {
        val leftTime = sLeftTime - System.currentTimeMillis()
        if (leftTime <= 0) {
            helper.setGone(R.id.timeGroup, true)
        } else {
            helper.setVisible(R.id.timeGroup, true)
            val sec = leftTime / 1000 % 60
            val min = leftTime / 1000 / 60 % 60
            val hour = leftTime / 1000 / 60 / 60 % 100
            helper.setText(R.id.timeHour, String.format("%02d", hour))
            helper.setText(R.id.timeMin, String.format("%02d", min))
            helper.setText(R.id.timeSec, String.format("%02d", sec))
        }
    }

    companion object {
        /**
         * Absolute end time in epoch milliseconds, shared by every instance; with the default 0
         * the timer group stays hidden.
         */
        var sLeftTime: Long = 0
    }
}
