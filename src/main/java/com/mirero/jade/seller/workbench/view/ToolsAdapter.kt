/*
 * Binds each QuickInBean to one seller_workbench_tools row in a quick-adapter list. The list is
 * passed in by the caller, and each row shows the tool's image and name.
 */
package com.mirero.jade.seller.workbench.view

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.seller.R
import com.mirero.jade.seller.workbench.model.QuickInBean

class ToolsAdapter(data: MutableList<QuickInBean>) :BaseQuickAdapter<QuickInBean,BaseViewHolder>(R.layout.seller_workbench_tools,data){
    override fun convert(baseViewHolder: BaseViewHolder, bean: QuickInBean) {
        var imgTools: ImageView =baseViewHolder.getView(R.id.imgTools)
        var tvTools:TextView = baseViewHolder.getView(R.id.tvTools)
        var vgTools:ViewGroup =baseViewHolder.getView(R.id.vgTools)

        // Rows are recycled, so each bind sets both the image and the text again from the current
        // bean.
        GlideUtil.loadImage(bean.toolImage,imgTools)
        tvTools.text = bean.toolName
    }
}
