/*
 * Shows a video's comments and an input box in a bottom sheet dialog, while the caller owns the
 * data: it pushes list states in through the render methods and receives likes, deletes, page
 * requests and submit requests through callbacks. show builds the views and the dialog; before
 * that, and again after dismissal, binding and dialog are null, so render calls only update the
 * flags and the adapter. A submit locks the button until the caller answers with completeSubmit or
 * enableSubmit. The list height is recomputed from the sheet container's height on each global
 * layout, so the list shrinks when the keyboard resizes the window. Every dismissal path ends in
 * clearReference, which resets all state and then calls onDismiss.
 */
package com.mirero.jade.video.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirero.jade.R
import com.mirero.jade.adapter.VideoCommentAdapter
import com.mirero.jade.databinding.AppDialogVideoCommentsBinding
import com.mirero.jade.ext.click
import com.mirero.jade.home.bean.VideoComment

class VideoCommentBottomSheet(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    private val currentUserId: Long?,
    private val onLike: (comment: VideoComment) -> Unit,
    private val onDelete: (comment: VideoComment) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onDismiss: () -> Unit,
) {
    /**
     * Built once per instance and kept across show calls; reply, delete and expansion clicks come
     * back into this class, while likes go straight to the caller.
     */
    private val adapter: VideoCommentAdapter = VideoCommentAdapter(
        onReplyClick = ::selectReplyTarget,
        onLikeClick = onLike,
        onDeleteClick = ::confirmDelete,
        currentUserId = currentUserId,
        enableContentFolding = ENABLE_VIDEO_COMMENT_CONTENT_FOLDING,
        isCommentExpanded = { expandedCommentIds.contains(it) },
        onToggleCommentExpansion = ::toggleCommentExpansion,
    )
    private var binding: AppDialogVideoCommentsBinding? = null
    private var dialog: BottomSheetDialog? = null
    private var replyTarget: VideoComment? = null
    /**
     * Scroll paging checks these two flags, and only the render methods and clearReference change
     * them, so onLoadMore fires on each downward scroll near the end until the caller renders with
     * loading true or hasMore false.
     */
    private var hasMoreComments: Boolean = false
    private var loadingComments: Boolean = false
    /**
     * True from a submit until completeSubmit or enableSubmit; it blocks repeat submits and keeps
     * the button disabled.
     */
    private var submittingComment: Boolean = false
    private var bottomSheetContainer: View? = null
    private var bottomSheetLayoutObserver: ViewTreeObserver? = null
    private var bottomSheetLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Tallest input area height measured since show; reset to 0 on dismissal.
     */
    private var inputAreaOriginalHeight = 0
    /**
     * Cleared on dismissal, so each new showing starts with every comment collapsed.
     */
    private val expandedCommentIds = mutableSetOf<Long>()

    fun show(onSubmit: (VideoCommentSubmitRequest) -> Unit) {
        val binding = AppDialogVideoCommentsBinding.inflate(layoutInflater)
        this.binding = binding
        val layoutManager = LinearLayoutManager(context)
        binding.videoCommentRecyclerView.layoutManager = layoutManager
        binding.videoCommentRecyclerView.adapter = adapter
        binding.videoCommentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pages only on downward scrolls, and never while a load runs or when nothing more
                // exists.
                if (dy <= 0 || !hasMoreComments || loadingComments) {
                    return
                }
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // With 20 items and a threshold of 2, this fires once position 18 or later is
                // visible.
                if (lastVisibleItem >= adapter.itemCount - LOAD_MORE_THRESHOLD) {
                    onLoadMore()
                }
            }
        })
        binding.videoCommentCloseBtn.click { dismiss() }
        binding.videoCommentReplyHintTv.click { clearReplyTarget() }
        binding.videoCommentSubmitTv.click { submit(onSubmit) }
        binding.videoCommentInputEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // Sets the starting state before any typing; an empty input leaves the button disabled.
        updateSubmitState()
        // The keyboard's send action takes the same submit path as the button, with the same empty
        // and in-flight checks.
        binding.videoCommentInputEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submit(onSubmit)
                true
            } else {
                false
            }
        }

        val dialog = BottomSheetDialog(context)
        // Window flags are set before the content is attached and the dialog is shown.
        prepareWindowForKeyboard(dialog)
        dialog.setContentView(binding.root)
        dialog.setOnDismissListener { clearReference() }
        dialog.show()
        // Runs once the dialog is shown; if the sheet view is not found, the behavior is left
        // unconfigured.
        configureBottomSheet(dialog)
        this.dialog = dialog
    }

    private fun toggleCommentExpansion(commentId: Long) {
        // add returns false when the id is already present, so a second tap removes it; the whole
        // list is rebound because the adapter reads expansion state at bind time.
        if (!expandedCommentIds.add(commentId)) {
            expandedCommentIds.remove(commentId)
        }
        adapter.notifyDataSetChanged()
    }

    fun renderComments(
        comments: List<VideoComment>,
        commentCount: Long,
        hasMore: Boolean = false,
        loading: Boolean = false,
    ) {
        hasMoreComments = hasMore
        loadingComments = loading
        adapter.submit(comments)
        // The text is reset here because the loading and failure states reuse this view for other
        // messages.
        binding?.videoCommentEmptyTv?.setText(R.string.app_video_tab_comment_empty)
        binding?.videoCommentEmptyTv?.visibility = if (comments.isEmpty()) View.VISIBLE else View.GONE
        binding?.videoCommentTitleTv?.text = context.getString(R.string.app_video_tab_comment_title, commentCount)
    }

    fun renderLoadFailure(commentCount: Long) {
        // Clearing hasMoreComments stops scroll paging until a later renderComments allows it
        // again.
        hasMoreComments = false
        loadingComments = false
        adapter.submit(emptyList())
        binding?.videoCommentEmptyTv?.setText(R.string.app_video_tab_comment_load_failed)
        binding?.videoCommentEmptyTv?.visibility = View.VISIBLE
        binding?.videoCommentTitleTv?.text = context.getString(R.string.app_video_tab_comment_title, commentCount)
    }

    fun renderLoading(commentCount: Long) {
        hasMoreComments = false
        // Blocks scroll paging while this load runs; the list is emptied so the loading text shows
        // alone.
        loadingComments = true
        adapter.submit(emptyList())
        binding?.videoCommentEmptyTv?.setText(R.string.app_video_tab_comment_loading)
        binding?.videoCommentEmptyTv?.visibility = View.VISIBLE
        binding?.videoCommentTitleTv?.text = context.getString(R.string.app_video_tab_comment_title, commentCount)
    }

    fun completeSubmit() {
        submittingComment = false
        // Clearing the text fires the text watcher, and the call below applies the unlocked state
        // as well.
        binding?.videoCommentInputEt?.text?.clear()
        clearReplyTarget()
        updateSubmitState()
    }

    /**
     * For a failed submit: unlocks the button but keeps the typed text and reply target, so the
     * user can retry.
     */
    fun enableSubmit() {
        submittingComment = false
        updateSubmitState()
    }

    fun dismiss() {
        // dismiss() returns Unit, so the elvis branch runs only when no dialog exists; otherwise
        // the dismiss listener calls clearReference.
        dialog?.dismiss() ?: clearReference()
    }

    private fun submit(onSubmit: (VideoCommentSubmitRequest) -> Unit) {
        // Trimmed, so input made only of whitespace counts as empty and is not sent.
        val content = binding?.videoCommentInputEt?.text?.toString()?.trim().orEmpty()
        if (content.isEmpty() || submittingComment) {
            return
        }
        submittingComment = true
        updateSubmitState()
        // Without a reply target, parentId is 0 and replyUserId is null; with one, both come from
        // the chosen comment.
        onSubmit(
            VideoCommentSubmitRequest(
                content = content,
                parentId = replyTarget?.id ?: 0L,
                replyUserId = replyTarget?.userId,
            )
        )
    }

    private fun updateSubmitState() {
        val inputText = binding?.videoCommentInputEt?.text?.toString()?.trim().orEmpty()
        // Enabled only when nothing is in flight and the trimmed text is non-empty.
        binding?.videoCommentSubmitTv?.isEnabled = !submittingComment && inputText.isNotEmpty()
    }

    private fun selectReplyTarget(comment: VideoComment) {
        replyTarget = comment
        binding?.videoCommentReplyHintTv?.apply {
            text = context.getString(R.string.app_video_tab_reply_hint, comment.userName)
            visibility = View.VISIBLE
        }
        binding?.videoCommentInputEt?.apply {
            hint = context.getString(R.string.app_video_tab_reply_input_hint, comment.userName)
            requestFocus()
            // Posted so the keyboard request runs after the focus change has been handled.
            post {
                val imm = context.getSystemService(InputMethodManager::class.java)
                imm?.showSoftInput(this, 0)
            }
        }
        // Showing the reply hint changes the input area's height, so the list height is
        // recomputed.
        refreshCommentListHeight()
    }

    private fun clearReplyTarget() {
        replyTarget = null
        binding?.videoCommentReplyHintTv?.visibility = View.GONE
        binding?.videoCommentInputEt?.apply {
            hint = context.getString(R.string.app_video_tab_comment_hint)
            clearFocus()
            val imm = context.getSystemService(InputMethodManager::class.java)
            // Hides the keyboard through the input's window token; after dismissal binding is null
            // and this block is skipped.
            imm?.hideSoftInputFromWindow(windowToken, 0)
        }
        refreshCommentListHeight()
    }

    private fun prepareWindowForKeyboard(dialog: BottomSheetDialog) {
        val window = dialog.window ?: return
        // With decor fitting and adjust-resize, the keyboard shrinks the window, which changes the
        // container height the layout listener reads.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.setSoftInputMode(
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    private fun configureBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isHideable = true
        // skipCollapsed makes the sheet go from expanded straight to hidden, with no peek state.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet's parent spans the space the sheet can use, so its height is the available
        // height.
        bottomSheet.parent.let { parent ->
            if (parent is View) {
                observeAvailableHeight(parent)
            }
        }
    }

    private fun observeAvailableHeight(container: View) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            binding?.llVideoCommentInputArea?.let { inputArea ->
                val measuredHeight = inputArea.height
                // Keeps the largest height seen, so a later shorter measurement never enlarges the
                // list.
                inputAreaOriginalHeight = maxOf(inputAreaOriginalHeight, measuredHeight)
            }
            updateCommentListHeight(container.height)
        }
        bottomSheetContainer = container
        bottomSheetLayoutObserver = container.viewTreeObserver
        bottomSheetLayoutListener = listener
        bottomSheetLayoutObserver?.addOnGlobalLayoutListener(listener)
        // Posted so the first calculation also runs after the initial layout has measured the
        // views.
        container.post { listener.onGlobalLayout() }
    }

    private fun updateCommentListHeight(availableHeight: Int) {
        val binding = binding ?: return
        val inputHeight = maxOf(inputAreaOriginalHeight, binding.llVideoCommentInputArea.height)
        val titleHeight = binding.flVideoCommentContent.height
        val bottomReservedHeight = inputHeight + titleHeight
        // Before the views are measured both heights are 0; skipping avoids giving the list the
        // whole container.
        if (bottomReservedHeight <= 0) {
            return
        }
        val maxListHeight = context.resources.getDimensionPixelSize(R.dimen.app_video_comment_list_height)
        // With a 1600 px container, a 200 px input area and a 120 px header, 1280 px remains,
        // capped at the dimension; if the reserved height exceeds the container, the list gets 0.
        val resolvedListHeight = minOf(maxListHeight, (availableHeight - bottomReservedHeight).coerceAtLeast(0))
        val params = binding.flVideoCommentListContent.layoutParams
        // Called from a global layout listener, so only an actual change requests layout;
        // otherwise each layout pass would start another.
        if (params.height != resolvedListHeight) {
            params.height = resolvedListHeight
            binding.flVideoCommentListContent.requestLayout()
        }
    }

    private fun refreshCommentListHeight() {
        val container = bottomSheetContainer ?: return
        // Posted so the height is read after the pending visibility change has been laid out.
        container.post { updateCommentListHeight(container.height) }
    }

    private fun clearReference() {
        bottomSheetLayoutListener?.let { listener ->
            bottomSheetLayoutObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)
        }
        bottomSheetContainer = null
        bottomSheetLayoutObserver = null
        bottomSheetLayoutListener = null
        inputAreaOriginalHeight = 0
        binding = null
        dialog = null
        replyTarget = null
        hasMoreComments = false
        loadingComments = false
        submittingComment = false
        expandedCommentIds.clear()
        // Called last, after every field has been reset.
        onDismiss()
    }

    private fun confirmDelete(comment: VideoComment) {
        // Clears any reply target and hides the keyboard first; onDelete runs only when the user
        // confirms.
        clearReplyTarget()
        AlertDialog.Builder(context)
            .setMessage(R.string.app_video_tab_delete_comment)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDelete(comment) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private companion object {
        @Deprecated("评论内容折叠暂未启用")
        const val ENABLE_VIDEO_COMMENT_CONTENT_FOLDING = false
        @Deprecated("距列表末尾剩余条数不超过此值时加载更多")
        const val LOAD_MORE_THRESHOLD = 2
    }
}
