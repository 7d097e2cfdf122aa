/*
 * Wraps MMKV's process-wide default instance in typed put and get calls keyed by string, so every
 * MMKVWrapper object shares one store. Each getter returns the caller's default when the key is
 * absent.
 */
package com.example.shared.storage

import com.tencent.mmkv.MMKV

/**
 * MMKV基础存储包装器
 * 封装MMKV基本操作，提供统一接口，简化使用
 */
class MMKVWrapper {
    
    private val mmkv: MMKV = MMKV.defaultMMKV()
    
    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }
    
    fun getString(key: String, defaultValue: String): String {
        // decodeString returns a nullable String, so the elvis guarantees a non-null result; for
        // example, a missing key with default "guest" yields "guest".
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }
    
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }
    
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }
    
    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }
    
    fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }
    
    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }
    
    fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(key, defaultValue)
    }
    
    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }
    
    fun contains(key: String): Boolean {
        return mmkv.containsKey(key)
    }
    
    fun clear() {
        // clearAll empties the whole default store, not just the keys this wrapper wrote.
        mmkv.clearAll()
    }
}
