package com.mirero.jade.ecbase.order.model

/**
 * Both fields are nullable, so a button may arrive without a name or number.
 */
class ButtonBean{
    //    操作按钮名称
    var btnName: String? = null

    //    操作按钮编号 PAY_ORDER 支付 CANCEL_APPLY_REFUND取消退款；CANCEL_ORDER 取消订单；DELAY_DELIVER 延时发货；APPLY_REFUND 申请退款
    var btnNo: String? = null
}
