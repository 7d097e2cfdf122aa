/*
 * Mutable holder of an ifNeedShow flag plus scene id and type.
 */
package com.mirero.jade.home.bean

data class ShareData(
    var ifNeedShow: Boolean,
    var sceneId: String,
    var sceneType: Int
)
