/*
 * Holds per-article interaction state for video screens in one immutable UI state flow: counts for
 * likes, collects and shares, paged comments, and the progress of each user action. Stats and
 * comment loads are tagged with a per-article version number, and a result is applied only if its
 * version is still the latest. Mutating actions run through execute, which records Pending,
 * Succeeded or Failed under an action-and-article key. Every per-article map is capped by evicting
 * its oldest entries, so memory stays bounded while the user scrolls through many videos.
 */
package com.mirero.jade.video.presentation

import androidx.lifecycle.viewModelScope
import com.mirero.jade.core.viewmodel.BaseViewModel
import com.mirero.jade.home.bean.VideoComment
import com.mirero.jade.home.bean.VideoInteractionStats
import com.mirero.jade.video.data.VideoInteractionRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VideoInteractionViewModel(
    private val repository: VideoInteractionRepository = VideoInteractionRepository()
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(VideoInteractionUiState())
    val uiState: StateFlow<VideoInteractionUiState> = _uiState.asStateFlow()

    /**
     * Version counters and running jobs, keyed by article id; these live outside the UI state and
     * are only touched from viewModelScope launches and the public calls.
     */
    private val statsRequestVersions = mutableMapOf<String, Long>()
    private val statsJobs = mutableMapOf<String, Job>()
    private val commentRequestVersions = mutableMapOf<String, Long>()
    private val commentJobs = mutableMapOf<String, Job>()

    /**
     * Each call bumps the article's version and cancels the previous load, so a slow earlier
     * response cannot overwrite a newer one; failures other than cancellation are silently
     * ignored.
     */
    fun loadStats(articleId: String) {
        val requestVersion = (statsRequestVersions[articleId] ?: 0L) + 1L
        statsRequestVersions[articleId] = requestVersion
        statsJobs.remove(articleId)?.cancel()
        statsJobs[articleId] = viewModelScope.launch {
            try {
                val stats = repository.loadStats(articleId)
                // Results of superseded requests are dropped
                if (statsRequestVersions[articleId] == requestVersion) {
                    updateInteractionData(articleId, stats)
                }
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so that coroutine cancellation still propagates instead
                // of being swallowed like an ordinary failure.
                if (throwable is CancellationException) throw throwable
            }
        }
    }

    fun toggleLike(articleId: String) {
        // Invalidating first stops any in-flight stats load from overwriting the toggled values
        // returned by the repository.
        invalidateStats(articleId)
        execute(VideoInteractionAction.LIKE, articleId) {
            updateInteractionData(articleId, repository.toggleLike(articleId))
        }
    }

    fun toggleCollect(articleId: String) {
        invalidateStats(articleId)
        execute(VideoInteractionAction.COLLECT, articleId) {
            updateInteractionData(articleId, repository.toggleCollect(articleId))
        }
    }

    fun share(articleId: String) {
        invalidateStats(articleId)
        execute(VideoInteractionAction.SHARE, articleId) {
            val count = repository.share(articleId)
            _uiState.update {
                it.copy(
                    shareCounts = withBoundedValue(it.shareCounts, articleId, count, MAX_INTERACTION_CACHE_SIZE),
                    latestChange = VideoInteractionStateChange.Share(articleId, count)
                )
            }
            // Reloads the full stats after a share so the other counters are refreshed too.
            loadStats(articleId)
        }
    }

    /**
     * The call is skipped while a load for this article is already running, or when asking for a
     * further page after the last page came back short.
     */
    fun loadComments(articleId: String, refresh: Boolean, pageSize: Int) {
        if (_uiState.value.commentLoading[articleId] == true || !refresh &&
            _uiState.value.commentHasMore[articleId] == false
        ) return
        // A refresh always starts at page 1; otherwise the next page follows the last stored one,
        // e.g. stored page 2 gives 3, and no stored page gives 0 + 1 = 1.
        val page = if (refresh) COMMENT_FIRST_PAGE else (_uiState.value.commentPages[articleId] ?: 0) + 1
        val requestVersion = nextCommentRequestVersion(articleId)
        _uiState.update {
            it.copy(
                commentLoading = withBoundedValue(it.commentLoading, articleId, true, MAX_COMMENT_CACHE_SIZE),
                commentLoadErrors = it.commentLoadErrors - articleId
            )
        }
        commentJobs[articleId] = viewModelScope.launch {
            try {
                val loaded = repository.loadComments(articleId, page, pageSize)
                // A refresh or a new comment since this request started makes the result stale, so
                // it is dropped.
                if (commentRequestVersions[articleId] != requestVersion) return@launch
                val current = _uiState.value.comments[articleId].orEmpty()
                val merged = if (refresh) loaded else mergeComments(current, loaded)
                _uiState.update {
                    it.copy(
                        comments = withBoundedValue(it.comments, articleId, merged, MAX_COMMENT_CACHE_SIZE),
                        commentPages = withBoundedValue(it.commentPages, articleId, page, MAX_COMMENT_CACHE_SIZE),
                        commentHasMore = withBoundedValue(
                            it.commentHasMore,
                            articleId,
                            loaded.size >= pageSize,
                            MAX_COMMENT_CACHE_SIZE
                        ),
                        commentLoading = withBoundedValue(it.commentLoading, articleId, false, MAX_COMMENT_CACHE_SIZE),
                        commentLoadErrors = it.commentLoadErrors - articleId
                    )
                }
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                // The error is stored only for the latest request; the message falls back to an
                // empty string when the throwable has none.
                if (commentRequestVersions[articleId] == requestVersion) {
                    _uiState.update {
                        it.copy(
                            commentLoading = withBoundedValue(it.commentLoading, articleId, false, MAX_COMMENT_CACHE_SIZE),
                            commentLoadErrors = withBoundedValue(
                                it.commentLoadErrors,
                                articleId,
                                throwable.message.orEmpty(),
                                MAX_COMMENT_CACHE_SIZE
                            )
                        )
                    }
                }
            }
        }
    }

    fun addComment(articleId: String, content: String, parentId: Long, replyUserId: Long?) {
        execute(VideoInteractionAction.ADD_COMMENT, articleId) {
            // Cancelling the pending page load here keeps it from replacing the list after the new
            // comment is inserted, and it clears the loading flag.
            invalidateComments(articleId)
            val comment = repository.addComment(articleId, content, parentId, replyUserId)
            _uiState.update {
                it.copy(
                    comments = withBoundedValue(
                        it.comments,
                        articleId,
                        addComment(it.comments[articleId].orEmpty(), comment),
                        MAX_COMMENT_CACHE_SIZE
                    ),
                    commentLoadErrors = it.commentLoadErrors - articleId,
                    latestChange = if (comment.parentId == ROOT_COMMENT_PARENT_ID) VideoInteractionStateChange.CommentCount(articleId, 1) else it.latestChange
                )
            }
        }
    }

    /**
     * The local like state changes only after the repository call returns; runCatching discards
     * any failure, so nothing is recorded on error.
     */
    fun likeComment(articleId: String, commentId: Long) {
        viewModelScope.launch {
            runCatching {
                repository.likeComment(commentId)
                updateComments(articleId) { comments -> toggleCommentLike(comments, commentId) }
            }
        }
    }

    fun deleteComment(articleId: String, commentId: Long) {
        viewModelScope.launch {
            runCatching {
                repository.deleteComment(commentId)
                updateComments(articleId) { comments -> removeComment(comments, commentId) }
                _uiState.update {
                    // A count change of -1 is emitted for any deleted id, whether it matched a
                    // top-level comment or a reply.
                    it.copy(latestChange = VideoInteractionStateChange.CommentCount(articleId, -1))
                }
            }
        }
    }

    /**
     * When trackOperation is true, the Pending state is written before the request and then
     * replaced by Succeeded or by Failed with the error message.
     */
    private fun execute(
        action: VideoInteractionAction,
        articleId: String,
        trackOperation: Boolean = true,
        request: suspend () -> Unit
    ) {
        viewModelScope.launch {
            if (trackOperation) {
                updateOperationState(action, articleId, VideoInteractionOperationState.Pending)
            }
            try {
                request()
                if (trackOperation) {
                    updateOperationState(action, articleId, VideoInteractionOperationState.Succeeded)
                }
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                if (trackOperation) {
                    updateOperationState(action, articleId, VideoInteractionOperationState.Failed(throwable.message.orEmpty()))
                }
            }
        }
    }

    fun clearOperationState(action: VideoInteractionAction, articleId: String) {
        // The key has the same shape as the one written by updateOperationState.
        val key = "$action:$articleId"
        // Returning early avoids emitting an identical state when there is nothing to clear.
        if (!_uiState.value.operationStates.containsKey(key)) return
        _uiState.update { it.copy(operationStates = it.operationStates - key) }
    }

    private fun invalidateStats(articleId: String) {
        statsRequestVersions[articleId] = (statsRequestVersions[articleId] ?: 0L) + 1L
        statsJobs.remove(articleId)?.cancel()
    }

    private fun nextCommentRequestVersion(articleId: String): Long {
        val version = (commentRequestVersions[articleId] ?: 0L) + 1L
        commentRequestVersions[articleId] = version
        return version
    }

    private fun invalidateComments(articleId: String) {
        nextCommentRequestVersion(articleId)
        commentJobs.remove(articleId)?.cancel()
        _uiState.update {
            it.copy(commentLoading = withBoundedValue(it.commentLoading, articleId, false, MAX_COMMENT_CACHE_SIZE))
        }
    }

    private fun updateInteractionData(articleId: String, stats: VideoInteractionStats) {
        val current = _uiState.value.interactionData[articleId]
        // Fields missing from the new stats keep their cached values. For example, cached
        // likeCount 10 with an update of liked = true and likeCount = null gives liked true and
        // likeCount 10.
        val data = current?.mergeWith(stats) ?: stats
        _uiState.update {
            it.copy(
                interactionData = withBoundedValue(it.interactionData, articleId, data, MAX_INTERACTION_CACHE_SIZE),
                latestChange = VideoInteractionStateChange.Stats(articleId, data)
            )
        }
    }

    private fun VideoInteractionStats.mergeWith(updated: VideoInteractionStats): VideoInteractionStats {
        return copy(
            articleId = updated.articleId ?: articleId,
            liked = updated.liked ?: liked,
            likeCount = updated.likeCount ?: likeCount,
            shared = updated.shared ?: shared,
            shareCount = updated.shareCount ?: shareCount,
            collected = updated.collected ?: collected,
            collectCount = updated.collectCount ?: collectCount,
            commentCount = updated.commentCount ?: commentCount
        )
    }

    private fun updateOperationState(
        action: VideoInteractionAction,
        articleId: String,
        state: VideoInteractionOperationState
    ) {
        val key = "$action:$articleId"
        _uiState.update {
            it.copy(operationStates = withBoundedOperationState(it.operationStates, key, state, MAX_OPERATION_STATE_CACHE_SIZE))
        }
    }

    private fun <T> withBoundedValue(
        source: Map<String, T>,
        key: String,
        value: T,
        maxSize: Int
    ): Map<String, T> {
        // LinkedHashMap keeps insertion order, and removing then re-adding the key moves it to the
        // end, so the front holds the least recently written article. With a limit of 5 and
        // articles A to E cached, writing F evicts A, while rewriting C only moves C to the end.
        val retained = LinkedHashMap(source)
        retained.remove(key)
        retained[key] = value
        while (retained.size > maxSize) {
            // The map only exceeds maxSize when it is not empty, so this null fallback does not
            // come into play.
            val target = retained.entries.firstOrNull() ?: return retained
            retained.remove(target.key)
        }
        return retained
    }

    private fun withBoundedOperationState(
        source: Map<String, VideoInteractionOperationState>,
        key: String,
        value: VideoInteractionOperationState,
        maxSize: Int
    ): Map<String, VideoInteractionOperationState> {
        val retained = LinkedHashMap(source)
        retained.remove(key)
        retained[key] = value
        // If every remaining entry is Pending, the map is returned above its limit rather than
        // dropping an in-progress action. For example, with 21 entries where the first two are
        // Pending, the third is evicted.
        while (retained.size > maxSize) {
            // Pending operations are never evicted
            val target = retained.entries.firstOrNull { it.value !is VideoInteractionOperationState.Pending }
                ?: return retained
            retained.remove(target.key)
        }
        return retained
    }

    private fun addComment(list: List<VideoComment>, comment: VideoComment): List<VideoComment> {
        // Id 0 is never treated as a duplicate, so comments without a server id are all kept.
        val withoutDuplicate = list.filterNot { it.id == comment.id && comment.id != 0L }
        if (comment.parentId == ROOT_COMMENT_PARENT_ID) return listOf(comment) + withoutDuplicate
        return withoutDuplicate.map {
            // A reply is attached to the top-level comment whose id matches parentId, or to the
            // one that holds a reply with that id, so replies to replies stay in the same flat
            // list.
            if (it.id == comment.parentId || it.replyList.any { reply -> reply.id == comment.parentId }) {
                it.copy(replyList = it.replyList + comment)
            } else {
                it
            }
        }
    }

    private fun mergeComments(
        existing: List<VideoComment>,
        append: List<VideoComment>
    ): List<VideoComment> {
        if (append.isEmpty()) return existing
        val knownIds = existing.map { it.id }.filter { it != 0L }.toHashSet()
        // HashSet.add returns false for an id already seen, which also drops duplicates within the
        // appended page itself; comments with id 0 are always appended.
        return existing + append.filter { it.id == 0L || knownIds.add(it.id) }
    }

    private fun updateComments(articleId: String, transform: (List<VideoComment>) -> List<VideoComment>) {
        _uiState.update {
            it.copy(
                comments = withBoundedValue(
                    it.comments,
                    articleId,
                    transform(it.comments[articleId].orEmpty()),
                    MAX_COMMENT_CACHE_SIZE
                )
            )
        }
    }

    /**
     * Only top-level comments and their direct replies are searched. Unliking subtracts one but
     * never goes below zero, e.g. a liked comment with count 0 becomes unliked with count 0.
     */
    private fun toggleCommentLike(list: List<VideoComment>, commentId: Long): List<VideoComment> =
        list.map { comment ->
            if (comment.id == commentId) {
                comment.copy(
                    liked = !comment.liked,
                    likeCount = (comment.likeCount + if (comment.liked) -1 else 1).coerceAtLeast(0L)
                )
            } else {
                comment.copy(replyList = comment.replyList.map { reply ->
                    if (reply.id == commentId) reply.copy(
                        liked = !reply.liked,
                        likeCount = (reply.likeCount + if (reply.liked) -1 else 1).coerceAtLeast(0L)
                    ) else reply
                })
            }
        }

    /**
     * Removing a top-level comment drops its replies with it; a matching reply is removed from
     * whichever comment holds it.
     */
    private fun removeComment(list: List<VideoComment>, commentId: Long): List<VideoComment> =
        list.filterNot { it.id == commentId }.map {
            it.copy(replyList = it.replyList.filterNot { reply -> reply.id == commentId })
        }

    private companion object {
        const val COMMENT_FIRST_PAGE = 1
        const val ROOT_COMMENT_PARENT_ID = 0L
        /**
         * Comment data is kept for at most five articles at a time; the interaction and operation
         * caches are larger.
         */
        const val MAX_COMMENT_CACHE_SIZE = 5
        const val MAX_INTERACTION_CACHE_SIZE = 60
        const val MAX_OPERATION_STATE_CACHE_SIZE = 20
    }
}
