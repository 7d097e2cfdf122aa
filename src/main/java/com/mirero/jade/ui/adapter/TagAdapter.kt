/*
 * Shows tag strings, one per row in the tagName view.
 */
package com.mirero.jade.ui.adapter

import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.ui.R

class TagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_item_tag) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tagName, item)
    }

    fun loadData(tags: List<String>?) {
        // Skips the refresh only when both the new tags and the current data are null or empty.
        // Otherwise, for example with null tags over existing data, the list is cleared and
        // redrawn.
        if (CollectionUtils.isEmpty(tags) && CollectionUtils.isEmpty(data)) {
            return
        }
        data.clear()
        if (tags?.isNotEmpty() == true) {
            data.addAll(tags)
        }
        notifyDataSetChanged()
    }
}
