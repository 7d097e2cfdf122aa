/*
 * Carries the numeric status from remittanceStatus; it starts at 0, not null.
 */
package com.mirero.jade.ecbase.transfer.model

class RemittanceStatusResponse {
    var status: Int? = 0
}
