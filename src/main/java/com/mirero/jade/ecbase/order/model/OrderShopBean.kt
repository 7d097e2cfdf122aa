package com.mirero.jade.ecbase.order.model

/**
 * Times are millisecond timestamps where zero means the step has not happened.
 */
class OrderShopBean {
    var orderNo: String? = null
    var shopName: String? = null

    //   订单状态 ORDER_STATUS_WAITING_FOR_PAY：待支付   ORDER_STATUS_PREPARING：备货中  ORDER_STATUS_DELIVERED：已发货  ORDER_STATUS_RECEIVED：已收货  ORDER_STATUS_CLOSED：订单已关闭
    var status: String? = null
    /**
     * Either list may be null, so callers must treat null as no goods or no buttons.
     */
    var productInfos: List<OrderGoodBean>? = null
    var btns: List<ButtonBean>? = null

    //   店铺编号
    var shopId: Long? = null

    //  订单编号
    var orderId: String? = null

    //    购买时间，毫秒 时间戳
    var buyTime: Long = 0L

    //    剩余支付时间
    var leftPayTime: Long = 0

    //    支付时间，毫秒 时间戳
    var payTime: Long = 0L

    //    发货时间，毫秒 时间戳
    var deliveryTime: Long = 0L

    //    收货时间，毫秒 时间戳
    var receiveTime: Long = 0L

    //    买家备注
    var buyerRemark: String? = null

    //   订单状态
    var statusName: String? = null

    //    订单状态描述
    var statusDesc: String? = null

    //    订单关闭原因
    var closeReason: String? = null

    //    帮我付地址
    var helpPayUrl: String = ""

    //    订单类型 1：电商订单 2：招标订单
    var orderType: Int = 0

    //    众筹状态，1:众筹中 2:众筹结束
    var crowdfundStatus: Int = 0

    //    物流站点地址
    var logisticsViewURL: String? = null

    //    店铺跳转地址
    var shopIndexURL: String = ""

    // 平台优惠
    var platformPromotionAmount: Double = 0.0

    // 商家优惠
    var shopPromotionAmount: Double = 0.0


    // 优惠金额
    var bargain: Double = 0.0

    // 优惠金额（展示）
    var promotionAmount: String? = null

    // 配送费
    var deliveryAmount: String? = null

    // 商品总金额
    var productTotalPrice: String? = null

    // 商品小计金额
    var subTotalPrice: String? = null

    /**
     * Separate from the serviceUrl on OrderDetailBean; both may be null.
     */
    var serviceUrl: String? = null
}
