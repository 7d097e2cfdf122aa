package com.mirero.jade.ecbase.pay.model

/**
 * payType values must match the server codes; MOCK uses -1 so it never collides with a real code.
 */
enum class PayType(var payType: Int, var payName: String, var payDesc: String) {

    MOCK(-1,"模拟支付","") ,
    /*
        * payType取值为: 0 微信; 1 支付宝,2 转账汇款 4储值卡支付 3 余额支付
        * */
    WXPAY(0, "微信支付", ""),            //微信支付
    ALIPAY(1, "支付宝支付", ""),        //支付宝
    TRANSFER(2, "转账汇款", "(支持大额支付)"),            //转账汇款
    BALANCE_PAY(3, "余额支付", ""), //余额支付
    WALLET_PAY(4, "储值卡支付", "")     //储值卡支付
}
