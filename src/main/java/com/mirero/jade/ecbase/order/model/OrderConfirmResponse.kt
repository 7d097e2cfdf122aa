/*
 * Holds orderId and payForHelpUrl, both empty strings until set.
 */
package com.mirero.jade.ecbase.order.model

class OrderConfirmResponse {
    var orderId: String = ""
    var payForHelpUrl: String = ""
}
