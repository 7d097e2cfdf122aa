/*
 * Maps a numeric remittance status of 1, 2 or 3 to a title and a sub-text.
 */
package com.mirero.jade.ecbase.transfer.model

enum class RemittanceStatusEnum(
    var status: Int,
    var desc: String,
    var subDesc: String
) {
    INREVIEW(1, "提交成功", "待人工确认，预计24小时内确认"),
    VERIFILED(2, "审核通过", ""),
    REJECT(3, "被驳回", "未收到款项，请重新提交");
}
