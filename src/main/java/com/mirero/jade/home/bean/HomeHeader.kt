/*
 * Holds four read-only string fields; generated equals compares all four.
 */
package com.mirero.jade.home.bean

data class HomeHeader(val header: String, val imageUrl: String, val linkUrl: String, val liveMore: String)
