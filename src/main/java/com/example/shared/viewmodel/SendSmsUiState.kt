/*
 * Holds the SMS-send screen state. hasSuccess is true only when a response exists, loading has
 * finished, and errorMessage is null or empty.
 */
package com.example.shared.viewmodel

import com.example.shared.response.YztBaseResponse
import com.example.shared.response.login.SmsMessageResponse

data class SendSmsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val smsResponse: YztBaseResponse<SmsMessageResponse>? = null
) {
    val hasError: Boolean get() = !errorMessage.isNullOrEmpty()
    val hasSuccess: Boolean get() = smsResponse != null && !isLoading && !hasError
}
