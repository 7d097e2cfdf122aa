/*
 * Mutable data holder grouping six display and behavior fields for one entry.
 */
package com.mirero.jade.profile.bean

data class MineFunctionBean(
    var icon: String,
    var link: String,
    var title: String,
    var subTitle: String,
    var needBindMobile: Boolean,
    var bgType: Int,
)
