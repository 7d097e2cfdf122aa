/*
 * Holds one appointment record whose optional fields are alternative names for the same data; each
 * display method takes the first non-blank candidate in a fixed order, trims it and formats it.
 * Phones with at least 11 digits are masked. Date text made only of digits is read as an epoch
 * timestamp, other text has "T" swapped for a space, and the result is cut to date or minute
 * length. When every candidate is blank, the result is an empty string.
 */
package com.mirero.jade.profile.user.bean.response

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class StoreAppointmentRecord(
    val id: String? = null,
    val memberId: String? = null,
    val name: String? = null,
    val userName: String? = null,
    val realName: String? = null,
    val phoneNumber: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val tel: String? = null,
    val visitDate: String? = null,
    val appointmentDate: String? = null,
    val arrivalDate: String? = null,
    val arriveDate: String? = null,
    val reservationDate: String? = null,
    val storeDate: String? = null,
    val appointmentTime: String? = null,
    val remark: String? = null,
    val status: Int? = null,
    val createTime: String? = null,
    val createdTime: String? = null,
    val submitTime: String? = null,
    val gmtCreate: String? = null,
    val updateTime: String? = null
) {
    fun displayName(): String {
        return firstNotBlank(name, userName, realName).orEmpty()
    }

    fun displayPhone(): String {
        // Example: "138-1234-5678" filters to "13812345678", which is 11 digits, so the result is
        // "138****5678".
        return maskPhone(firstNotBlank(phoneNumber, phone, mobile, tel).orEmpty())
    }

    fun displayAppointmentDate(): String {
        return formatDateOnly(
            firstNotBlank(
                visitDate,
                appointmentDate,
                arrivalDate,
                arriveDate,
                reservationDate,
                storeDate,
                appointmentTime
            ).orEmpty()
        )
    }

    fun displayCreateTime(): String {
        return formatDateMinute(
            firstNotBlank(createTime, createdTime, submitTime, gmtCreate).orEmpty()
        )
    }

    private fun firstNotBlank(vararg values: String?): String? {
        // Returns null when every value is null or blank, so callers fall back to an empty string.
        return values.firstOrNull { !it.isNullOrBlank() }?.trim()
    }

    private fun maskPhone(phoneText: String): String {
        val digits = phoneText.filter { it.isDigit() }
        return if (digits.length >= PHONE_LENGTH) {
            "${digits.take(3)}****${digits.takeLast(4)}"
        } else {
            // With fewer than 11 digits, the original text comes back unmasked, separators
            // included.
            phoneText
        }
    }

    private fun formatDateOnly(text: String): String {
        val value = normalizeDateText(text)
        // Keeps the yyyy-MM-dd prefix; shorter text is returned as it is.
        return if (value.length >= DATE_LENGTH) value.substring(0, DATE_LENGTH) else value
    }

    private fun formatDateMinute(text: String): String {
        val value = normalizeDateText(text)
        return if (value.length >= DATE_MINUTE_LENGTH) {
            value.substring(0, DATE_MINUTE_LENGTH)
        } else {
            value
        }
    }

    private fun normalizeDateText(text: String): String {
        val value = text.trim()
        if (value.isBlank()) {
            return ""
        }
        if (value.all { it.isDigit() }) {
            return formatTimestamp(value)
        }
        // Swapping the ISO "T" separator for a space lets the fixed-length cuts line up; every "T"
        // is replaced.
        return value.replace("T", " ")
    }

    private fun formatTimestamp(value: String): String {
        return runCatching {
            val timestamp = value.toLong()
            // Exactly 10 digits are read as seconds; any other length is read as milliseconds.
            val millis = if (value.length == SECOND_TIMESTAMP_LENGTH) {
                timestamp * 1000
            } else {
                timestamp
            }
            DATE_TIME_FORMAT.format(Date(millis))
        }.getOrDefault(value)
    }

    companion object {
        private const val DATE_LENGTH = 10
        private const val DATE_MINUTE_LENGTH = 16
        private const val PHONE_LENGTH = 11
        private const val SECOND_TIMESTAMP_LENGTH = 10
        /**
         * One formatter is shared by every record and uses the JVM default time zone.
         */
        private val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    }
}
