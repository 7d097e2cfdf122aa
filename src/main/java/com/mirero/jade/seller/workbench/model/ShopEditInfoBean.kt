/*
 * Holds an editable shop profile; image and saleAddress are nullable and start null, so callers
 * must check them before reading their fields.
 */
package com.mirero.jade.seller.workbench.model

class ShopEditInfoBean {
    var type : Int = 0
    var shopName : String = ""
    /**
     * 主营类目名称
     */
    var category : String = ""

    /**
     * 所在地区名称
     */
    var locationName : String = ""

    var weChat : String = ""

    var phone : String = ""

    var bankCard : String = ""

    var image : ShopImageBean? = null

    var saleAddress : SaleAddressBean? = null
}
