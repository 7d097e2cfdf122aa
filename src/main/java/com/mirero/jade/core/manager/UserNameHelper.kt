/*
 * Formats user names for display. Empty or null names become the default nickname, and getNameOmit
 * also shortens long names.
 */
package com.mirero.jade.core.manager

import android.text.TextUtils
import kotlin.jvm.JvmStatic

object UserNameHelper {
    private const val DEFAULT_NICKNAME = "艺直通宝宝"

    @JvmStatic
    fun getNameOmit(name: String?, limitCount: Int = 5): String {
        if (TextUtils.isEmpty(name)) {
            return DEFAULT_NICKNAME
        }
        var omitName = name!!
        if (omitName.length > limitCount) {
            // With the default limit of 5, a 7-character name keeps its first 5 characters plus
            // "...".
            omitName = omitName.substring(0, limitCount)
            omitName += "..."
        }
        return omitName
    }

    @JvmStatic
    fun getNameOrDefault(name: String?): String {
        return if (TextUtils.isEmpty(name)) DEFAULT_NICKNAME else name!!
    }
}
