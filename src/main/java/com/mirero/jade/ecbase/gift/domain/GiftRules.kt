/*
 * Holds gift status rules: it maps status codes to receive phases and to editable, claimable or
 * addressable checks, and it turns an expire time into remaining seconds.
 */
package com.mirero.jade.ecbase.gift.domain

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** 礼物状态规则，时间按 UTC+8 平台时间解析。 */
object GiftRules {
    /** 将平台状态码映射为领取页阶段。 */
    fun receivePhase(status: Int?): ReceivePhase = when {
        // Status 6 is checked first, and any code not listed here, including null, falls to
        // UNAVAILABLE.
        status == 6 -> ReceivePhase.EXPIRED
        status in listOf(0, 1) -> ReceivePhase.OPENING
        status == 2 -> ReceivePhase.CLAIMED
        status in listOf(3, 4, 5) -> ReceivePhase.DONE
        else -> ReceivePhase.UNAVAILABLE
    }

    /** 将 UTC+8 的过期时间换算成剩余秒数，不受设备时区影响；无法解析时返回 null。 */
    fun remainingSeconds(expireTime: String?, now: Long): Long? {
        if (expireTime.isNullOrBlank()) return null
        val expireMillis = runCatching {
            // A new formatter is built on each call, so calls share no parser state.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply {
                timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                // Non-lenient parsing rejects fields out of range, such as month 13, so the result
                // is null.
                isLenient = false
            }.parse(expireTime)
        }.getOrNull()?.time ?: return null
        // If the difference is 90500 ms this gives 90; a time already passed gives 0.
        return ((expireMillis - now) / 1000).coerceAtLeast(0)
    }

    fun editable(status: Int?): Boolean = status == 0 || status == 1
    fun claimable(status: Int?): Boolean = status == 1
    fun addressable(status: Int?): Boolean = status == 2

    enum class ReceivePhase { OPENING, CLAIMED, DONE, EXPIRED, UNAVAILABLE }
}
