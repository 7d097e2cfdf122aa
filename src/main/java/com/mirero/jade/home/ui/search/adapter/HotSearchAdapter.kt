/*
 * Binds each hot search entry's title into a list row and marks its rank by layout position: the
 * first three rows show a rank image and hide the number text, while later rows show the 1-based
 * rank as text.
 */
package com.mirero.jade.home.ui.search.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.home.R
import com.mirero.jade.home.ui.search.HotSearchBean

class HotSearchAdapter : BaseQuickAdapter<HotSearchBean, BaseViewHolder>(
    R.layout.home_item_hot_search
) {

    override fun convert(helper: BaseViewHolder, item: HotSearchBean) {
        helper.setText(R.id.textView, item.title)
        val numberIv = helper.getView<ImageView>(R.id.hotNumberIv)
        val numberTv = helper.getView<TextView>(R.id.hotNumberTv)
        // Both visibilities are set on every bind because row views are reused; on later rows the
        // image is INVISIBLE rather than GONE, so it still keeps its space.
        numberIv.visibility = if (helper.layoutPosition < 3) View.VISIBLE else View.INVISIBLE
        numberTv.visibility = if (helper.layoutPosition < 3) View.GONE else View.VISIBLE

        when (helper.layoutPosition) {
            0 -> numberIv.setImageResource(R.drawable.home_icon_one)
            1 -> numberIv.setImageResource(R.drawable.home_icon_two)
            2 -> numberIv.setImageResource(R.drawable.home_icon_three)
            else -> {
                // Ranks are 1-based, so position 3 shows "4"; the image view is hidden on
                // these rows.
                numberTv.text = (helper.layoutPosition + 1).toString()
            }
        }
    }
}
