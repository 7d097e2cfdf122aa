/*
 * Holds shop address fields plus a mutable region code list that starts empty; id stays null until
 * set.
 */
package com.mirero.jade.seller.workbench.model

class ShopAddressBean {
    var id:Int? = null
    var region : String = ""
    var phone : String = ""
    var returnAddress = ""
    var postcode : String = ""
    var name : String = ""
    var regionCode : MutableList<String> = ArrayList()
}
