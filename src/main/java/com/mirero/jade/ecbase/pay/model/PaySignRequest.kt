package com.mirero.jade.ecbase.pay.model

/**
 * Body for paySign; payMethodId and paySubMethodId pick the channel.
 */
class PaySignRequest {
    var orderId: String? = null//订单Id
    var payMethodId: Int = 0//交易方式
    var paySubMethodId: Int = 3//交易子方式 ali 2  wechat 3 转账汇款 4 市农宝 5 余额
}
