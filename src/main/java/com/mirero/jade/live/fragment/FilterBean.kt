/*
 * An immutable row holding a filter's icon, its resource and its name.
 */
package com.mirero.jade.live.fragment

data class FilterBean(val imgIconRes: Int, val filterRes: Int, val filterName: String)
