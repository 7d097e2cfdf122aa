/*
 * Query for one page of refunds, starting at page 1 with 10 rows; search fields left unset stay
 * null.
 */
package com.mirero.jade.seller.refundorder.model

/**
 * Body of the refund list query: the page, and either a status tab or a search by type and text.
 */
class RefundOrderListRequest {
    var currentPage: Int = 1
    var pageSize: Int = 10
    var searchStatus: Int? = null
    var searchType: String? = null
    var searchContent: String? = null
}
