/*
 * Holds what the paySign endpoint returns. It has fields for both an Alipay order string and
 * WeChat prepay data, and every field is nullable.
 */
package com.mirero.jade.ecbase.pay.model

class AliPaySignResponse {
    var tradeNo: String? = null//银联返回的交易流水号
    var extra: String? = null//extra信息
    var merchantId: String? = null//返回的商户号
    var outTradeNo: String? = null//返回的交易凭证号
    var appId: String? = null//平台appid
    var nonceStr: String? = null//随机字符串
    var orderStr: String? = null//阿里返回的签名字段
    var prepayId: String? = null//wechat返回的ID
    var sign: String? = null
    var signType: String? = null
    var timeStamp: String? = null
}
