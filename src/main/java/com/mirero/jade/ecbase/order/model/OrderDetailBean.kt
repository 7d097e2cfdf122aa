/*
 * Mutable order detail model: shop, receiver, prices, delivery text, trade type and activity
 * settings.
 */
package com.mirero.jade.ecbase.order.model

class OrderDetailBean {
    var shopInfo: OrderShopBean? = null
    var receiverInfo: ReceiverBean? = null

    //    客服链接
    var serviceUrl: String? = null
    /**
     * Price and quantity are kept as strings, not numbers.
     */
    var totalPrice: String? = null
    var quantity: String? = null
    var deliveryDesc: String? = null

    //    交易类型，1:普通电商商品交易 2:超级补贴商品交易
    var tradeType: Int = 0

    //    是否有活动
    var haveActivity: Boolean = false
    var activityConfig: ActivityConfig? = null

    //    订单是否可编辑
    var isEnableEdit: Boolean = false
}
