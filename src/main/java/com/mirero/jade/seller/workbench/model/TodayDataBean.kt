/*
 * Today's counters for added fans and income, both starting at zero.
 */
package com.mirero.jade.seller.workbench.model

class TodayDataBean {

    /**
     * 增加
     */
    var addFans = 0
    /**
     * Typed as Int, so income holds only whole numbers.
     */
    var income = 0
}
