/*
 * Receiver held as text fields; the id is a String here, so no receiver means null or empty text.
 */
package com.mirero.jade.ecbase.order.model

/**
 * The receiver of an order as the order detail returns it; receiverId is empty when none is set.
 */
class ReceiverBean {
    var receiverId: String? = null
    var receiver: String? = null
    var receiverPhone: String? = null
    var address: String? = null
}
