/*
 * Binds a mixed list into two row layouts, chosen by the item's class: tag rows show their text
 * after a hash sign, and catalog rows show a rounded image, a name and a check box. Both the check
 * box and a tap anywhere on a catalog row write the new state into the item's selected flag. The
 * selection therefore lives in the list data, and rebinding a recycled row restores it from there.
 */
package com.mirero.jade.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.StrollCatalogs
import com.mirero.jade.home.bean.TabBean
import com.mirero.jade.home.databinding.HomeItemFiltrateBinding

class CatalogAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    init {
        addItemType(ITEM_TYPE_TAB, R.layout.home_item_text)
        addItemType(ITEM_TYPE_PROD, R.layout.home_item_filtrate)
    }

    companion object {
        const val ITEM_TYPE_TAB = 1
        const val ITEM_TYPE_PROD = 2
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        if (item is TabBean) {
            helper.setText(R.id.text, "# ${item.text}")
        } else if (item is StrollCatalogs) {
            val catalog = item
            val binding = HomeItemFiltrateBinding.bind(helper.itemView)
            handleCatalog(catalog, binding)
        }
    }

    private fun handleCatalog(item: StrollCatalogs, binding: HomeItemFiltrateBinding) {
        GlideUtil.loadImageRound(item.image, binding.categoryGoodsIv, 2, R.drawable.ui_placeholder)
        binding.categoryGoodsTv.text = item.name
        // The old listener still points at the item this recycled view showed before, so it is
        // removed first; otherwise setting the stored state would write into that earlier item.
        binding.checked.setOnCheckedChangeListener(null)
        binding.checked.isChecked = item.selected
        binding.checked.setOnCheckedChangeListener { _, isChecked ->
            item.selected = isChecked
        }
        // Flipping the box also fires the checked listener above with the same value, so the item
        // ends up with the inverted state either way.
        binding.root.setOnClickListener {
            val selected = binding.checked.isChecked
            binding.checked.isChecked = !selected
            item.selected = !selected
        }
    }
}
