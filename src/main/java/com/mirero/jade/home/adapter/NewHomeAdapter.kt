/*
 * Feed adapter that registers nine providers and picks one for each HomeBean from its style
 * number. The one exception sends a style-10 entry whose content has style 5 to type 101, which
 * the existing comment ties to the video provider. Every other entry keeps its own style as its
 * type, so each style in the data needs a provider registered with that type. Providers are added
 * once, in the constructor.
 */
package com.mirero.jade.home.adapter

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.mirero.jade.home.adapter.home.ElevenNullProvider
import com.mirero.jade.home.adapter.home.FreshManProvider
import com.mirero.jade.home.adapter.home.ImgTileProvider
import com.mirero.jade.home.adapter.home.LiveHorProvider
import com.mirero.jade.home.adapter.home.LiveShopProvider
import com.mirero.jade.home.adapter.home.ProviderContent
import com.mirero.jade.home.adapter.home.ProviderContentVideo
import com.mirero.jade.home.adapter.home.ProviderHeader
import com.mirero.jade.home.adapter.home.ViewPagerProvider
import com.mirero.jade.home.bean.HomeBean

class NewHomeAdapter(activity: FragmentActivity) : BaseProviderMultiAdapter<HomeBean>(), LoadMoreModule {
    init {
        addItemProvider(ProviderHeader())
        addItemProvider(ImgTileProvider())
        addItemProvider(FreshManProvider())
        addItemProvider(ElevenNullProvider())
        addItemProvider(LiveShopProvider())
        addItemProvider(LiveHorProvider())
        addItemProvider(ViewPagerProvider())
        addItemProvider(ProviderContent())
        addItemProvider(ProviderContentVideo())
    }

    /**
     * Example: style 10 with content style 5 gives 101. Style 10 with null content, or with
     * content style 3, gives 10, and style 4 gives 4.
     */
    override fun getItemType(data: List<HomeBean>, position: Int): Int {
        val style = data[position].style
        // Style 10 with a content of style 5 is shown by the video provider
        if (style == 10 && data[position].content != null && data[position].content?.style == 5) {
            return 101
        }
        return style
    }
}
