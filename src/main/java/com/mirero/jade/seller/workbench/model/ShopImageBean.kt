/*
 * Holds two image strings, the logo and the background, both defaulting to empty.
 */
package com.mirero.jade.seller.workbench.model

class ShopImageBean {

    /**
     * logo头像
     */
    var shopLogo : String = ""
    /**
     * 主题背景
     */
    var shopBackImage : String = ""
}
