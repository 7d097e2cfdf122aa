/*
 * Wraps one order number string, with data-class value equality.
 */
package com.mirero.jade.live.bean

data class SendRedpkgBean(
    val orderNo: String
)
