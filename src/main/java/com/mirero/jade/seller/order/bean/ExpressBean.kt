/*
 * All three fields are nullable and start null until parsing or a setter fills them.
 */
package com.mirero.jade.seller.order.bean

/**
 * One express company the seller can ship with: its name, logo and the code sent with the waybill.
 */
class ExpressBean {
    var name: String? = null
    var icon: String? = null
    var code: String? = null
}
