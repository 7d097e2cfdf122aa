/*
 * Mutable holder for real name, ID card and Alipay account strings, with an id that stays null
 * until set.
 */
package com.mirero.jade.seller.workbench.model

class AccountRequest {
    var realName: String = ""
    var idCard: String = ""
    var alipayAccount: String = ""
    var id: Int? = null

}
