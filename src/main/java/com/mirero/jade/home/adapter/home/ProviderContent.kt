/*
 * Binds a content article row in one of three styles: style 1 is one large picture, style 2 is
 * three medium pictures, and style 3 is one small picture. The style decides how many title lines
 * are allowed, which time view shows the publish time and its top margin, and which image block is
 * visible. Image sizes come from the screen width, which is read once when the provider is built.
 * The whole row opens the content's redirect URL.
 */
package com.mirero.jade.home.adapter.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.RatioUtils
import com.mirero.jade.core.util.TimeUtils
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.databinding.HomeItemContentBinding
import com.mirero.jade.service.yrouter.YRouter

class ProviderContent : BaseItemProvider<HomeBean>() {

    /**
     * The large-image width is the screen width minus 48dp. On a 1080px screen at density 3 this
     * is 1080 - 144 = 936.
     */
    private val type1ImageWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)
    /**
     * Three images share the width left after 56dp. At the same density this is (1080 - 168) / 3 =
     * 304.
     */
    private val type2ImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56f)) / 3
    /**
     * Integer math keeps an 80:106 height-to-width ratio, so 304 * 80 / 106 = 229, with the
     * remainder dropped.
     */
    private val type2ImageHeight = type2ImageWidth * 80 / 106

    override val layoutId: Int get() {
        return R.layout.home_item_content
    }

    override val itemViewType: Int get() {
        return 10
    }

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        val binding = HomeItemContentBinding.bind(helper.itemView)
        val contentFormat = data.content
        binding.discoverText.text = contentFormat.title
        val time = TimeUtils.getTime(contentFormat.publishTime)
        val layoutParams = binding.time.layoutParams as ConstraintLayout.LayoutParams
        // For style 3, the time moves to timeType3 and the main time view is blanked with a 4dp
        // margin. Every other style uses the main time view with a 12dp margin. Both texts are
        // written every time so a recycled row cannot show two times.
        if (contentFormat.style==3){
            binding.discoverText.maxLines=3
            binding.time.text=""
            layoutParams.topMargin=SizeUtils.dp2px(4f)
            binding.timeType3.text=time
        }else{
            binding.discoverText.maxLines=2
            binding.time.text=time
            layoutParams.topMargin=SizeUtils.dp2px(12f)
            binding.timeType3.text=""
        }
        // All image blocks are hidden first, so a recycled row cannot keep the previous style's
        // pictures. An unknown style leaves all of them hidden.
        hideAllImage(binding)
        when (contentFormat.style) {//1单图，2三图，3单图小
            1 -> {//一张大图
                binding.type1Image.visibility = View.VISIBLE
                if (!CollectionUtils.isEmpty(contentFormat.pictureList)) {
                    val imageBean = contentFormat.pictureList[0]
                    // The width is fixed first, and the height then comes from
                    // RatioUtils.calHeight using the picture's w and h and that width.
                    binding.type1Image.layoutParams.width = type1ImageWidth
                    val imageView = binding.type1Image
                    val height =
                        RatioUtils.calHeight(imageBean.w, imageBean.h, type1ImageWidth)
                    binding.type1Image.layoutParams.height = height
                    GlideUtil.loadImageRound(imageBean.url,
                        imageView,
                        2,
                        R.drawable.ui_placeholder)
                }
            }
            2 -> {//三张中图
                binding.type2ImgGroup.visibility = View.VISIBLE
                // Only the first image's height is set here.
                binding.type2Image1.layoutParams.height = type2ImageHeight

                val size = CollectionUtils.size(contentFormat.pictureList)
                // Images are loaded only if there are at least three pictures. With fewer, the
                // group stays visible but nothing is loaded into it.
                if (size >= 3) {
                    GlideUtil.loadImageRound(
                        contentFormat.pictureList[0].url,
                        binding.type2Image1,
                        2,
                        R.drawable.ui_placeholder)
                    GlideUtil.loadImageRound(
                        contentFormat.pictureList[1].url,
                        binding.type2Image2,
                        2,
                        R.drawable.ui_placeholder)
                    GlideUtil.loadImageRound(
                        contentFormat.pictureList[2].url,
                        binding.type2Image3,
                        2,
                        R.drawable.ui_placeholder)
                }
            }
            3 -> {//一张小图
                binding.type3Image.visibility = View.VISIBLE
                // The small image is shown even with no pictures. It just gets no load.
                if (!CollectionUtils.isEmpty(contentFormat.pictureList)) {
                    GlideUtil.loadImageRound(
                        contentFormat.pictureList[0].url,
                        binding.type3Image,
                        2,
                        R.drawable.ui_placeholder)
                }
            }
        }
        binding.root.setOnClickListener {
            YRouter.getInstance().openUrl(contentFormat.redirectUrl)
        }
    }

    private fun hideAllImage(binding: HomeItemContentBinding) {
        binding.type1Image.visibility = View.GONE
        binding.type3Image.visibility = View.GONE
        binding.type2ImgGroup.visibility = View.GONE
    }
}
