/*
 * One payment option offered at checkout: a method id and its display name.
 */
package com.mirero.jade.ecbase.pay.model

class PayTool {
    var payMethodId: Int = 0//支付类型
    var name: String? = null//支付方式
}
