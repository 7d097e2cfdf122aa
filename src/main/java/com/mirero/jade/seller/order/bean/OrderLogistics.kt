/*
 * Mutable holder for an order's consignee and delivery details, where every field is a non-null
 * string defaulting to empty.
 */
package com.mirero.jade.seller.order.bean

class OrderLogistics {
    //收件人
    var consigneeName: String=""
    //收件人电话
    var consigneeTelphone: String=""
    //收件人地址
    var consigneeAddress: String=""
    //物流单号
    var deliveryNo: String=""
    //物流公司编码
    var logisticsCorpType: String = ""
    //物流公司名称
    var logisticsCorpName: String = ""
}
