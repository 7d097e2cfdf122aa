/*
 * One step in a refund's progress: its name and time value.
 */
package com.mirero.jade.seller.refundorder.model

class RefundNodeItem {
    var nodeName: String? = null
    var nodeTime: Long? = 0
}
