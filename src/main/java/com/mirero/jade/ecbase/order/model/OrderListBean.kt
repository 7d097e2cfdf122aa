/*
 * One response page; data may be null, and totalPage stays 0 when absent.
 */
package com.mirero.jade.ecbase.order.model

/**
 * One page of the buyer's orders (trade/order/v1/shopOrderList): totalPage counts pages from 1.
 */
class OrderListBean {
    var data: List<OrderShopBean>? = null
    var totalPage: Int = 0
}
