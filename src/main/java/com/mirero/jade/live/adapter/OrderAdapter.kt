/*
 * Lists live orders of one kind, fixed at construction. TYPE_SECKILL labels rows as seckill
 * orders, and any other type, such as TYPE_PERSONAL_ORDER, labels them as privately sent. Each row
 * shows a 1-based rank, the product cover, the total paid, the pay status, the buy time and, when
 * present, the buyer. LoadMoreModule lets callers append further pages.
 */
package com.mirero.jade.live.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.live.R
import com.mirero.jade.live.bean.LiveOrderBean
import com.mirero.jade.live.databinding.LiveItemOrderBinding
import com.mirero.jade.ui.utils.UserLevUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 订单
 */
class OrderAdapter(val type:Int) :
    BaseQuickAdapter<LiveOrderBean, BaseViewHolder>(R.layout.live_item_order),
    LoadMoreModule {
    companion object{
        val TYPE_SECKILL = 1 //秒杀
        val TYPE_PERSONAL_ORDER = 2 //私发
    }

    /**
     * One formatter is shared across rows and uses the device's default time zone.
     */
    private val timeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
    override fun convert(helper: BaseViewHolder, item: LiveOrderBean) {
        val binding = LiveItemOrderBinding.bind(helper.itemView)
        // type is fixed for each adapter, so every row gets the same three captions.
        if(type==TYPE_SECKILL){
            binding.text1.text = "秒杀价格："
            binding.text2.text = "秒杀用户："
            binding.text3.text= "秒杀时间："
        }else{
            binding.text1.text = "私发价格："
            binding.text2.text = "私发用户："
            binding.text3.text= "私发时间："
        }
        // The 0-based index plus one, so the first item shows 1.
        val pos = getItemPosition(item) + 1
        binding.sortNum.text = pos.toString()
        GlideUtil.loadImageRound(item.productPic,binding.cover,2)
        binding.orderPrice.text = "¥${item.payTotalAmount}"
        // Only payStatus 1 counts as paid; every other value, including 0, shows the red pending
        // label.
        if(item.payStatus ==1){
            //已支付
            binding.payStatus.text = "已支付"
            binding.payStatus.setTextColor(Color.parseColor("#00C076"))
        }else{
            //待支付
            binding.payStatus.text = "待支付"
            binding.payStatus.setTextColor(Color.parseColor("#C82630"))
        }
        binding.orderTime.text =  timeFormat.format(Date(item.buyTime))
        // With no buyer detail, the user views are hidden so a recycled holder shows no earlier buyer.
        val buyerVisibility = if (item.orderBuyerDetail != null) View.VISIBLE else View.INVISIBLE
        // INVISIBLE keeps the views' layout space, so rows with and without a buyer share the same
        // arrangement.
        binding.userHead.visibility = buyerVisibility
        binding.userName.visibility = buyerVisibility
        binding.userLevel.visibility = buyerVisibility
        item.orderBuyerDetail?.let {
            binding.userHead.setUserHead(it.avatar)
            binding.userHead.setUserSex(it.sex)
            binding.userName.text = it.nickName
            UserLevUtils.userLevShow(binding.userLevel,it.level)
        }
    }
}
