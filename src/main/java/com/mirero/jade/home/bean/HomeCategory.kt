/*
 * Immutable record pairing an integer category code with name and remark text.
 */
package com.mirero.jade.home.bean

data class HomeCategory(
    val category: Int,
    val name: String,
    val remark: String
)
