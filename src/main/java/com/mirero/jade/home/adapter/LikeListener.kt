/*
 * Single-method callback reporting a like (true) or an unlike (false) together with the item
 * concerned.
 */
package com.mirero.jade.home.adapter

fun interface LikeListener {
    fun action(like: Boolean, item: Any)
}
