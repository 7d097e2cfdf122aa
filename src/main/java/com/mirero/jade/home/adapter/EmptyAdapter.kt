/*
 * Adapter built with layout id 0 whose bind step does nothing; its item count is the base count
 * unchanged.
 */
package com.mirero.jade.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EmptyAdapter : BaseQuickAdapter<Any, BaseViewHolder>(0){
    override fun convert(helper: BaseViewHolder, item: Any) {

    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }
}
