/*
 * Binds video comments and their nested replies into list rows, passing reply, like and delete
 * actions to the caller's callbacks. In convert, each top-level row gets its name, text, time,
 * avatar and like state, and then one inflated reply view for each entry in its reply list.
 * Replies share the same content folding, time and like-count formatting, and delete rules.
 * Expansion state is not kept here: it is read through isCommentExpanded and changed only through
 * onToggleCommentExpansion, so a row's folding changes only when it is bound again. Deleting is
 * offered only on comments whose userId equals currentUserId.
 */
package com.mirero.jade.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.R
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.TimeUtils
import com.mirero.jade.databinding.AppItemVideoCommentReplyBinding
import com.mirero.jade.ext.click
import com.mirero.jade.ext.clicks
import com.mirero.jade.home.bean.VideoComment
import java.text.SimpleDateFormat
import java.util.Locale

class VideoCommentAdapter(
    private val onReplyClick: (VideoComment) -> Unit,
    private val onLikeClick: (VideoComment) -> Unit,
    private val onDeleteClick: (VideoComment) -> Unit,
    private val currentUserId: Long?,
    private val enableContentFolding: Boolean,
    private val isCommentExpanded: (Long) -> Boolean,
    private val onToggleCommentExpansion: (Long) -> Unit
) : BaseQuickAdapter<VideoComment, BaseViewHolder>(R.layout.app_item_video_comment) {

    /**
     * Replaces the whole backing list and redraws every row, with no item-level diffing.
     */
    fun submit(data: List<VideoComment>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: VideoComment) {
        helper.setText(R.id.tvVideoCommentUserName, item.userName)
        val tvVideoCommentContent = helper.getView<TextView>(R.id.tvVideoCommentContent)
        val tvVideoCommentContentToggle = helper.getView<TextView>(R.id.tvVideoCommentContentToggle)
        bindExpandableContent(tvVideoCommentContent, tvVideoCommentContentToggle, item)
        helper.setText(R.id.tvVideoCommentTime, formatCommentTime(item.createTime))
        GlideUtil.loadUserHead(item.userAvatar, helper.getView(R.id.ivVideoCommentAvatar))
        // Tapping the content text also starts a reply, the same as the reply label.
        clicks(helper.getView(R.id.tvVideoCommentReply), tvVideoCommentContent) {
            onReplyClick(item)
        }
        helper.getView<ImageView>(R.id.ivVideoCommentLike).isSelected = item.liked
        helper.getView<TextView>(R.id.tvVideoCommentLike).apply {
            isSelected = item.liked
            text = formatLikeCount(item)
        }
        helper.getView<View>(R.id.llVideoCommentLike).click {
            onLikeClick(item)
        }
        // Long-press delete is attached to every visible part of the row, so it works wherever the
        // user presses.
        bindDeleteLongClick(
            comment = item,
            helper.itemView,
            helper.getView(R.id.ivVideoCommentAvatar),
            helper.getView(R.id.tvVideoCommentUserName),
            helper.getView(R.id.tvVideoCommentContent),
            helper.getView(R.id.tvVideoCommentTime),
            helper.getView(R.id.tvVideoCommentReply),
            helper.getView(R.id.llVideoCommentLike)
        )
        // Reply views are rebuilt on every bind, so nested replies are never reused between rows.
        renderReplies(
            helper.getView(R.id.llVideoCommentReplies),
            item.safeReplyList()
        )
    }

    private fun bindExpandableContent(
        contentView: TextView,
        toggleView: TextView,
        comment: VideoComment
    ) {
        // With folding off, the toggle's listener is cleared, because a recycled view may still
        // hold one from an earlier bind.
        if (!enableContentFolding) {
            contentView.text = comment.content
            toggleView.visibility = View.GONE
            toggleView.setOnClickListener(null)
            return
        }

        val expanded = isCommentExpanded(comment.id)
        contentView.text = comment.content
        contentView.maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_CONTENT_LINE_COUNT
        contentView.ellipsize = if (expanded) null else TextUtils.TruncateAt.END
        // The tag records which comment this view was last bound to, and the posted check below
        // relies on it.
        contentView.tag = comment.id
        toggleView.text = toggleView.context.getString(
            if (expanded) R.string.app_video_tab_comment_collapse else R.string.app_video_tab_comment_expand
        )
        // At first a collapsed toggle is hidden, and the posted layout check may show it once line
        // counts are known.
        toggleView.visibility = if (expanded) View.VISIBLE else View.GONE
        toggleView.click {
            onToggleCommentExpansion(comment.id)
        }

        // After layout, keep the toggle only if expanded or the collapsed text is cut off
        contentView.post {
            // The view may have been recycled for another comment before this runs, so a stale
            // result is dropped.
            if (contentView.tag != comment.id) return@post
            // Without a layout yet, the toggle keeps the visibility set above.
            val layout = contentView.layout ?: return@post
            // With a limit of 3 lines, the text is cut off when line 3 is ellipsized or ends before
            // the full text does. Text of exactly three lines fits, so no toggle is shown.
            val moreButtonVisible = expanded ||
                    (layout.lineCount >= COLLAPSED_CONTENT_LINE_COUNT &&
                            (layout.getEllipsisCount(COLLAPSED_CONTENT_LINE_COUNT - 1) > 0 ||
                                    layout.getLineEnd(COLLAPSED_CONTENT_LINE_COUNT - 1) < contentView.text.length))
            toggleView.visibility = if (moreButtonVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Old reply views are removed first, so rebinding a recycled row doesn't pile up replies. An
     * empty list hides the container.
     */
    private fun renderReplies(container: LinearLayout, replies: List<VideoComment>) {
        container.removeAllViews()
        replies.forEach { reply ->
            val replyBinding = AppItemVideoCommentReplyBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            replyBinding.bindReply(reply)
            container.addView(replyBinding.root)
        }
        container.visibility = if (replies.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun VideoComment.safeReplyList(): List<VideoComment> = replyList.orEmpty()

    private fun AppItemVideoCommentReplyBinding.bindReply(reply: VideoComment) {
        // With no reply target, only the author's name is shown and nothing is colored.
        tvVideoCommentReplyRelation.text = if (reply.replyUserName.isNullOrEmpty()) {
            reply.userName
        } else {
            val relation = context.getString(
                R.string.app_video_tab_reply_relation,
                reply.userName,
                reply.replyUserName
            )
            SpannableString(relation).apply {
                // The search starts at the user name's length, so a REPLY_LABEL found inside the
                // first userName.length characters is skipped. If the label is not found, no span
                // is set.
                val replyTextIndex = relation.indexOf(REPLY_LABEL, startIndex = reply.userName.length)
                if (replyTextIndex >= 0) {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.app_video_comment_reply_connector)
                        ),
                        replyTextIndex,
                        replyTextIndex + REPLY_LABEL.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        bindExpandableContent(tvVideoCommentReplyContent, tvVideoCommentReplyContentToggle, reply)
        tvVideoCommentReplyTime.text = formatCommentTime(reply.createTime)
        ivVideoCommentReplyLike.isSelected = reply.liked
        tvVideoCommentReplyLike.apply {
            isSelected = reply.liked
            text = formatLikeCount(reply)
        }
        // The explicit delete button appears only on the current user's own replies.
        tvVideoCommentReplyDelete.visibility = if (reply.canDelete()) View.VISIBLE else View.GONE
        GlideUtil.loadUserHead(reply.userAvatar, ivVideoCommentReplyAvatar)
        // Tapping the reply text, its action label, or anywhere else on the reply starts a reply
        // to that reply.
        clicks(tvVideoCommentReplyContent, tvVideoCommentReplyAction, root) {
            onReplyClick(reply)
        }
        llVideoCommentReplyLike.click {
            onLikeClick(reply)
        }
        tvVideoCommentReplyDelete.click {
            onDeleteClick(reply)
        }
        bindDeleteLongClick(
            reply,
            root,
            ivVideoCommentReplyAvatar,
            tvVideoCommentReplyRelation,
            tvVideoCommentReplyContent,
            tvVideoCommentReplyTime,
            tvVideoCommentReplyAction,
            llVideoCommentReplyLike,
            tvVideoCommentReplyDelete
        )
    }

    private fun formatLikeCount(comment: VideoComment): String {
        // A liked comment always shows its count, even 0. An unliked comment with 0 likes shows
        // empty text.
        return if (comment.liked || comment.likeCount > 0) comment.likeCount.toString() else ""
    }

    private fun bindDeleteLongClick(
        comment: VideoComment,
        vararg views: View
    ) {
        // A null listener clears any long-click handler left from an earlier bind, so other users'
        // comments can't be deleted by long-pressing.
        val longClickAction = if (comment.canDelete()) {
            View.OnLongClickListener {
                onDeleteClick(comment)
                // Returning true consumes the long press.
                true
            }
        } else {
            null
        }
        views.forEach { it.setOnLongClickListener(longClickAction) }
    }

    private fun formatCommentTime(raw: String): String {
        // The raw text is shown unchanged when it can't be parsed or when TimeUtils gives null or
        // blank text.
        val timestamp = parseCommentTimeMillis(raw) ?: return raw
        return TimeUtils.getTimeFormatText(timestamp)?.takeIf { it.isNotBlank() } ?: raw
    }

    private fun parseCommentTimeMillis(raw: String): Long? {
        val value = raw.trim()
        value.toLongOrNull()?.let {
            // Numeric values under the boundary are taken as seconds. For example, 1700000000
            // becomes 1700000000000 ms, while 1700000000000 is already at least the boundary and
            // is kept as milliseconds.
            return if (it < SECOND_TIMESTAMP_BOUNDARY) it * 1000 else it
        }

        // Turning 'T' into a space and '/' into '-' lets ISO-style and slash-separated values
        // match the dash patterns.
        val normalized = value
            .replace('T', ' ')
            .replace('/', '-')
        // Patterns are tried longest first, because parse can stop before the end of the string,
        // and a date-only match would then drop the time. A ParseException is caught and the next
        // pattern is tried.
        return COMMENT_TIME_PATTERNS.firstNotNullOfOrNull { pattern ->
            runCatching {
                SimpleDateFormat(pattern, Locale.getDefault()).apply {
                    isLenient = false
                }.parse(normalized)?.time
            }.getOrNull()
        }
    }

    private fun VideoComment.canDelete(): Boolean {
        // When currentUserId is null, no comment can be deleted.
        return currentUserId != null && userId == currentUserId
    }

    private companion object {
        private val COMMENT_TIME_PATTERNS = arrayOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd"
        )
        const val SECOND_TIMESTAMP_BOUNDARY = 10_000_000_000L
        const val COLLAPSED_CONTENT_LINE_COUNT = 3
        const val REPLY_LABEL = "回复"
    }
}
