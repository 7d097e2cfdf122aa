/*
 * Same receiver fields as ReceiverBean, but with a Long id that defaults to 0.
 */
package com.mirero.jade.ecbase.order.model

/**
 * The address the pre-order query picked (the default one, or the one sent); receiverId 0 when none.
 */
class ReceiverInfo {
    var receiverId: Long = 0
    var receiver: String? = null
    var receiverPhone: String? = null
    var address: String? = null
}
