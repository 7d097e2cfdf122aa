/*
 * Shows home sections by handing each HomeBean to the registered provider whose type matches the
 * bean's style number. The banner provider is kept in a field so the owner can drive it from its
 * own lifecycle: onPause stops the banner, onResume restarts it, and both release and clearData
 * release it. The other six providers are created inline and are not reachable afterwards.
 */
package com.mirero.jade.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.mirero.jade.home.adapter.home.FreshManProvider
import com.mirero.jade.home.adapter.home.ImgTileProvider
import com.mirero.jade.home.adapter.home.LiveHorProvider
import com.mirero.jade.home.adapter.home.LiveShopProvider
import com.mirero.jade.home.adapter.home.ProviderHeader
import com.mirero.jade.home.adapter.home.ViewPagerProvider
import com.mirero.jade.home.adapter.home.ZeroAuctionProvider
import com.mirero.jade.home.bean.HomeBean

class HomeHeaderAdapter : BaseProviderMultiAdapter<HomeBean>(), LoadMoreModule {

    private val viewPagerProvider = ViewPagerProvider()

    init {
        addItemProvider(viewPagerProvider)
        addItemProvider(ImgTileProvider())
        addItemProvider(ProviderHeader())
        addItemProvider(LiveShopProvider())
        addItemProvider(LiveHorProvider())
        addItemProvider(FreshManProvider())
        addItemProvider(ZeroAuctionProvider())
    }


    override fun getItemType(data: List<HomeBean>, position: Int): Int {
        return data[position].style
    }

    fun onPause() {
        viewPagerProvider.stopBanner()
    }

    fun onResume() {
        viewPagerProvider.restartBanner()
    }

    fun release() {
        viewPagerProvider.release()
    }

    /**
     * Does exactly what release does; the adapter's own data list is left untouched here.
     */
    fun clearData(){
        viewPagerProvider.release()
    }

}
