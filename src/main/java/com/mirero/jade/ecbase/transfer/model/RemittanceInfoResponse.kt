/*
 * Holds the bank, account name and account number returned by remittanceInfo.
 */
package com.mirero.jade.ecbase.transfer.model

class RemittanceInfoResponse {
    var yztOpenBank: String? = null
    var yztAccountName: String? = null
    var yztAccount: String? = null
}
