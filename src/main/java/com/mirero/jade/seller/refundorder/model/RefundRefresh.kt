/*
 * An empty class whose only meaning is its type.
 */
package com.mirero.jade.seller.refundorder.model

class RefundRefresh {
}
