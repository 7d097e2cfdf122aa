/*
 * Binds discover feed items into a load-more list, picking one of three image layouts from each
 * item's style value. For every bind, convert sets the title and formatted publish time, moves the
 * time label depending on style, then calls hideAllImage before showing only the image view or
 * group for that style. This reset matters because holders are recycled and may still show the
 * previous item's layout. Tapping a row opens the item's redirect URL and reports the click to
 * analytics.
 */
package com.mirero.jade.home.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.TimeUtils
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.DiscoverBean
import com.mirero.jade.home.databinding.HomeItemDiscoverBinding
import com.mirero.jade.service.yrouter.YRouter

class DiscoverAdapter :
    BaseQuickAdapter<DiscoverBean, BaseViewHolder>(R.layout.home_item_discover),
    LoadMoreModule {


    /**
     * Three side-by-side images share the screen width minus 56dp. For example, on a 1080px screen
     * at density 3, (1080 - 168) / 3 = 304px each. This is computed once per adapter.
     */
    private val type2ImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56f)) / 3
    /**
     * Keeps a 106:80 width-to-height ratio with integer division, so 304 * 80 / 106 gives 229px.
     */
    private val type2ImageHeight = (type2ImageWidth * 80) / 106

    override fun convert(helper: BaseViewHolder, item: DiscoverBean) {
        val binding = HomeItemDiscoverBinding.bind(helper.itemView)
        val title = binding.discoverText
        title.text = item.title

        val time = TimeUtils.getTime(item.publishTime)
        var topMargin = 0
        (binding.time.layoutParams as ConstraintLayout.LayoutParams).run {
            // Style 3 allows three title lines and shows the time in timeType3. Other styles use
            // two lines and the regular time label. Both labels are always written so a recycled
            // row never keeps an old time.
            if (item.style == 3) {
                title.maxLines = 3
                binding.time.text = ""
                binding.timeType3.text = time
                topMargin = SizeUtils.dp2px(4f)
            } else {
                title.maxLines = 2
                binding.time.text = time
                binding.timeType3.text = ""
                topMargin = SizeUtils.dp2px(12f)
            }
            // The run receiver is the time label's layout params, so this writes the chosen margin
            // back to them.
            this.topMargin = topMargin
        }

        hideAllImage(binding)
        // A style outside 1 to 3 leaves every image view hidden.
        when (item.style) {
            1 -> {
                binding.type1Image.visibility = View.VISIBLE
                // With an empty or null list the image view is still made visible, but no load is
                // started.
                if (!CollectionUtils.isEmpty(item.pictureList)) {
                    GlideUtil.loadImageRound(
                        item.pictureList[0],
                        binding.type1Image,
                        2,
                        R.drawable.ui_placeholder
                    )
                }
            }
            2 -> {
                binding.type2ImgGroup.visibility = View.VISIBLE
                // Only the first image's height is set to the derived value.
                binding.type2Image1.layoutParams.height = type2ImageHeight

                // Fewer than three pictures means none of the three slots gets a load.
                if (CollectionUtils.size(item.pictureList) >= 3) {
                    GlideUtil.loadImageRound(
                        item.pictureList[0],
                        binding.type2Image1, 2,
                        R.drawable.ui_placeholder
                    )
                    GlideUtil.loadImageRound(
                        item.pictureList[1],
                        binding.type2Image2,
                        2,
                        R.drawable.ui_placeholder
                    )
                    GlideUtil.loadImageRound(
                        item.pictureList[2],
                        binding.type2Image3,
                        2,
                        R.drawable.ui_placeholder
                    )
                }
            }
            3 -> {
                binding.type3Image.visibility = View.VISIBLE
                if (!CollectionUtils.isEmpty(item.pictureList)) {
                    GlideUtil.loadImageRound(
                        item.pictureList[0], binding.type3Image, 2,
                        R.drawable.ui_placeholder
                    )
                }
            }
        }
        // Routing runs first and the analytics click report after it.
        binding.root.setOnClickListener {
            YRouter.getInstance().openUrl(item.redirectUrl)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun hideAllImage(binding: HomeItemDiscoverBinding) {
        binding.type1Image.visibility = View.GONE
        binding.type3Image.visibility = View.GONE
        binding.type2ImgGroup.visibility = View.GONE
    }
}
