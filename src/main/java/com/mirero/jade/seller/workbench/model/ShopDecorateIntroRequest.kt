/*
 * Carries an open flag stored as an Int and a mutable list of media items that starts empty.
 */
package com.mirero.jade.seller.workbench.model

import com.mirero.jade.seller.publish.bean.GoodMediaBean

class ShopDecorateIntroRequest {
    var open: Int = 0
    var pics: MutableList<GoodMediaBean> = arrayListOf()
}
