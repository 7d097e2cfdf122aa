/*
 * Binds each CrowProductBean row. The recycled item view, inflated from R.layout.crow_view_item,
 * is wrapped in CrowViewItemBinding and passed with the item to CrowUtil.bindView, which fills it.
 * The adapter starts with no data.
 */
package com.mirero.jade.ecbase.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.CrowViewItemBinding
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean
import com.mirero.jade.ecbase.utils.CrowUtil

class CrowListAdapter: BaseQuickAdapter<GoodDetailBean.CrowProductBean, BaseViewHolder>(
    R.layout.crow_view_item, null) {
    override fun convert(helper: BaseViewHolder, item: GoodDetailBean.CrowProductBean) {
        val binding = CrowViewItemBinding.bind(helper.itemView)
        CrowUtil.bindView(binding, item)
    }

}
