/*
 * Declares an empty presenter marker and a view that receives the presenter's upload count.
 */
package com.mirero.jade.seller.workbench.presenter

import com.mirero.jade.core.mvp.BaseContract

interface ShopDecorateContract {

    interface Presenter


    interface View : BaseContract.IView {
        //实现上传成功的图片个数
        fun uploadCount(count: Int)
    }

}
