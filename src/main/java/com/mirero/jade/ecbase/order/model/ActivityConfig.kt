package com.mirero.jade.ecbase.order.model

/**
 * Defaults to no draw with empty strings, so an absent config shows nothing.
 */
class ActivityConfig {
    var needDraw: Boolean = false

//    浮动按钮 文字
    var actIcon = ""

//    浮动按钮 图片
    var actImg = ""

//    抽奖页面
    var actUrl = ""
}
