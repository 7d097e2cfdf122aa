/*
 * Defines the roles for the seller's auction product list. The presenter loads the first page or
 * further pages, and takes a product offline or deletes it. The view receives each page, errors,
 * toasts and the success of each action.
 */
package com.mirero.jade.seller.productmanager.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.mvp.BaseContract
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.productmanager.model.AuctionProductBean

interface AuctionProductManagerContract {

    interface View : BaseContract.IView {
        fun onLoadFirst(auctionProductBeans: ResultList<AuctionProductBean>)
        fun onLoadMore(auctionProductBeans: ResultList<AuctionProductBean>)
        fun onLoadingError(error: BaseError)
        fun showToast(message: String)
        fun onDeleteSuccess()
        fun onOfflineSuccess()
    }

    interface Presenter {
        fun loadFirst()
        fun loadMore()
        fun offline(productBean: AuctionProductBean)
        fun delete(productBean: AuctionProductBean)
    }
}
