/*
 * Groups integer sort and style values with a list of FixedBean items; equality compares the list
 * too.
 */
package com.mirero.jade.home.bean

data class HomeModelBean(val sort: Int, val style: Int, val todayProducts: List<FixedBean>)
