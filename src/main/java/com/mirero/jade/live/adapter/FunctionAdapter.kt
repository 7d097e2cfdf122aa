/*
 * Binds function entries, each showing an icon, a name, the icon's selected state and dimming when
 * the entry is disabled.
 */
package com.mirero.jade.live.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.live.R
import com.mirero.jade.live.bean.FunctionItem

class FunctionAdapter :
    BaseQuickAdapter<FunctionItem, BaseViewHolder>(R.layout.live_item_function) {
    override fun convert(helper: BaseViewHolder, item: FunctionItem) {
        helper.setImageResource(R.id.functionIcon, item.iconRes)
        helper.getView<View>(R.id.functionIcon).isSelected = item.isSelect
        helper.setText(R.id.functionName, item.text)
        // Alpha goes back to 1 in the else branch because a recycled row may come from a disabled
        // item.
        if(item.isDisable){
            helper.itemView.alpha = 0.3f
        }else{
            helper.itemView.alpha = 1f
        }
    }
}
