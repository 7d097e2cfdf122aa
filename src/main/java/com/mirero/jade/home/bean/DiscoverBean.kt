/*
 * Holds one discover feed entry with author, media, text and like and follow state; likes, follow
 * and share data are var, so an entry can change in place.
 */
package com.mirero.jade.home.bean

data class DiscoverBean(
    val desc: String,
    var hasLike: Boolean,
    val headPhoto: String,
    val id: String,
    var likeNumber: Long,
    val mediaList: List<Media>,
    val nickName: String,
    val publishTime: String,
    val publisherId: Int,
    val redirect: String,
    val redirectUrl: String,
    val title: String,
    val type: Int,
    var isFollow:Boolean,
    var shareData:ShareData
) {
    /**
     * Integer codes 1 through 6 to compare against the type field.
     */
    companion object{
        var ONE_ART = 1
        var THREE_ART = 2
        var RIGHT_ART = 3
        var VIDEO_DISCOVER = 4
        var VIDEO_ART_DISCOVER = 5
        var IMAGE = 6
    }

}
