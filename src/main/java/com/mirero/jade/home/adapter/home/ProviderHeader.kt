/*
 * Binds a section header row. It shows the header text and a right-hand "more" label only when
 * liveMore is non-empty. Tapping that label opens the icon's link.
 */
package com.mirero.jade.home.adapter.home

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.service.yrouter.YRouter

class ProviderHeader : BaseItemProvider<HomeBean>() {
    override val layoutId: Int get() {
        return R.layout.home_item_header
    }

    override val itemViewType: Int get() {
        // Item type 3 routes HomeBean entries of that type to this provider.
        return 3
    }

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        val icon = data.icon
        helper.setText(R.id.headerTv, icon.header)
        val rightTitleTv = helper.getView<TextView>(R.id.rightTitleTv)
        // An empty liveMore sets the label to GONE. The click listener is still attached, but a
        // gone view cannot receive taps.
        if (!StringUtils.isEmpty(icon.liveMore)) {
            rightTitleTv.text = icon.liveMore
            rightTitleTv.visibility = View.VISIBLE
        } else {
            rightTitleTv.visibility = View.GONE
        }
        rightTitleTv.setOnClickListener{
            YRouter.getInstance().openUrl(icon.linkUrl)
        }

    }
}
