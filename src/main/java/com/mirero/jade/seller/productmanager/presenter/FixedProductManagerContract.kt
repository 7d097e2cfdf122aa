/*
 * Defines the roles for the fixed-price product list. The presenter loads a page by number and
 * takes a product offline or deletes it by product number. The view gets the page, errors and one
 * success callback shared by both actions.
 */
package com.mirero.jade.seller.productmanager.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.mvp.BaseContract
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.productmanager.model.FixedPriceProductBean

interface FixedProductManagerContract {
    interface Presenter {
        fun loadFixList(currentPage: Int)
        fun offlineProduct(productNo: String?)
        fun deleteProduct(productNo: String?)
    }

    interface View : BaseContract.IView {
        fun onLoadingError(error: BaseError)
        fun onLoadFirst(fixedPriceProductBeans: ResultList<FixedPriceProductBean>)
        fun operationSuccess()
    }
}
