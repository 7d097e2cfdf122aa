package com.mirero.jade.core.util

import com.tencent.mmkv.MMKV

object PrivacyUtil {
    /**
     * Renaming this key makes every existing user read as not having agreed.
     */
    private const val KEY = "app_privacy_agree_v1"

    fun isAgreePrivacy(): Boolean {
        return MMKV.defaultMMKV().decodeBool(KEY, false)
    }

    fun agreePrivacy(): Boolean {
        return MMKV.defaultMMKV().encode(KEY, true)
    }
}
