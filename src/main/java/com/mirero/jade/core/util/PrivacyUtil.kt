package com.mirero.jade.core.util

import com.tencent.mmkv.MMKV

object PrivacyUtil {
    /**
     * The key the consent dialogs write: true until the user agrees. Renaming it makes every
     * existing user read as not having agreed.
     */
    private const val KEY = "app_first_privacy"

    fun isAgreePrivacy(): Boolean {
        return !MMKV.defaultMMKV().decodeBool(KEY, true)
    }

    fun agreePrivacy(): Boolean {
        return MMKV.defaultMMKV().encode(KEY, false)
    }
}
