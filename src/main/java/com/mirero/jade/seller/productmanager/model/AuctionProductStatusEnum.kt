package com.mirero.jade.seller.productmanager.model

/**
 * Desc 拍品查询--product状态 */
enum class AuctionProductStatusEnum(var txt: String, var status: Int) {
    /**
     * Each status code maps to the label shown to the seller.
     */
    Doing("竞拍中", 10),//竞拍进行中状态
    Done("已截拍", 11),// 竞拍截拍状态
    Aborted("已流拍", 12), //竞拍流拍
    Failure("已失败", 13),//竞拍失败
}
