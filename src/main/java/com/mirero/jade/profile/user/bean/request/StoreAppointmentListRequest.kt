/*
 * Paging request body whose defaults fetch page 1 with 20 rows, unfiltered by date.
 */
package com.mirero.jade.profile.user.bean.request

data class StoreAppointmentListRequest(
    val pageNum: Int = 1,
    val pageSize: Int = 20,
    val visitDate: String? = null
)
