/*
 * Red packet timing and number; amount and receive status stay mutable.
 */
package com.mirero.jade.live.bean

data class RedPkgStatus(
    val startTime:Long,
    val endTime:Long,
    val redpkgNo:String,
    var resultAmount:String,
    var receiveStatus:Int  //领取红包状态
)
