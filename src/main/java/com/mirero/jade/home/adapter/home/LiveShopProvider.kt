/*
 * Binds the live-stream row from the first entry of lives. It switches between a live badge and a
 * scheduled-start notice, loads a blurred, rounded cover behind the title, and sets the shop
 * avatar and name. A click opens the live link.
 */
package com.mirero.jade.home.adapter.home

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideApp
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.databinding.HomeItemLiveShopBinding
import com.mirero.jade.service.yrouter.YRouter
import java.util.Date
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LiveShopProvider : BaseItemProvider<HomeBean>() {

    override val layoutId: Int get() {
        return R.layout.home_item_live_shop
    }

    override val itemViewType: Int get() {
        // Item type 4 routes HomeBean entries of that type to this provider.
        return 4 //组件类型
    }

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        // With a null or empty lives list the method returns before touching the views, so they
        // keep whatever they showed last.
        if (data.lives == null) return
        val lives = data.lives
        if (lives.isEmpty()) return
        val bean = data.lives[0]
        val binding = HomeItemLiveShopBinding.bind(helper.itemView)
        // Status 1 shows the live badge. Any other value shows the notice with the start time.
        if (bean.status == 1) {
            //直播中
            helper.setVisible(R.id.statusLiving, true)
            helper.setGone(R.id.statusNotice, true)
        } else {//预约
            helper.setGone(R.id.statusLiving, true)
            helper.setVisible(R.id.statusNotice, true)
            // startTime is in seconds and Date takes milliseconds, hence the multiplication by
            // 1000. The result is formatted as month.day hour:minute and followed by 开播.
            val date = Date(bean.startTime * 1000L)
            val s = TimeUtils.date2String(date, "MM.dd HH:mm")
            helper.setText(R.id.noticeText, "${s}开播")
        }
        loadBlurBg(bean.cover, binding.liveBgIv)
        GlideUtil.loadImageRound(bean.shopAvatar, binding.shopAvatar, 2)
        binding.liveTitle.text = bean.title
        binding.shopName.text = bean.shopName

        binding.root.setOnClickListener { YRouter.getInstance().openUrl(bean.linkUrl) }
    }

    private fun loadBlurBg(image: String, iv: ImageView) {
        // The radius is 8dp converted to pixels, with no margin.
        val roundedCornersTransformation = RoundedCornersTransformation(SizeUtils.dp2px(8f), 0)
        // The transformations run in the listed order: the image is cropped to the view, then
        // blurred with radius 20 and sampling 1, then its corners are rounded. Because rounding
        // comes last, the corners stay sharp-edged instead of being softened by the blur.
        val transformation =
            MultiTransformation(CenterCrop(), BlurTransformation(20, 1), roundedCornersTransformation)
        GlideApp.with(context)
            .load(image)
            .apply(RequestOptions.bitmapTransform(transformation)).into(iv)
    }
}
