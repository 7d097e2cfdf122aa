/*
 * Holds a url string with integer h and w values, all read-only.
 */
package com.mirero.jade.home.bean

data class ImageBean(val url: String, val h: Int, val w: Int)
