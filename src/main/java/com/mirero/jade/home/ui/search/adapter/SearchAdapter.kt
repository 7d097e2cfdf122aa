/*
 * Feeds mixed search results into one load-more list and picks each row's layout from the item's
 * style; the registered providers declare types 1 for goods, 2 for shops and 3 for master goods.
 */
package com.mirero.jade.home.ui.search.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.mirero.jade.ui.search.bean.SearchResultBean

class SearchAdapter : BaseProviderMultiAdapter<SearchResultBean>(), LoadMoreModule {
    override fun getItemType(data: List<SearchResultBean>, position: Int): Int {
        return data[position].style
    }

    init {
        addItemProvider(SearchGoodProvider())
        addItemProvider(SearchMasterProvider())
        addItemProvider(SearchShopProvider())
    }

}
