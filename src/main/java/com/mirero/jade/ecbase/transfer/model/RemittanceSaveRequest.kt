/*
 * This is the body sent by remittanceSave. TransferPayPresenter fills every field, and
 * remittancePics never holds more than one URL.
 */
package com.mirero.jade.ecbase.transfer.model

class RemittanceSaveRequest {
    var remittanceName: String? = null
    var remittancePhone: String? = null
    var remittanceAmount: String? = null
    var remittanceTime: String? = null
    var remittancePics: List<String> = emptyList()
    var remittanceMemo: String? = null
    var orderId: String? = null
}
