/*
 * Shows auction duration choices as single-select time labels and reports the chosen duration.
 * selectPos starts at -1, which means nothing is chosen. A click stores the item's position and
 * rebinds every item so only that one is highlighted, and getAuctionDuration reads the duration at
 * selectPos.
 */
package com.mirero.jade.live.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.live.R
import com.mirero.jade.live.bean.AuctionTimeBean

class TimeAdapter:BaseQuickAdapter<AuctionTimeBean,BaseViewHolder>(R.layout.live_item_auction_time) {

    private var selectPos = -1

    override fun convert(holder: BaseViewHolder, item: AuctionTimeBean) {
        val pos = getItemPosition(item)

        holder.setText(R.id.text,item.time)
        if(pos==selectPos){
            holder.setTextColor(R.id.text,Color.BLACK)
            holder.setBackgroundResource(R.id.text,com.mirero.jade.ui.R.drawable.ui_bg_ffda99_corner_2)
        }else{
            holder.setTextColor(R.id.text,Color.WHITE)
            holder.setBackgroundResource(R.id.text,com.mirero.jade.ui.R.drawable.ui_bg_10_ffffff_corner_2)
        }
        holder.itemView.setOnClickListener {
            // Clicking the item that is already selected does nothing, so a choice cannot be
            // cleared by tapping it again.
            if(pos!=selectPos){
                selectPos = pos
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns -1 when nothing is chosen or when selectPos lies outside data, for example selectPos
     * 3 after the list has shrunk to 2 items.
     */
    fun getAuctionDuration() :Int{
        val size = data.size
        return if(selectPos in 0 until size){
            data[selectPos].duration
        } else -1
    }
}
