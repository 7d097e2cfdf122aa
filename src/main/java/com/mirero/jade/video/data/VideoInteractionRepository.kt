/*
 * Exposes the home API's short-video interaction endpoints as suspend functions for stats, like
 * and collect toggles, sharing, and comment listing, posting, liking and deleting. Each public
 * method builds a request body, often from the string article id converted to Long. It then passes
 * the Retrofit call through request, which suspends and returns the unwrapped payload. Comment
 * results are rebuilt so that every nested reply list is non-null.
 */
package com.mirero.jade.video.data

import com.mirero.jade.home.HomeApi
import com.mirero.jade.home.bean.VideoArticleRequest
import com.mirero.jade.home.bean.VideoComment
import com.mirero.jade.home.bean.VideoCommentAddRequest
import com.mirero.jade.home.bean.VideoCommentIdRequest
import com.mirero.jade.home.bean.VideoCommentListRequest
import com.mirero.jade.home.bean.VideoInteractionStats
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.modern.awaitBaseData
import com.mirero.jade.http.modern.RetrofitHttp

import retrofit2.Call

/**
 * The default api comes from the shared RetrofitHttp instance, and a different HomeApi can be
 * passed in instead.
 */
class VideoInteractionRepository(
    private val api: HomeApi = RetrofitHttp.getInstance().createApiService(HomeApi::class.java)
) {

    /**
     * toLong throws NumberFormatException for an id such as "abc" before any call is made, and the
     * same happens in every method here that takes articleId.
     */
    suspend fun loadStats(articleId: String): VideoInteractionStats {
        return request(api.queryVideoInteractionStats(articleId.toLong()))
    }

    suspend fun toggleLike(articleId: String): VideoInteractionStats {
        return request(api.toggleVideoLike(VideoArticleRequest(articleId.toLong())))
    }

    suspend fun toggleCollect(articleId: String): VideoInteractionStats {
        return request(api.toggleVideoCollect(VideoArticleRequest(articleId.toLong())))
    }

    suspend fun share(articleId: String): Long {
        return request(api.shareVideo(VideoArticleRequest(articleId.toLong())))
    }

    suspend fun loadComments(articleId: String, pageNum: Int, pageSize: Int): List<VideoComment> {
        val data = request(
            api.queryVideoComments(
                VideoCommentListRequest(
                    articleId = articleId.toLong(),
                    pageNum = pageNum,
                    pageSize = pageSize
                )
            )
        )
        // Every top-level comment is normalized, so callers can walk replyList at any depth
        // without null checks.
        return data.map { comment ->
            comment.normalizeReplyList()
        }
    }

    suspend fun addComment(
        articleId: String,
        content: String,
        parentId: Long,
        replyUserId: Long?
    ): VideoComment {
        // The new comment is normalized in the same way as listed ones, and a null replyUserId is
        // passed to the request unchanged.
        return request(
            api.addVideoComment(
                VideoCommentAddRequest(
                    articleId = articleId.toLong(),
                    content = content,
                    parentId = parentId,
                    replyUserId = replyUserId
                )
            )
        ).normalizeReplyList()
    }

    suspend fun likeComment(commentId: Long): Boolean {
        return request(api.likeVideoComment(VideoCommentIdRequest(commentId)))
    }

    suspend fun deleteComment(commentId: Long): Boolean {
        return request(api.deleteVideoComment(VideoCommentIdRequest(commentId)))
    }

    /**
     * This is the only place a call is awaited, so every method's errors surface however
     * awaitBaseData reports them, with no handling added here.
     */
    private suspend fun <T : Any> request(call: Call<BaseBean<T>>): T {
        return call.awaitBaseData()
    }

    // Recursively rebuilds the reply tree so every level has a non-null reply list.
    private fun VideoComment.normalizeReplyList(): VideoComment {
        // For example, a comment with a null replyList gets an empty list. A comment with two
        // replies whose own lists are null gets two copies, each holding an empty list.
        return copy(replyList = replyList.orEmpty().map { it.normalizeReplyList() })
    }
}
