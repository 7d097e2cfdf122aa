package com.example.shared.ui.theme

/**
 * 品牌颜色系统
 */
class YZTColors {
    /**
     * Colors are ARGB hex strings, alpha first: "#D9000000" is black with alpha 0xD9 = 217/255,
     * about 85%.
     */
    companion object {
        // 主品牌色
        const val PrimaryRed = "#FFC82630"         // 主红色
        /**
         * Fully opaque because the leading byte is FF; callers must parse eight hex digits, not
         * six.
         */
        const val PrimaryBlue = "#FF3578F6"        // 主蓝色
        
        // 中性色
        const val BlackAlpha85 = "#D9000000"       // 透明度85% 黑色
        /**
         * Alpha 0xA6 = 166/255, about 65%; TabBarTextUnselected reuses this same value.
         */
        const val BlackAlpha65 = "#A6000000"       // 透明度65% 黑色
        const val BlackAlpha45 = "#73000000"       // 透明度45% 黑色
        const val BlackAlpha25 = "#40000000"       // 透明度25% 黑色
        const val BlackAlpha15 = "#26000000"       // 透明度15% 黑色
        const val BlackAlpha10 = "#1A000000"       // 透明度10% 黑色
        /**
         * Alpha 0x0D = 13/255, about 5%, the lightest neutral here.
         */
        const val BlackAlpha05 = "#0D000000"       // 透明度5% 黑色
        
        // 文本颜色
        const val TextPrimary = "#FF000000"                 // 主要文本色
        const val TextSecondary = "#FF666666"               // 次要文本色  
        const val TextHint = "#FF999999"                   // 提示文本色
        
        // 背景色
        const val Background = "#FFF5F5F5"                 // 主背景色
        const val Surface = "#FFFFFFFF"                    // 表面背景色
        const val Divider = "#FFEFEFEF"                    // 分割线颜色
        const val BorderLight = "#FFF0F0F0"                // 浅边框色
        
        // 功能色
        const val Success = "#FF52C41A"                    // 成功色
        const val Warning = "#FFFAAD14"                    // 警告色  
        const val Error = "#FFFF4D4F"                      // 错误色
        const val Info = "#FF1890FF"                       // 信息色
        
        // TabBar相关色
        const val TabBarTextSelected = "#FF000000"         // 选中标签文本色
        /**
         * Same string as BlackAlpha65, so changing one does not change the other.
         */
        const val TabBarTextUnselected = "#A6000000"       // 未选中标签文本色
    }
}
