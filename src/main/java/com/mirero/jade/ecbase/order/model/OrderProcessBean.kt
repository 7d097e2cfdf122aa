/*
 * One order process step; both fields are read-only vals with defaults.
 */
package com.mirero.jade.ecbase.order.model

class OrderProcessBean {
    //    过程描述
    val processInfo: String = ""

    //    是否展示,，1:展示 0:不展示
    val showFlag: Int = 1
}
