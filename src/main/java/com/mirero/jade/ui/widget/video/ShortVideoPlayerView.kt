/*
 * Hosts one short-video item on a TXVodPlayer, layering a cover image, a center play/pause button,
 * author/title info and two progress displays over the render view. bind() resets all playback
 * state and fills the cover and info; play() and togglePlayPause() create the player lazily and
 * then call startVodPlay or resume depending on the started flag. Player events come back through
 * handlePlayEvent, which hides the cover on the first frame, refreshes progress, loops and
 * forwards each event to OnPlaybackListener. The flags started, pausedByUser, controlsVisible,
 * bottomProgressEnabled and seekingByUser are shared by these paths. One main-thread Handler runs
 * both the delayed play-button hide and the delayed return from the seek bar to the thin bottom
 * bar.
 */
package com.mirero.jade.ui.widget.video

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.ext.getDp
import com.mirero.jade.ui.R
import com.mirero.jade.ui.databinding.UiViewShortVideoPlayerBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A FrameLayout that inflates its own layout. Content clicks, playback and progress display are
 * configured through setters after construction.
 */
class ShortVideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fired by an author-row click, and only while an item is bound. renderInfo disables the row
     * unless publisherId > 0, so clicks on items without a publisher do not reach this listener.
     */
    fun interface OnAuthorClickListener {
        fun onAuthorClick(item: ShortVideoItem)
    }

    /**
     * Consulted only when both revealProgressOnContentClick and toggleOnContentClick are false.
     * When it is null, a content click toggles the center button instead.
     */
    interface OnOverlayClickListener {
        fun onOverlayClick(view: ShortVideoPlayerView)
    }

    /**
     * Each callback is invoked from handlePlayEvent, once per matching player event.
     */
    interface OnPlaybackListener {
        fun onFirstFrame(view: ShortVideoPlayerView)
        /**
         * event is the raw negative player event code.
         */
        fun onError(view: ShortVideoPlayerView, event: Int)
        fun onComplete(view: ShortVideoPlayerView)
        fun onProgress(view: ShortVideoPlayerView)
    }

    private val binding = UiViewShortVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Applied as the author name's maxWidth on every renderInfo call.
     */
    private val maxAuthorNameWidth = getDp(150)
    /**
     * Created on first play or toggle by ensurePlayer. Kept across stopPlayback so the next item
     * reuses it, and set to null only by release.
     */
    private var player: TXVodPlayer? = null
    private var item: ShortVideoItem? = null
    private var authorClickListener: OnAuthorClickListener? = null
    private var overlayClickListener: OnOverlayClickListener? = null
    private var playbackListener: OnPlaybackListener? = null
    /**
     * True once startVodPlay has been called for the bound item. It decides whether play() starts
     * from the URL or resumes.
     */
    private var started = false
    /**
     * Set only when the user pauses through togglePlayPause. pause() leaves it false, so
     * resumeIfNeeded resumes host-driven pauses but not user-driven ones.
     */
    private var pausedByUser = false
    private var looping = false
    /**
     * Content-click mode flags, checked in priority order in the root click listener.
     */
    private var toggleOnContentClick = true
    private var revealProgressOnContentClick = false
    private var bottomProgressEnabled = false
    /**
     * When true, the seek-bar control group is shown. The thin bottom bar shows only when
     * bottomProgressEnabled is true and this is false.
     */
    private var controlsVisible = false
    /**
     * While a drag is in progress, updateProgress does not overwrite the bars and the timed
     * restore does nothing.
     */
    private var seekingByUser = false
    private var safeBottomInset = 0
    /**
     * The layout's original bottom margins, read once in init. Every inset is added to these
     * values, never to the current margin. For example, base 16 with inset 48 gives 64, and
     * setting 48 again still gives 64.
     */
    private val baseControlBottomMargin: Int
    private val baseInfoBottomMargin: Int
    /**
     * Shared by both delayed runnables. Each scheduling method removes only its own runnable
     * before posting it again.
     */
    private val hidePlayButtonHandler = Handler(Looper.getMainLooper())
    private val hidePlayButtonRunnable = Runnable { setCenterPlayButtonVisible(false) }
    private val hideProgressControlsRunnable = Runnable { restoreBottomProgressIfNeeded() }

    init {
        val controlLp = binding.shortVideoControlGroup.layoutParams as MarginLayoutParams
        baseControlBottomMargin = controlLp.bottomMargin
        val infoLp = binding.shortVideoInfoGroup.layoutParams as MarginLayoutParams
        baseInfoBottomMargin = infoLp.bottomMargin
        // Raises the overlays above the render view from the start, before any player view is
        // attached.
        bringOverlayToFront()
        binding.shortVideoPlayIv.setOnClickListener { togglePlayPause() }
        // Priority order: a timed progress reveal, then play/pause toggling, then the overlay
        // listener, then toggling the center button with a 3 s auto-hide.
        binding.root.setOnClickListener {
            if (revealProgressOnContentClick) {
                showTimedProgressControls()
            } else if (toggleOnContentClick) {
                togglePlayPause()
            } else if (overlayClickListener != null) {
                overlayClickListener?.onOverlayClick(this)
            } else {
                toggleCenterPlayButton()
            }
        }
        binding.shortVideoAuthorRow.setOnClickListener {
            item?.let { authorClickListener?.onAuthorClick(it) }
        }
        binding.shortVideoProgressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                // Seconds are derived from the bar position. For a 40 s clip with a max of 1000,
                // progress 250 seeks to 40 * 250 / 1000 = 10 s. With no player, or before the
                // duration is known, the duration is 0 and nothing is seeked.
                val duration = getDuration()
                if (duration > 0) {
                    seek(duration * progress / seekBar.max)
                }
                updateProgress()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekingByUser = true
                // Cancels a pending restore so the controls cannot collapse in the middle of a
                // drag.
                hidePlayButtonHandler.removeCallbacks(hideProgressControlsRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekingByUser = false
                updateProgress()
                // Restarts the 3 s countdown from the moment the finger lifts.
                scheduleProgressRestore()
            }
        })
    }

    /**
     * Stops any current playback first, so the previous URL never keeps running under the new
     * cover. A null item clears the cover and hides the info group.
     */
    fun bind(item: ShortVideoItem?) {
        stopPlayback()
        this.item = item
        started = false
        pausedByUser = false
        // Undoes any earlier setVideoHeight so that each bound item starts full height.
        setVideoHeight(LayoutParams.MATCH_PARENT)
        binding.shortVideoCoverIv.visibility = VISIBLE
        binding.shortVideoPlayIv.setImageResource(R.drawable.ui_video_player)
        binding.shortVideoPlayIv.visibility = VISIBLE
        updateProgressVisibility()
        updateProgress()
        renderCover(item)
        renderInfo(item)
    }

    /**
     * Does nothing without an item or with an empty URL. The overlays are raised again after
     * ensurePlayer because the player attaches to the render view.
     */
    fun play() {
        val currentItem = item ?: return
        if (currentItem.url.isEmpty()) {
            return
        }
        ensurePlayer()
        bringOverlayToFront()
        pausedByUser = false
        binding.shortVideoPlayIv.setImageResource(R.drawable.ui_video_pause)
        // The button is hidden while playing, but its icon is set to pause in case it is revealed
        // later.
        binding.shortVideoPlayIv.visibility = GONE
        val vodPlayer = player ?: return
        // The first call for an item starts from the URL. Later calls resume the same stream.
        if (!started) {
            started = true
            vodPlayer.startVodPlay(currentItem.url)
        } else {
            vodPlayer.resume()
        }
    }

    /**
     * Leaves pausedByUser and the button icon unchanged, so resumeIfNeeded will resume this pause
     * later.
     */
    fun pause() {
        player?.pause()
    }

    fun resumeIfNeeded() {
        if (started && !pausedByUser) {
            player?.resume()
        }
    }

    /**
     * Like play(), this requires a non-empty URL. Before the first start it simply delegates to
     * play().
     */
    fun togglePlayPause() {
        val currentItem = item ?: return
        if (currentItem.url.isEmpty()) {
            return
        }
        ensurePlayer()
        val vodPlayer = player ?: return
        if (!started) {
            play()
        } else if (vodPlayer.isPlaying) {
            pausedByUser = true
            vodPlayer.pause()
            binding.shortVideoPlayIv.setImageResource(R.drawable.ui_video_player)
            binding.shortVideoPlayIv.visibility = VISIBLE
        } else {
            pausedByUser = false
            vodPlayer.resume()
            binding.shortVideoPlayIv.setImageResource(R.drawable.ui_video_pause)
            binding.shortVideoPlayIv.visibility = GONE
        }
    }

    /**
     * Resets every playback and progress flag and shows the cover again, so the next play() calls
     * startVodPlay. Both pending hide callbacks are removed so neither fires after the reset.
     */
    fun stopPlayback() {
        player?.stopPlay(true)
        started = false
        pausedByUser = false
        binding.shortVideoCoverIv.visibility = VISIBLE
        binding.shortVideoPlayIv.setImageResource(R.drawable.ui_video_player)
        binding.shortVideoPlayIv.visibility = VISIBLE
        binding.shortVideoProgressSeekBar.progress = 0
        binding.shortVideoBottomProgressBar.progress = 0
        controlsVisible = false
        seekingByUser = false
        updateProgressVisibility()
        hidePlayButtonHandler.removeCallbacks(hidePlayButtonRunnable)
        hidePlayButtonHandler.removeCallbacks(hideProgressControlsRunnable)
    }

    /**
     * Clears the handler queue, destroys the render view and drops the player. The view should not
     * be played again after this call.
     */
    fun release() {
        stopPlayback()
        hidePlayButtonHandler.removeCallbacksAndMessages(null)
        binding.shortVideoRenderView.onDestroy()
        player = null
    }

    fun seek(seconds: Float) {
        player?.seek(seconds)
    }

    /**
     * This and the next three queries return 0, 0 or false when no player exists yet.
     */
    fun getCurrentPlaybackTime(): Float = player?.currentPlaybackTime ?: 0f

    fun getDuration(): Float = player?.duration ?: 0f

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun hasStarted(): Boolean = started

    fun setLooping(looping: Boolean) {
        this.looping = looping
    }

    fun setToggleOnContentClick(toggleOnContentClick: Boolean) {
        this.toggleOnContentClick = toggleOnContentClick
    }

    fun setRevealProgressOnContentClick(enabled: Boolean) {
        revealProgressOnContentClick = enabled
    }

    /**
     * Hides with INVISIBLE, which keeps the layout space. isCenterPlayButtonVisible also treats
     * GONE (set by play) as hidden.
     */
    fun setCenterPlayButtonVisible(visible: Boolean) {
        binding.shortVideoPlayIv.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun isCenterPlayButtonVisible(): Boolean = binding.shortVideoPlayIv.visibility == VISIBLE

    /**
     * Raises the overlays and refreshes the text, because updateProgress skips all work while
     * neither display is shown.
     */
    fun setProgressControlsVisible(visible: Boolean) {
        controlsVisible = visible
        updateProgressVisibility()
        bringOverlayToFront()
        updateProgress()
    }

    fun setProgressTimeVisible(visible: Boolean) {
        binding.shortVideoCurrentTimeTv.visibility = if (visible) VISIBLE else GONE
        binding.shortVideoDurationTv.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Switches between a low-key bar with a transparent thumb and no backdrop, and the normal bar
     * with a translucent black backdrop.
     */
    fun setSubtleProgressStyle(enabled: Boolean) {
        val progressDrawableRes = if (enabled) R.drawable.ui_seekbar_subtle else R.drawable.ui_seekbar
        val thumbRes = if (enabled) R.drawable.ui_seekbar_thumb_transparent else R.drawable.ui_seekbar_thum
        binding.shortVideoProgressSeekBar.progressDrawable =
            ContextCompat.getDrawable(context, progressDrawableRes)
        binding.shortVideoProgressSeekBar.thumb =
            ContextCompat.getDrawable(context, thumbRes)
        binding.shortVideoProgressSeekBar.thumbOffset = 0
        binding.shortVideoControlGroup.setBackgroundColor(if (enabled) 0 else 0x33000000)
    }

    fun setBottomProgressVisible(enabled: Boolean) {
        bottomProgressEnabled = enabled
        updateProgressVisibility()
        bringOverlayToFront()
        updateProgress()
    }

    /**
     * An alias for setSafeBottomInset. The inset moves both the control group and the info group.
     */
    fun setControlsBottomInset(bottomInset: Int) {
        setSafeBottomInset(bottomInset)
    }

    fun setSafeBottomInset(bottomInset: Int) {
        safeBottomInset = bottomInset
        val controlLp = binding.shortVideoControlGroup.layoutParams as MarginLayoutParams
        controlLp.bottomMargin = baseControlBottomMargin + bottomInset
        binding.shortVideoControlGroup.layoutParams = controlLp
        applyStableInfoBottomMargin()
    }

    /**
     * Gives the render view and the cover the same height so the cover covers exactly the video
     * area until the first frame.
     */
    fun setVideoHeight(height: Int) {
        binding.shortVideoRenderView.layoutParams = binding.shortVideoRenderView.layoutParams.apply {
            this.height = height
        }
        binding.shortVideoCoverIv.layoutParams = binding.shortVideoCoverIv.layoutParams.apply {
            this.height = height
        }
    }

    fun setOnAuthorClickListener(listener: OnAuthorClickListener?) {
        authorClickListener = listener
    }

    fun setOnOverlayClickListener(listener: OnOverlayClickListener?) {
        overlayClickListener = listener
    }

    fun setOnPlaybackListener(listener: OnPlaybackListener?) {
        playbackListener = listener
    }

    private fun ensurePlayer() {
        if (player != null) {
            return
        }
        player = TXVodPlayer(context).apply {
            setPlayerView(binding.shortVideoRenderView)
            // Scales the video to fit within the view while keeping its resolution ratio.
            setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
            setVodListener(object : ITXVodPlayListener {
                // Every player event is routed through handlePlayEvent. Network status callbacks
                // are ignored.
                override fun onPlayEvent(txVodPlayer: TXVodPlayer?, event: Int, param: Bundle?) {
                    handlePlayEvent(event)
                }

                override fun onNetStatus(txVodPlayer: TXVodPlayer?, param: Bundle?) = Unit
            })
        }
    }

    private fun handlePlayEvent(event: Int) {
        when {
            // first video frame rendered
            event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> {
                // The cover stays visible until this event so no blank frame appears before
                // playback.
                binding.shortVideoCoverIv.visibility = GONE
                binding.shortVideoPlayIv.visibility = GONE
                bringOverlayToFront()
                playbackListener?.onFirstFrame(this)
            }
            // playback progress tick
            event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                updateProgress()
                playbackListener?.onProgress(this)
            }
            // playback reached the end
            event == TXLiveConstants.PLAY_EVT_PLAY_END -> {
                // Looping restarts from 0 and resumes, but onComplete still fires on every pass.
                if (looping) {
                    player?.seek(0f)
                    player?.resume()
                }
                playbackListener?.onComplete(this)
            }
            // negative event codes are errors
            event < 0 -> playbackListener?.onError(this, event)
        }
    }

    /**
     * A null item, or an empty cover, clears the image rather than leaving the previous item's
     * cover.
     */
    private fun renderCover(item: ShortVideoItem?) {
        if (item?.cover.isNullOrEmpty()) {
            binding.shortVideoCoverIv.setImageDrawable(null)
        } else {
            GlideUtil.loadImage(item?.cover, binding.shortVideoCoverIv)
        }
    }

    /**
     * The author row shows if there is a positive publisherId, a name or a parseable publish time.
     * The whole group hides only when the author row, title and description are all empty. For
     * example, a title with no author fields shows the group with the author row gone.
     */
    private fun renderInfo(item: ShortVideoItem?) {
        val hasPublisher = item != null && item.publisherId > 0
        val authorName = item?.authorName.orEmpty()
        val publishTime = formatPublishTime(item?.publishTime.orEmpty())
        val hasAuthor = hasPublisher || authorName.isNotEmpty() || publishTime.isNotEmpty()
        val title = item?.title.orEmpty()
        val desc = item?.desc.orEmpty()
        binding.shortVideoInfoGroup.visibility =
            if (hasAuthor || title.isNotEmpty() || desc.isNotEmpty()) VISIBLE else GONE
        binding.shortVideoAuthorRow.visibility = if (hasAuthor) VISIBLE else GONE
        binding.shortVideoAuthorNameTv.text = authorName
        binding.shortVideoAuthorNameTv.maxWidth = maxAuthorNameWidth
        binding.shortVideoPublishTimeTv.text = publishTime
        binding.shortVideoPublishTimeTv.visibility = if (publishTime.isNotEmpty()) VISIBLE else GONE
        binding.shortVideoTitleTv.text = title
        binding.shortVideoTitleTv.visibility = if (title.isNotEmpty()) VISIBLE else GONE
        binding.shortVideoDescTv.text = desc
        binding.shortVideoDescTv.visibility = if (desc.isNotEmpty()) VISIBLE else GONE
        if (item?.authorAvatar.isNullOrEmpty()) {
            binding.shortVideoAuthorAvatarIv.setImageResource(com.mirero.jade.core.R.drawable.core_default_head)
        } else {
            GlideUtil.loadImageRound(
                item?.authorAvatar,
                binding.shortVideoAuthorAvatarIv,
                "min",
                21,
                com.mirero.jade.core.R.drawable.core_default_head
            )
        }
        // Only a positive publisherId makes the row clickable.
        binding.shortVideoAuthorRow.isEnabled = hasPublisher
    }

    /**
     * Buckets the age of the timestamp. A future time gives a full date, up to 60 s gives a fixed
     * text, and up to 60 min gives whole minutes (119 s gives 1, 60 min gives 60). After that it
     * gives today, yesterday or the day before yesterday with HH:mm, and then a date with or
     * without the year.
     */
    private fun formatPublishTime(raw: String): String {
        val timestamp = parsePublishTimeMillis(raw) ?: return ""
        val now = System.currentTimeMillis()
        val diff = now - timestamp
        if (diff < 0) {
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(timestamp))
        }
        if (diff <= 60_000L) {
            return "刚刚"
        }
        if (diff <= 60 * 60_000L) {
            return String.format(Locale.getDefault(), "%d分钟前", diff / 60_000L)
        }

        // The day checks use calendar days in the default time zone. A post from 90 minutes ago
        // but before midnight therefore gets the yesterday label, not today.
        val now24H = Calendar.getInstance()
        val publishCal = Calendar.getInstance().apply { timeInMillis = timestamp }
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        if (isSameDay(now24H, publishCal)) {
            return "今天 ${timeFormatter.format(Date(timestamp))}"
        }
        // Calendar.add adjusts the year too, so stepping back from the first day of the year still
        // compares correctly.
        now24H.add(Calendar.DAY_OF_YEAR, -1)
        if (isSameDay(now24H, publishCal)) {
            return "昨天 ${timeFormatter.format(Date(timestamp))}"
        }
        now24H.add(Calendar.DAY_OF_YEAR, -1)
        if (isSameDay(now24H, publishCal)) {
            return "前天 ${timeFormatter.format(Date(timestamp))}"
        }

        // Uses a fresh calendar because now24H has already been moved back two days.
        val pattern = if (Calendar.getInstance().get(Calendar.YEAR) == publishCal.get(Calendar.YEAR)) {
            "MM月dd日"
        } else {
            "yyyy年MM月dd日"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * Returns null for blank or unparseable input, which formatPublishTime turns into an empty
     * string and a hidden label.
     */
    private fun parsePublishTimeMillis(raw: String): Long? {
        val value = raw.trim()
        if (value.isEmpty()) return null
        // numeric values below 10^10 are treated as seconds, otherwise as milliseconds
        value.toLongOrNull()?.let { numeric ->
            return if (numeric < 10_000_000_000L) numeric * 1000L else numeric
        }

        // The T separator and slashes are normalized so that ISO-style and slash-separated forms
        // match the dash patterns.
        val normalized = value.replace("T", " ").replace("/", "-")
        val patterns = arrayOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd"
        )
        // Patterns are tried longest first. DateFormat.parse(String) accepts a matching prefix, so
        // a date-only pattern tried first would silently drop the time. The first success returns,
        // and parse failures are swallowed by runCatching.
        patterns.forEach { pattern ->
            runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(normalized)?.time }
                .getOrNull()
                ?.let { return it }
        }
        return null
    }

    private fun isSameDay(first: Calendar, second: Calendar): Boolean {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Showing the button schedules a 3 s hide. Hiding it cancels any pending hide.
     */
    private fun toggleCenterPlayButton() {
        val shouldShow = !isCenterPlayButtonVisible()
        setCenterPlayButtonVisible(shouldShow)
        hidePlayButtonHandler.removeCallbacks(hidePlayButtonRunnable)
        if (shouldShow) {
            hidePlayButtonHandler.postDelayed(hidePlayButtonRunnable, 3000L)
        }
    }

    /**
     * Does nothing unless the bottom bar is enabled. It swaps the thin bar for the full controls
     * and then schedules the swap back.
     */
    private fun showTimedProgressControls() {
        if (!bottomProgressEnabled) {
            return
        }
        controlsVisible = true
        updateProgressVisibility()
        bringOverlayToFront()
        updateProgress()
        scheduleProgressRestore()
    }

    private fun scheduleProgressRestore() {
        if (!bottomProgressEnabled) {
            return
        }
        hidePlayButtonHandler.removeCallbacks(hideProgressControlsRunnable)
        hidePlayButtonHandler.postDelayed(hideProgressControlsRunnable, 3000L)
    }

    /**
     * Skipped while dragging. onStopTrackingTouch schedules the restore again afterwards.
     */
    private fun restoreBottomProgressIfNeeded() {
        if (!bottomProgressEnabled || seekingByUser) {
            return
        }
        controlsVisible = false
        updateProgressVisibility()
        updateProgress()
    }

    private fun updateProgressVisibility() {
        binding.shortVideoControlGroup.visibility = if (controlsVisible) VISIBLE else GONE
        binding.shortVideoBottomProgressBar.visibility =
            if (!bottomProgressEnabled || controlsVisible) GONE else VISIBLE
    }

    private fun applyStableInfoBottomMargin() {
        val infoLp = binding.shortVideoInfoGroup.layoutParams as MarginLayoutParams
        infoLp.bottomMargin = baseInfoBottomMargin + safeBottomInset
        binding.shortVideoInfoGroup.layoutParams = infoLp
    }

    /**
     * Returns early when neither display is shown. For example, 12.5 s of 50 s with a seek-bar max
     * of 1000 gives 250. The bottom bar receives that same value, computed against the seek bar's
     * max.
     */
    private fun updateProgress() {
        if (!controlsVisible && !bottomProgressEnabled) {
            return
        }
        val current = getCurrentPlaybackTime()
        val duration = getDuration()
        // Times are truncated to whole seconds.
        binding.shortVideoCurrentTimeTv.text = formatTime(current.toInt())
        binding.shortVideoDurationTv.text = formatTime(duration.toInt())
        if (duration > 0 && !seekingByUser) {
            val progress = (current * binding.shortVideoProgressSeekBar.max / duration).toInt()
            binding.shortVideoProgressSeekBar.progress = progress
            binding.shortVideoBottomProgressBar.progress = progress
        }
    }

    /**
     * Each bringToFront puts that child above the rest, so the play button ends up on top and the
     * bottom bar lowest of the four.
     */
    private fun bringOverlayToFront() {
        binding.shortVideoBottomProgressBar.bringToFront()
        binding.shortVideoInfoGroup.bringToFront()
        binding.shortVideoControlGroup.bringToFront()
        binding.shortVideoPlayIv.bringToFront()
    }

    /**
     * Minutes are not wrapped into hours, so 3725 s shows as 62:05.
     */
    private fun formatTime(seconds: Int): String {
        val min = seconds / 60
        val sec = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }
}
