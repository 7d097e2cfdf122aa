/*
 * Serializable data holder for a platform number, a unique identifier and a version string.
 */
package com.example.shared.network

import kotlinx.serialization.Serializable

@Serializable
data class CommonHeader(
    val platform: Int,
    val uniqueId: String,
    val version: String
)
