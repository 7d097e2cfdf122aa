/*
 * Serializable reply carrying an optional message text, null when absent.
 */
package com.example.shared.response.login

import kotlinx.serialization.Serializable

@Serializable
data class SmsMessageResponse(
    val msg: String? = null
)
