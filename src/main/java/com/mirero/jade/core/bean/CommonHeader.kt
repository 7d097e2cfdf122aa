/*
 * Plain value holder for a platform code, unique id and version.
 */
package com.mirero.jade.core.bean

data class CommonHeader(
    val platform: Int,
    val uniqueId: String,
    val version: String
)
