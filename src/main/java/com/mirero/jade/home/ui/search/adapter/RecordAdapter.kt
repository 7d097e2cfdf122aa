/*
 * Binds each search record string to a row's text view, shortening long ones first.
 */
package com.mirero.jade.home.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.home.R

class RecordAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.home_item_record
) {

    override fun convert(helper: BaseViewHolder, item: String) {
        var text = item
        // Only strings over eight characters are cut: a ten-character record shows its first eight
        // plus "...", while one of exactly eight is shown whole.
        if (item.length > 8) {
            text = item.substring(0, 8) + "..."
        }
        helper.setText(R.id.textView, text)
    }
}
