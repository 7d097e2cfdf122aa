/*
 * Contract for storing, reading and removing strings under string keys.
 */
package com.example.shared.storage

interface SecureStorageManager {
    fun putSecureString(key: String, value: String?)
    fun getSecureString(key: String, defaultValue: String = ""): String
    fun removeSecure(key: String)
}
