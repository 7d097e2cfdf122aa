/*
 * Mutable holder pairing an integer show flag, default 0, with optional process info.
 */
package com.mirero.jade.seller.order.bean

class LogisticBean {
    var showFlag = 0
    var processInfo: String? = null
}
