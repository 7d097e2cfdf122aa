/*
 * Immutable request value: article id plus a page number and page size.
 */
package com.mirero.jade.home.bean

data class VideoCommentListRequest(val articleId: Long, val pageNum: Int, val pageSize: Int)
