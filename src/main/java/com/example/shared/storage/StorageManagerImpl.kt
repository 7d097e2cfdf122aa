/*
 * Implements StorageManager by forwarding every call unchanged to its own MMKVWrapper, which
 * writes to MMKV's default instance. Because each wrapper opens that same default store, values
 * put here are visible to any other MMKVWrapper user, and clear removes theirs too.
 */
package com.example.shared.storage

/**
 * 存储管理器实现
 * 基于MMKVWrapper提供高级存储管理功能
 */
class StorageManagerImpl : StorageManager {

    private val mmkv = MMKVWrapper()

    override fun putString(key: String, value: String?) {
        // Unlike SecureStorageManagerImpl, a null value here is passed straight to MMKV encode
        // rather than turned into a removal.
        mmkv.putString(key, value)
    }

    override fun getString(key: String, defaultValue: String): String {
        return mmkv.getString(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.putBoolean(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.getBoolean(key, defaultValue)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.putInt(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.getInt(key, defaultValue)
    }

    override fun putLong(key: String, value: Long) {
        mmkv.putLong(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.getLong(key, defaultValue)
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }

    override fun contains(key: String): Boolean {
        return mmkv.contains(key)
    }

    override fun clear() {
        mmkv.clear()
    }
}
