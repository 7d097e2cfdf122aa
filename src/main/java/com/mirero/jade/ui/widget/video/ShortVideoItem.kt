/*
 * Holds the playback URL, cover, size, publisher and text fields of one short video as read-only
 * values. The constructor is private, so items can only come from the nested Builder. Callers
 * chain setters in any order and then call build. Null string inputs become empty strings, and any
 * field left unset keeps its default of empty or zero.
 */
package com.mirero.jade.ui.widget.video

/**
 * 短视频数据模型
 * 封装视频播放与封面所需参数。
 */
class ShortVideoItem private constructor(
    val url: String,
    val cover: String,
    val width: Int,
    val height: Int,
    val publisherId: Int,
    val authorAvatar: String,
    val authorName: String,
    val publishTime: String,
    val title: String,
    val desc: String
) {
    /**
     * The builder is mutable, and each build call copies its current values into a new item, so
     * one builder can produce several items that differ only by later setter calls.
     */
    class Builder {
        private var url: String = ""
        private var cover: String = ""
        private var width: Int = 0
        private var height: Int = 0
        private var publisherId: Int = 0
        private var authorAvatar: String = ""
        private var authorName: String = ""
        private var publishTime: String = ""
        private var title: String = ""
        private var desc: String = ""

        fun url(url: String?) = apply { this.url = url.orEmpty() }

        fun cover(cover: String?) = apply { this.cover = cover.orEmpty() }

        /**
         * Width and height are stored exactly as given, with no range check, so a size that is
         * never set stays 0 by 0.
         */
        fun size(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun publisherId(publisherId: Int) = apply { this.publisherId = publisherId }

        fun authorAvatar(authorAvatar: String?) = apply { this.authorAvatar = authorAvatar.orEmpty() }

        fun authorName(authorName: String?) = apply { this.authorName = authorName.orEmpty() }

        fun publishTime(publishTime: String?) = apply { this.publishTime = publishTime.orEmpty() }

        fun title(title: String?) = apply { this.title = title.orEmpty() }

        fun desc(desc: String?) = apply { this.desc = desc.orEmpty() }

        fun build(): ShortVideoItem {
            return ShortVideoItem(
                url,
                cover,
                width,
                height,
                publisherId,
                authorAvatar,
                authorName,
                publishTime,
                title,
                desc
            )
        }
    }
}
