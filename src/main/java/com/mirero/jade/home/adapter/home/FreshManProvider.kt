/*
 * Binds the new-user home row: it loads a background image, makes the whole row open the row's
 * link, and fills the goods views inside the container from the product list. Each goods view
 * either shows its product or is hidden, depending on the view's position.
 */
package com.mirero.jade.home.adapter.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.FreshManBean
import com.mirero.jade.home.bean.FreshManProduct
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.view.FreshManGoodsView
import com.mirero.jade.service.yrouter.YRouter

class FreshManProvider : BaseItemProvider<HomeBean>() {
    override val layoutId: Int get() = R.layout.home_item_fresh_man
    /**
     * This type number tells the multi-type home adapter to send HomeBean entries of type 7 to
     * this provider.
     */
    override val itemViewType: Int get() = 7

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        val freshManBean: FreshManBean = data.freshman
        GlideUtil.loadImage(freshManBean.imageUrl, helper.getView<ImageView>(R.id.freshManBgIv))
        val llFreshMan = helper.getView<LinearLayout>(R.id.container)
        helper.itemView.setOnClickListener { YRouter.getInstance().openUrl(freshManBean.link) }
        // The loop covers every child of the container. A child that is not a FreshManGoodsView is
        // skipped, but it still uses up an index.
        val size = llFreshMan.childCount
        for (i in 0 until size) {
            if (llFreshMan.getChildAt(i) is FreshManGoodsView) {
                // Child i shows productList[i], where i counts all children. With two products and
                // goods views at indexes 0 to 2, products 0 and 1 are shown and view 2 is set to
                // GONE. A null or empty list hides every goods view.
                if (freshManBean.productList != null && freshManBean.productList.isNotEmpty()&&freshManBean.productList.size>i) {
                    val bean: FreshManProduct = freshManBean.productList[i]
                    (llFreshMan.getChildAt(i) as FreshManGoodsView).visibility = View.VISIBLE
                    (llFreshMan.getChildAt(i) as FreshManGoodsView).setData(bean)
                } else {
                    (llFreshMan.getChildAt(i) as FreshManGoodsView).visibility = View.GONE
                }
            }
        }
    }
}
