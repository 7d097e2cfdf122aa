/*
 * Holds a link plus four integers h, w, x and y.
 */
package com.mirero.jade.home.bean

data class Event(
    val h: Int,
    val link: String,
    val w: Int,
    val x: Int,
    val y: Int
)
