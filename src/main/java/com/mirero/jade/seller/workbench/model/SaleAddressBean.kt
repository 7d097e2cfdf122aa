/*
 * Plain holder for a return address made up of region, name, phone and address text.
 */
package com.mirero.jade.seller.workbench.model

class SaleAddressBean {
    var region: String = ""
    var name: String = ""
    var phone: String = ""
    var returnAddress: String = ""
}
