/*
 * Defines the roles for the seller's draft box. The presenter pages through drafts and deletes
 * one. The view receives first and later pages, whose items may be null, plus errors, toasts and
 * delete success.
 */
package com.mirero.jade.seller.productmanager.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.mvp.BaseContract
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.productmanager.model.DraftProductBean

/**
 * 我的草稿箱
 */
interface DraftListContract {
    interface Presenter {
        fun loadFirst()
        fun loadMore()
        fun delete(productBean: DraftProductBean)
    }

    interface View : BaseContract.IView {
        fun onLoadFirst(beanResultList: ResultList<DraftProductBean?>)
        fun onLoadMore(beanResultList: ResultList<DraftProductBean?>)
        fun onLoadingError(error: BaseError)
        fun showToast(message: String)
        fun onDeleteSuccess()
    }
}
