package com.mirero.jade.ecbase.pay.model

import com.mirero.jade.ecbase.order.model.ActivityConfig

/**
 * Result of polling payment for an order; payStatus defaults to paid (2) when the field is absent.
 */
class PayResultResponse {
    var haveActivity: Boolean = false//是否使用了礼金活动 若值为true  不应该再次使用活动
    var haveAddress: Boolean = false//是否填写地址
    var activityConfig: ActivityConfig? = null//使用的活动规则 如果haveActivity为false 则为null
    var needCompleteAddress: Boolean = false//是否补全地址
    var orderId: String = ""//订单id
    var payStatus: Int = 2//支付的状态 2 已支付 3 未支付
}
