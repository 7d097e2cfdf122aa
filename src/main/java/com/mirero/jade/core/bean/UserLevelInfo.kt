/*
 * Plain value pairing a user id with a level string.
 */
package com.mirero.jade.core.bean

data class UserLevelInfo(
    val userId: String,
    val level: String
)
