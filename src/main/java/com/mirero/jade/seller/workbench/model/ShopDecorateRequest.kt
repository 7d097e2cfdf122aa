/*
 * Pairs intro text with a ShopImageBean created up front, so decorateImage is never null.
 */
package com.mirero.jade.seller.workbench.model

class ShopDecorateRequest {
    var intro : String = ""
    var decorateImage : ShopImageBean = ShopImageBean()
}
