/*
 * Request body for submitting an appointment, in which only remark may be null.
 */
package com.mirero.jade.profile.user.bean.request

data class StoreAppointmentCreateRequest(
    val name: String,
    val phone: String,
    val visitDate: String,
    val remark: String?,
    val validCode: String
)
