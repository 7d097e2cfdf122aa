/*
 * Reads an appointment-creation reply that may come as code/msg/data or as
 * errorCode/errorMsg/result.
 */
package com.mirero.jade.profile.user.bean.response

data class StoreAppointmentCreateResponse(
    val code: Int? = null,
    val msg: String? = null,
    val data: StoreAppointmentRecord? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null,
    val result: StoreAppointmentRecord? = null,
    val success: Boolean? = null
) {
    fun isSuccess(): Boolean {
        // Any one marker suffices: code 200, errorCode 0, or success true.
        return (code == SUCCESS_CODE || errorCode == 0 || success == true)
    }

    fun message(defaultText: String): String {
        // msg wins over errorMsg, and blank values fall through, so msg "" with errorMsg "busy"
        // gives "busy".
        return firstNotBlank(msg, errorMsg) ?: defaultText
    }

    private fun firstNotBlank(vararg values: String?): String? {
        values.forEach { value ->
            if (!value.isNullOrBlank()) return value
        }
        return null
    }

    companion object {
        private const val SUCCESS_CODE = 200
    }
}
