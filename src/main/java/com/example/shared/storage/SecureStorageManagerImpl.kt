/*
 * Keeps strings in a separate MMKV instance with ID secure_storage, opened in single-process mode
 * with a crypt key, apart from the default store.
 */
package com.example.shared.storage

import com.tencent.mmkv.MMKV

/**
 * 安全存储管理器实现
 * 使用加密的MMKV实例存储敏感数据
 */
class SecureStorageManagerImpl : SecureStorageManager {
    
    private val secureMmkv: MMKV = MMKV.mmkvWithID("secure_storage", MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY")
    
    override fun putSecureString(key: String, value: String?) {
        // A null value deletes the key, so later reads fall back to the caller's default.
        if (value == null) {
            secureMmkv.removeValueForKey(key)
        } else {
            secureMmkv.encode(key, value)
        }
    }
    
    override fun getSecureString(key: String, defaultValue: String): String {
        return secureMmkv.decodeString(key, defaultValue) ?: defaultValue
    }
    
    override fun removeSecure(key: String) {
        secureMmkv.removeValueForKey(key)
    }
}
