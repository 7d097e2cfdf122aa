/*
 * Mutable holder for a button's name, number and URL, all defaulting to empty.
 */
package com.mirero.jade.seller.order.bean

class ButtonBean {
    var btnName: String = ""
    var btnNo: String = ""
    var btnUrl: String = ""
}
