/*
 * Binds the rows of the profile function list. Each row shows a title, a subtitle and an icon
 * loaded with GlideUtil. The item's bgType then picks the row background and whether its divider
 * line is shown.
 */
package com.mirero.jade.profile.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.profile.R
import com.mirero.jade.profile.bean.MineFunctionBean
import com.mirero.jade.profile.databinding.ProfileItemMineFunctionBinding

class MineFunctionAdapter :
    BaseQuickAdapter<MineFunctionBean, BaseViewHolder>(R.layout.profile_item_mine_function) {
    override fun convert(helper: BaseViewHolder, item: MineFunctionBean) {
        // Binds to the recycled item view, so every field set below overwrites what the previous
        // item left.
        val binding = ProfileItemMineFunctionBinding.bind(helper.itemView)
        binding.title.text = item.title
        binding.subTitle.text = item.subTitle
        GlideUtil.loadImage(item.icon, binding.icon)

        // bgType: 0 plain, 1 all corners rounded, 2 top rounded, 3 bottom rounded
        when (item.bgType) {
            0 -> {
                binding.line.visibility = View.VISIBLE
                binding.root.setBackgroundColor(Color.WHITE)
            }
            1 -> {
                binding.line.visibility = View.GONE
                binding.root.setBackgroundResource(R.drawable.ui_bg_ffffff_corner_2)
            }
            2 -> {
                binding.line.visibility = View.VISIBLE
                binding.root.setBackgroundResource(R.drawable.ui_bg_ffffff_corner_top_2)
            }
            3 -> {
                binding.line.visibility = View.GONE
                binding.root.setBackgroundResource(R.drawable.ui_bg_ffffff_corner_bottom_2)
            }
        }
    }
}
