/*
 * Mutable pair of a time string and an Int duration.
 */
package com.mirero.jade.live.bean

data class AuctionTimeBean(
    var time: String,
    var duration: Int
) {
}
