/*
 * Binds product entries into a load-more list. Each row shows a rounded cover image, name, price
 * and a buy label. The label's colour and text follow the item's status, and tapping the row opens
 * its link URL through the router. The first row gets a background with only its bottom corners
 * rounded.
 */
package com.mirero.jade.home.adapter

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.FixedBean
import com.mirero.jade.home.databinding.HomeItemFixedBinding
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.utils.BgFactory

class HomeFixedAdapter(private val activity: FragmentActivity) :
    BaseQuickAdapter<FixedBean, BaseViewHolder>(R.layout.home_item_fixed), LoadMoreModule {
    /**
     * Both colours are parsed once per adapter and reused on every bind.
     */
    private val grayColor = Color.parseColor("#d9d9d9")
    private val redColor = Color.parseColor("#C82630")

    override fun convert(helper: BaseViewHolder, item: FixedBean) {
        val binding = HomeItemFixedBinding.bind(helper.itemView)
        // getItemPosition finds the item in the adapter's data. Only position 0 gets the
        // bottom-corner background.
        val position = getItemPosition(item)

        val bgRes = if (position == 0) com.mirero.jade.ui.R.drawable.ui_bg_ffffff_corner_bottom_2
        else com.mirero.jade.ui.R.drawable.ui_bg_ffffff_corner_2

        binding.root.setBackgroundResource(bgRes)


        GlideUtil.loadImageRound(
            item.coverImage,
            binding.goodImg,
            2,
            R.drawable.ui_placeholder
        )
        binding.goodName.text = item.name
        // The price is shown as-is after a yuan sign, for example "¥99".
        binding.goodPrice.text = "¥" + item.price
        //已售罄，立即抢购
        if (item.status == 0) {
            binding.viewGood.background = BgFactory.createSolidCornerDrawable(grayColor, 2)
            binding.viewGood.text = "已售罄"
        } else if (item.status == 1) {
            binding.viewGood.background = BgFactory.createSolidCornerDrawable(redColor, 2)
            binding.viewGood.text = "立即抢购"
        }

        binding.root.setOnClickListener {
            YRouter.getInstance().openUrl(item.linkUrl)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
