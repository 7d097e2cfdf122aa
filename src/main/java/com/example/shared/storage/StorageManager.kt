package com.example.shared.storage

/**
 * 存储管理器接口
 */
interface StorageManager {
    fun putString(key: String, value: String?)
    fun getString(key: String, defaultValue: String): String
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
    fun putLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long): Long
    fun remove(key: String)
    fun contains(key: String): Boolean
    fun clear()
}
