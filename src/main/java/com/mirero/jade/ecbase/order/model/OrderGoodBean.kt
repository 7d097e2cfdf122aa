package com.mirero.jade.ecbase.order.model

/**
 * Prices stay as strings as received, so do no arithmetic on them without parsing.
 */
class OrderGoodBean {
    //    产品名称
    var productName: String? = null

    //    产品图片
    var productPic: String? = null

    //    数量
    var quantity: Long = 0

    //产品单价
    var skuPrice: String? = null

    //    交易信息，current_bargain_price现价 activity_price活动价 final_price最终价
    var tradeTypeInfo: String? = null

    //    退款信息（商品详情时有）
    var refundShow: String? = null

    //    订单项编号
    var orderItemId: String? = null

    //    skuId
    var productSkuId: Long = 0

    //    产品编号
    var productNo: String = ""

    //    申请退款地址
    var refundApplyURL: String? = null

    //    退款查看地址
    var refundViewURL: String? = null

    //   商品地址
    var productDetailViewURL: String = ""
}
