/*
 * Binds each GoodMediaBean to a list row: it stretches the image to mWidth and keeps the item's
 * height-to-width ratio, then shows a move label and arrow that depend on the row's position. It
 * hides the move control when the list has a single item and loads the image URL through
 * GlideUtil. mWidth starts as the screen width and can be reassigned before rows bind.
 */
package com.mirero.jade.seller.publish.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.seller.R
import com.mirero.jade.seller.publish.bean.GoodMediaBean

class GoodImageAdapter :
        BaseQuickAdapter<GoodMediaBean, BaseViewHolder>(R.layout.seller_item_good_image) {

    var mWidth: Int = ScreenUtils.getScreenWidth()

    override fun convert(helper: BaseViewHolder, item: GoodMediaBean) {
        val imageView = helper.getView<ImageView>(R.id.imageView)
        val imageMoveTv = helper.getView<TextView>(R.id.imageMoveTv)
        val imageMovePv = helper.getView<ImageView>(R.id.imageMovePv)
        // Sizing is skipped when width is empty or "0", which also avoids dividing by zero; the
        // view then keeps its layout's size.
        if (!StringUtils.isEmpty(item.width) && item.width != "0") {
            // 按图片宽高比缩放到全宽显示
            val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
            layoutParams.width = mWidth
            // For example, width "400", height "300" and mWidth 1080 give 1080 × 0.75 = 810 pixels
            // high.
            layoutParams.height = (mWidth * (item.height.toDouble() / item.width.toDouble())).toInt()

            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.layoutParams = layoutParams
        }

        // The top row can only move down; every other row shows the up label and icon.
        if (helper.layoutPosition == 0) {
            imageMoveTv.text = "下移"
            imageMovePv.setImageDrawable(context.resources.getDrawable(R.drawable.seller_image_down))
        } else {
            imageMoveTv.text = "上移"
            imageMovePv.setImageDrawable(context.resources.getDrawable(R.drawable.seller_image_up))
        }
        // With one item there is nothing to swap with, so the whole move view is hidden.
        if(itemCount == 1){
            helper.getView<View>(R.id.moveView).visibility = View.GONE

        } else {
            helper.getView<View>(R.id.moveView).visibility = View.VISIBLE
        }
        GlideUtil.loadImage(item.url, imageView)
    }
}
