/*
 * Carries the refund number that identifies one refund order.
 */
package com.mirero.jade.seller.refundorder.model

class RefundOrderDetailRequest {
    var refundNo: String? = null
}
