/*
 * Holds the serviceUrl returned by linkCustomer, or null when it is absent.
 */
package com.mirero.jade.ecbase.transfer.model

class LinkCustomerBean {
    var serviceUrl: String? = null
}
