/*
 * Holds one listed item: master name, job and header, live and shop ids, price as number and
 * display string, image and tags.
 */
package com.mirero.jade.home.bean

data class MasterGood(
    val categoryPath: Int,
    val h: Int,
    //上架的图片
    val image: String,
    val liveId: String,
    val masterHeader: String,
    val masterJob: String,
    val masterName: String,
    val onlineMemberNum: String,
    //上架价格
    val price: Int,
    val priceString: String,
    val productNo: String,
    //店铺id
    val shopId: String,
    val tag: String,
    val title: String,
    val type: Int,
    val typeString: String,
    val w: Int
)
