/*
 * Holds a jump link, a background image, and background and text color strings.
 */
package com.mirero.jade.home.bean

data class BackBean(
    val jumpUrl: String,
    val backImage: String,
    val backColor: String,
    val textColor: String
)
