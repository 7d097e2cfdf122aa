/*
 * Shows a vertical, full-screen pager of short videos, fed in one of three ways: pages fetched
 * from HomeApi, pages merged with one video described by the arguments, or a fixed list parsed
 * from a JSON argument. Selecting a page sets currentIndex, starts the bound player view, requests
 * interaction stats and, in feed mode, fetches the next page when two or fewer items remain after
 * the current one. A companion-level static cache holds the fetched list, page counters and
 * position, so a new instance can restore them and refresh once they are older than five minutes.
 * Like, collect and share taps change a local display map at once. The collected ViewModel state
 * then confirms or rolls back those changes and also drives the comment sheet.
 */
package com.mirero.jade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.R
import com.mirero.jade.adapter.VideoInteractionDisplayState
import com.mirero.jade.adapter.VideoPagerAdapter
import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.databinding.AppFragmentVideoTabBinding
import com.mirero.jade.ext.string
import com.mirero.jade.home.HomeApi
import com.mirero.jade.home.bean.DiscoverBean
import com.mirero.jade.home.bean.Media
import com.mirero.jade.home.bean.ShareData
import com.mirero.jade.home.bean.VideoInteractionStats
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.modern.awaitBaseData
import com.mirero.jade.service.router.HomeRouter
import com.mirero.jade.service.router.RouterUtil
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog
import com.mirero.jade.ui.widget.video.ShortVideoPlayerView
import com.mirero.jade.video.presentation.VideoInteractionOperationState
import com.mirero.jade.video.presentation.VideoInteractionStateChange
import com.mirero.jade.video.presentation.VideoInteractionUiState
import com.mirero.jade.video.presentation.VideoInteractionViewModel
import com.mirero.jade.video.ui.VideoCommentBottomSheet
import com.mirero.jade.video.ui.VideoCommentSubmitRequest
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * 视频Tab页布局
 * 
 * 功能特性：
 * - 全屏竖向滚动视频列表
 * - 视频播放/暂停控制
 * - 分页加载，滚动到底部自动加载更多
 */
class VideoTabFragment : Fragment() {
    
    /**
     * Set in onCreateView and nulled in onDestroyView; every method that touches views returns
     * early while it is null.
     */
    private var binding: AppFragmentVideoTabBinding? = null
    /**
     * Assigned in onViewCreated; saveCache and tryPlayCurrentVideo check isInitialized because
     * they can run before that.
     */
    private lateinit var adapter: VideoPagerAdapter
    private lateinit var homeApi: HomeApi
    /**
     * Obtained from the fragment-scoped ViewModelProvider, so it outlives a destroyed view and
     * keeps its state for the next one.
     */
    internal lateinit var interactionViewModel: VideoInteractionViewModel
    /**
     * Null unless a non-empty video URL argument was passed; when present, refreshes merge it into
     * the fetched list and the shared cache is never written.
     */
    private val initialVideo by lazy { createInitialVideo(arguments) }
    /**
     * Parsed once on first access; empty when the JSON argument is absent, blank or malformed.
     */
    private val interactionPlaybackVideos by lazy { createInteractionPlaybackVideos(arguments) }
    /**
     * Requested start position for playback mode; clamped to the list bounds in onViewCreated
     * before use.
     */
    private val interactionPlaybackInitialIndex by lazy { arguments?.getInt(ARG_INITIAL_VIDEO_INDEX, 0) ?: 0 }
    /**
     * Defaults to true when arguments or the key are missing; when false, the current player view
     * is still tracked but play is never called.
     */
    private val autoPlayEnabled by lazy { arguments?.getBoolean(ARG_AUTO_PLAY, true) ?: true }
    
    /**
     * One-based page counters; loading more stops once currentPage reaches totalPage, and
     * totalPage is at least 1 after any successful load.
     */
    private var currentPage = 1
    private var totalPage = 1
    /**
     * Prevents overlapping requests; reset on success, failure and cancellation so the next call
     * can proceed.
     */
    private var loading = false
    /**
     * Together with showingInitialFallback, decides whether resuming or unhiding the fragment
     * should retry a refresh.
     */
    private var lastLoadFailed = false
    /**
     * True only while the adapter holds just the argument video shown after a failed refresh.
     */
    private var showingInitialFallback = false
    /**
     * Adapter position treated as current; the pager callback, refreshes, cache restore and
     * playback setup all write it before playback reads it.
     */
    private var currentIndex = 0
    /**
     * Cleared by the adapter's recycle callback so pause, stop and release never act on a recycled
     * player.
     */
    private var currentPlayerView: ShortVideoPlayerView? = null
    /**
     * At most one retry is posted at a time, and the counter caps retries at
     * MAX_PLAY_BIND_RETRY_COUNT until it is reset.
     */
    private var pendingPlayRetry: Runnable? = null
    private var playBindRetryCount = 0
    /**
     * -1 means not chosen yet; once chosen it is reused by later refreshes, so the argument video
     * keeps its slot while that slot is in range.
     */
    private var initialInsertIndex = -1
    /**
     * The open comment sheet and its article id; both are cleared when the sheet is dismissed or
     * the view is destroyed.
     */
    private var commentBottomSheet: VideoCommentBottomSheet? = null
    private var commentArticleId: String? = null
    /**
     * The full stats and share maps in the UI state are applied once per view; reset in
     * onDestroyView so the next view applies them again.
     */
    private var interactionSnapshotRendered = false
    /**
     * Compared by identity, so a re-emitted state carrying the same change object is not applied
     * twice.
     */
    private var latestInteractionChange: VideoInteractionStateChange? = null
    /**
     * Display state per article id that overrides the bean's own like fields; filled by optimistic
     * taps and by server stats.
     */
    private val interactionStates = mutableMapOf<String, VideoInteractionDisplayState>()
    /**
     * Keys such as "like:42"; a repeat tap on the same action for the same article is ignored
     * until the first one succeeds or fails.
     */
    private val pendingInteractions = mutableSetOf<String>()
    /**
     * State from before the optimistic change, keyed like pendingInteractions, restored if the
     * operation fails.
     */
    private val pendingInteractionStates = mutableMapOf<String, VideoInteractionDisplayState>()
    /**
     * Articles with a comment submit in flight; a second submit for the same article is refused
     * until the result arrives.
     */
    private val pendingCommentArticleIds = mutableSetOf<String>()
    
    companion object {
        private const val ARG_VIDEO_URL = "video_url"
        private const val ARG_COVER_URL = "cover_url"
        private const val ARG_VIDEO_WIDTH = "video_width"
        private const val ARG_VIDEO_HEIGHT = "video_height"
        private const val ARG_PUBLISHER_ID = "publisher_id"
        private const val ARG_AUTHOR_AVATAR = "author_avatar"
        private const val ARG_AUTHOR_NAME = "author_name"
        private const val ARG_VIDEO_TITLE = "video_title"
        private const val ARG_VIDEO_DESC = "video_desc"
        private const val ARG_ARTICLE_ID = "article_id"
        private const val ARG_VIDEO_LIST_JSON = "video_list_json"
        private const val ARG_INITIAL_VIDEO_INDEX = "video_initial_index"
        private const val ARG_AUTO_PLAY = "auto_play"
        // Number of next-frame retries while the view holder for currentIndex is not yet
        // available.
        private const val MAX_PLAY_BIND_RETRY_COUNT = 3
        // Passed as-is to queryVideoPage together with VIDEO_PAGE_SIZE and VIDEO_OTHER_TYPE.
        private const val VIDEO_TAG_ID = 3
        private const val VIDEO_PAGE_SIZE = 20
        // Count of items after the current page at or below which the next page is requested.
        private const val LOAD_MORE_THRESHOLD = 2
        private const val COMMENT_PAGE_SIZE = 10
        private const val ENABLE_VIDEO_COMMENT_NETWORK_REQUESTS = true
        // Used both as popup menu item ids and as the video_interaction_type value sent to the
        // route.
        private const val VIDEO_INTERACTION_TYPE_LIKE = 1
        private const val VIDEO_INTERACTION_TYPE_COLLECT = 2
        private const val VIDEO_OTHER_TYPE = 3
        
        // 缓存机制
        private val VIDEO_CACHE = mutableListOf<DiscoverBean>()
        // Process-wide statics shared by every instance; cacheTime starts at 0, so the cache
        // counts as stale until the first save.
        private var cachePage = 1
        private var cacheTotalPage = 1
        private var cacheIndex = 0
        private var cacheTime = 0L
        // 5 * 60 * 1000 = 300000 ms.
        private const val CACHE_TTL_MS = 5 * 60 * 1000L
        
        /**
         * 创建Fragment实例
         * @param videoUrl 视频URL
         * @return VideoTabFragment实例
         */
        @JvmStatic
        fun newInstance(videoUrl: String): VideoTabFragment {
            // Returns a fragment without arguments, so it starts in plain feed mode with cache
            // restore.
            return VideoTabFragment()
        }

        // A non-empty url makes initialVideo non-null; the article id takes part in interactions
        // only if it parses as a Long.
        @JvmStatic
        fun newInstance(
            url: String?,
            coverUrl: String?,
            width: Int,
            height: Int,
            publisherId: Int,
            authorAvatar: String?,
            authorName: String?,
            videoTitle: String?,
            videoDesc: String?,
            articleId: String?,
            autoPlay: Boolean = true,
        ): VideoTabFragment {
            return VideoTabFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_VIDEO_URL, url)
                    putString(ARG_COVER_URL, coverUrl)
                    putInt(ARG_VIDEO_WIDTH, width)
                    putInt(ARG_VIDEO_HEIGHT, height)
                    putInt(ARG_PUBLISHER_ID, publisherId)
                    putString(ARG_AUTHOR_AVATAR, authorAvatar)
                    putString(ARG_AUTHOR_NAME, authorName)
                    putString(ARG_VIDEO_TITLE, videoTitle)
                    putString(ARG_VIDEO_DESC, videoDesc)
                    putString(ARG_ARTICLE_ID, articleId)
                    putBoolean(ARG_AUTO_PLAY, autoPlay)
                }
            }
        }

        // A non-blank JSON list switches the fragment to playback mode, with no paging, no cache
        // and autoplay forced on.
        @JvmStatic
        fun newInteractionPlayback(
            videoListJson: String,
            initialIndex: Int,
        ): VideoTabFragment {
            return VideoTabFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_VIDEO_LIST_JSON, videoListJson)
                    putInt(ARG_INITIAL_VIDEO_INDEX, initialIndex)
                    putBoolean(ARG_AUTO_PLAY, true)
                }
            }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppFragmentVideoTabBinding.inflate(inflater, container, false)
        // Safe right after inflate; later code reads the nullable field instead.
        return binding!!.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Uses the local copy so the rest of setup works with a non-null binding.
        val binding = binding ?: return
        // Created per view; all page requests go through it.
        homeApi = RetrofitManager.getInstance().create(HomeApi::class.java)
        interactionViewModel = ViewModelProvider(this)[VideoInteractionViewModel::class.java]
        // repeatOnLifecycle cancels the collecting block when the view lifecycle drops below
        // STARTED and starts it again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeInteractionState(this)
            }
        }
        
        // 初始化Adapter
        adapter = VideoPagerAdapter(
            onLikeClick = LikeClickHandler(this),
            onCollectClick = CollectClickHandler(this),
            onShareClick = ShareClickHandler(this),
            onCommentClick = CommentsClickHandler(this),
            onAuthorClick = AuthorClickHandler(this),
            interactionStateProvider = InteractionStateMapper(this),
            countFormatter = InteractionCountFormatter(this),
            onPlayerRecycled = { playerView ->
                if (currentPlayerView === playerView) {
                    // Only a match is cleared; recycling a view other than the current player
                    // leaves currentPlayerView untouched.
                    currentPlayerView = null
                }
            },
        )

        // Vertical orientation gives the full-screen swipe-up feed.
        binding.videoTabPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.videoTabMyVideosTv.setOnClickListener {
            PopupMenu(requireContext(), it).apply {
                menu.add(0, VIDEO_INTERACTION_TYPE_LIKE, 0, R.string.app_video_tab_liked_videos)
                menu.add(0, VIDEO_INTERACTION_TYPE_COLLECT, 1, R.string.app_video_tab_collected_videos)
                setOnMenuItemClickListener { item ->
                    ARouter.getInstance()
                        .build("/app/flutterVideoInteractions")
                        .withInt("video_interaction_type", item.itemId)
                        .navigation()
                    // Returning true marks the menu click as handled.
                    true
                }
            }.show()
        }
        // The adapter is attached before the callback is registered, so the first onPageSelected
        // sees a live adapter.
        binding.videoTabPager.adapter = adapter
        binding.videoTabPager.registerOnPageChangeCallback(pageChangeCallback)
        
        // 首次进入加载首页，或从缓存恢复
        val cacheStale = isCacheStale()
        if (isInteractionPlayback()) {
            adapter.setData(interactionPlaybackVideos.toMutableList())
            // Example: 5 videos and index 9 give 4; an empty list gives coerceIn(0, 0) = 0.
            currentIndex = interactionPlaybackInitialIndex.coerceIn(0, (interactionPlaybackVideos.size - 1).coerceAtLeast(0))
            showEmptyIfNeeded(string(R.string.app_video_tab_empty))
            binding.videoTabPager.setCurrentItem(currentIndex, false)
            // Posting waits for the pager's layout so a view holder exists when playback looks it
            // up.
            binding.videoTabPager.post { playCurrentVideo() }
        } else if (initialVideo != null) {
            // The argument video always forces a network refresh, because the cache never holds a
            // merged list.
            loadVideoList(true)
        } else if (renderCacheIfAvailable()) {
            if (cacheStale) {
                loadVideoList(true)
            }
        } else {
            loadVideoList(true)
        }
    }
    
    /**
     * 从静态缓存恢复列表数据和播放位置
     */
    private fun renderCacheIfAvailable(): Boolean {
        val binding = binding ?: return false
        val cached = VIDEO_CACHE
        if (cached.isEmpty()) {
            return false
        }

        // Restores page counters, so loading more continues after the cached page instead of page
        // 1.
        currentPage = cachePage
        totalPage = cacheTotalPage
        // The cache is non-empty here, so size - 1 is at least 0; example: index 25 with 20 cached
        // items gives 19.
        currentIndex = cacheIndex.coerceAtMost(cached.size - 1)

        // toMutableList gives the adapter its own list, so adapter edits do not change the static
        // cache directly.
        adapter.setData(cached.toMutableList())
        binding.videoTabEmptyTv.isVisible = false
        binding.videoTabPager.setCurrentItem(currentIndex, false)
        binding.videoTabPager.post { playCurrentVideo() }
        return true
    }

    private fun isCacheStale(): Boolean {
        // Example: saved 400000 ms ago exceeds 300000, so a refresh is started.
        return System.currentTimeMillis() - cacheTime > CACHE_TTL_MS
    }

    /**
     * 保存列表数据和播放位置到静态缓存
     */
    private fun saveCache() {
        // Skipping empty adapters keeps an earlier cache from being wiped by a view that has no
        // data yet.
        if (!::adapter.isInitialized || adapter.itemCount == 0) {
            return
        }
        val cached = VIDEO_CACHE
        // Replaces the contents in place; the list object itself is a shared val.
        cached.clear()
        cached.addAll(adapter.data)
        cachePage = currentPage
        cacheTotalPage = totalPage
        cacheIndex = currentIndex
        cacheTime = System.currentTimeMillis()
    }
    
    /**
     * 加载视频列表
     * @param refresh 是否刷新
     */
    private fun loadVideoList(refresh: Boolean) {
        val binding = binding ?: return
        // Returning while a request is in flight drops the call; the page callback calls again on
        // the next selection.
        if (loading) {
            return
        }
        
        // Example: currentPage 5 and totalPage 5 sends nothing; currentPage 2 and totalPage 5
        // requests page 3.
        if (!refresh && currentPage >= totalPage) {
            return
        }
        
        loading = true
        val requestPage = if (refresh) 1 else currentPage + 1
        
        if (refresh) {
            // Only refreshes show the loading text, so loading more never covers the pager.
            binding.videoTabEmptyTv.text = string(R.string.app_video_tab_loading)
            binding.videoTabEmptyTv.isVisible = true
        }
        
        // Tied to the view lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val pageResult = homeApi.queryVideoPage(requestPage, VIDEO_PAGE_SIZE, VIDEO_TAG_ID, VIDEO_OTHER_TYPE)
                    .awaitBaseData()
                loading = false
                lastLoadFailed = false
                showingInitialFallback = false
                currentPage = requestPage
                // Example: a totalPage of 0 is stored as 1, which blocks further paging.
                totalPage = maxOf(pageResult.totalPage, 1)
                
                // Entries without a playable first media URL are removed before they reach the
                // adapter.
                val videoList = filterVideoList(pageResult.data)
                
                if (refresh) {
                    val initialMergeResult = mergeInitialVideo(videoList)
                    adapter.setData(initialMergeResult.videos)
                    currentIndex = initialMergeResult.initialIndex
                    // Jumps without animation to where the argument video was inserted, or to 0.
                    binding.videoTabPager.setCurrentItem(currentIndex, false)
                    saveCacheIfNeeded()
                    binding.videoTabPager.post { playCurrentVideo() }
                } else {
                    // The argument video is filtered out of later pages so it does not appear
                    // twice.
                    adapter.addData(removeInitialVideo(videoList))
                    saveCacheIfNeeded()
                }
                
                showEmptyIfNeeded(string(R.string.app_video_tab_empty))
            } catch (error: Throwable) {
                // The fragment outlives its view, so loading must be reset before the cancellation
                // is rethrown or the next view could never load.
                if (error is CancellationException) {
                    loading = false
                    throw error
                }
                loading = false
                lastLoadFailed = true
                // Gives the user the argument video to watch when the refresh fails with an empty
                // list.
                showInitialVideoAfterLoadFailure()
                // The error text appears only if the adapter is still empty after the fallback.
                showEmptyIfNeeded(error.message ?: string(R.string.app_video_tab_load_failed))
            }
        }
    }

    private fun filterVideoList(source: List<DiscoverBean>?): List<DiscoverBean> {
        // Playback reads the first media URL, so a video whose first entry has no URL is dropped.
        return source?.filter { !firstMedia(it)?.url.isNullOrEmpty() }.orEmpty()
    }

    private fun mergeInitialVideo(videos: List<DiscoverBean>): InitialMergeResult {
        // Without an argument video, the list is used unchanged and playback starts at 0.
        val initialVideo = initialVideo ?: return InitialMergeResult(videos, 0)
        val mergedVideos = removeInitialVideo(videos)
        // Example: 4 fetched videos give a random slot 0..4; a kept slot of 3 with only 2 videos
        // is out of range and is chosen again.
        if (initialInsertIndex < 0 || initialInsertIndex > mergedVideos.size) {
            initialInsertIndex = Random.nextInt(mergedVideos.size + 1)
        }
        val result = mergedVideos.toMutableList()
        result.add(initialInsertIndex, initialVideo)
        return InitialMergeResult(result, initialInsertIndex)
    }

    private fun removeInitialVideo(videos: List<DiscoverBean>): List<DiscoverBean> {
        // Duplicates are matched by the first media URL, not the article id; with no argument URL
        // the list passes through.
        val initialUrl = firstMedia(initialVideo)?.url ?: return videos
        return videos.filter { firstMedia(it)?.url != initialUrl }
    }

    private fun saveCacheIfNeeded() {
        // Only the plain feed writes the shared cache, so merged or playback lists never replace
        // it.
        if (initialVideo == null && !isInteractionPlayback()) {
            saveCache()
        }
    }

    private fun showInitialVideoAfterLoadFailure() {
        val initialVideo = initialVideo ?: return
        // The fallback is used only when nothing is shown, so a failed load-more keeps the
        // existing list.
        if (adapter.itemCount > 0) {
            return
        }
        adapter.setData(listOf(initialVideo))
        showingInitialFallback = true
        currentIndex = 0
        binding?.videoTabPager?.setCurrentItem(0, false)
        binding?.videoTabPager?.post { playCurrentVideo() }
    }

    /**
     * 刷新列表空态或错误态
     */
    private fun showEmptyIfNeeded(message: String) {
        val binding = this.binding ?: return
        // Empty adapters show the message; any content hides it.
        if (adapter.itemCount == 0) {
            binding.videoTabEmptyTv.text = message
            binding.videoTabEmptyTv.isVisible = true
        } else {
            binding.videoTabEmptyTv.isVisible = false
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Set first because playback, caching and prefetch all read currentIndex.
            currentIndex = position
            if (!isInteractionPlayback()) {
                saveCacheIfNeeded()
            }
            playCurrentVideo()
            // Loads stats for the newly selected item only; items without a numeric id are
            // skipped.
            loadInteractionStats(adapter.getItemOrNull(position))

            // Example: 20 items at position 17 give 20 - 17 - 1 = 2, which meets the threshold and
            // requests the next page.
            if (!isInteractionPlayback() && (adapter.itemCount - position - 1) <= LOAD_MORE_THRESHOLD) {
                loadVideoList(false)
            }
        }
    }

    /**
     * 播放当前可见的视频
     */
    private fun playCurrentVideo() {
        // Cancels any retry aimed at an older position and resets the counter, giving the new
        // position a full set of retries.
        cancelPendingPlayRetry()
        tryPlayCurrentVideo()
    }

    /**
     * 尝试播放当前视频，必要时延迟重试几帧等待 ViewHolder 绑定完成
     */
    private fun tryPlayCurrentVideo() {
        val binding = this.binding ?: return
        if (!isVideoTabVisible()) {
            // Resetting the count here means a later attempt starts with fresh retries.
            playBindRetryCount = 0
            return
        }
        if (!::adapter.isInitialized || adapter.itemCount == 0 || currentIndex !in 0 until adapter.itemCount) {
            playBindRetryCount = 0
            return
        }

        // The pager's first child is read as its internal RecyclerView; if it is not one yet, a
        // retry is queued.
        val recyclerView = binding.videoTabPager.getChildAt(0) as? RecyclerView
        if (recyclerView == null) {
            schedulePlayRetry()
            return
        }

        // The holder can be missing right after setData or during a fast swipe, before binding
        // finishes.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(currentIndex) as? BaseViewHolder
        if (viewHolder == null) {
            schedulePlayRetry()
            return
        }

        playBindRetryCount = 0
        
        val video = adapter.getItem(currentIndex)
        val mediaUrl = video?.mediaList?.firstOrNull()?.url
        // Returns without touching currentPlayerView, so the previous player keeps its state.
        if (mediaUrl.isNullOrEmpty()) {
            return
        }
        
        val playerView = adapter.findPlayerView(viewHolder)

        val oldPlayerView = currentPlayerView
        // Stopped only if the current item is bound to a different view; the same view keeps its
        // playback state.
        if (oldPlayerView != null && oldPlayerView !== playerView) {
            oldPlayerView.stopPlayback()
        }

        currentPlayerView = playerView

        if (autoPlayEnabled) {
            currentPlayerView?.play()
        }
    }

    /**
     * 在下一帧重试播放，最多重试几次，避免快速滑动时 ViewHolder 尚未建立
     */
    private fun schedulePlayRetry() {
        val binding = this.binding ?: return
        val pager = binding.videoTabPager
        // Example: after three scheduled retries the fourth call returns, so one direct try plus
        // three retries are made.
        if (pendingPlayRetry != null || playBindRetryCount >= MAX_PLAY_BIND_RETRY_COUNT) {
            return
        }

        playBindRetryCount += 1
        pendingPlayRetry = Runnable {
            // Cleared before retrying so the retry itself can schedule the next one.
            pendingPlayRetry = null
            tryPlayCurrentVideo()
        }
        // postOnAnimation runs the retry on the next animation frame.
        pager.postOnAnimation(pendingPlayRetry!!)
    }

    /**
     * 取消待执行的播放重试任务
     */
    private fun cancelPendingPlayRetry() {
        // Removes the posted runnable so it cannot fire after pause or view destruction.
        pendingPlayRetry?.let { binding?.videoTabPager?.removeCallbacks(it) }
        pendingPlayRetry = null
        playBindRetryCount = 0
    }

    private fun isVideoTabVisible(): Boolean {
        // Visible means resumed and not hidden by a show/hide fragment transaction.
        return isResumed && !isHidden
    }

    private fun retryLoadAfterFailureIfNeeded(): Boolean {
        // Example: a failed first refresh with only the fallback video shown is retried; a failed
        // load-more with items already shown is not.
        if (lastLoadFailed && !loading && ::adapter.isInitialized && (adapter.itemCount == 0 || showingInitialFallback)) {
            loadVideoList(true)
            return true
        }

        return false
    }

    private fun firstMedia(video: DiscoverBean?): Media? {
        // Returns null for a missing or empty media list instead of throwing.
        return video?.mediaList?.takeIf { it.isNotEmpty() }?.get(0)
    }
    
    override fun onResume() {
        super.onResume()
        if (isVideoTabVisible()) {
            // A retry refresh takes over, and its success path starts playback itself.
            if (retryLoadAfterFailureIfNeeded()) {
                return
            }
            // A player that has already started resumes in place; otherwise playback is set up
            // from the current position.
            if (currentPlayerView?.hasStarted() == true) {
                currentPlayerView?.resumeIfNeeded()
            } else {
                playCurrentVideo()
            }
        }
    }
    
    override fun onPause() {
        super.onPause()
        // Stops any queued retry so playback cannot start after the fragment is paused.
        cancelPendingPlayRetry()
        currentPlayerView?.pause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Hiding pauses but keeps currentPlayerView, so showing again can resume it.
            currentPlayerView?.pause()
        } else if (isResumed) {
            if (retryLoadAfterFailureIfNeeded()) {
                return
            }
            if (currentPlayerView?.hasStarted() == true) {
                currentPlayerView?.resumeIfNeeded()
            } else {
                playCurrentVideo()
            }
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()

        // Runs before binding is cleared, since removing the callback needs the pager.
        cancelPendingPlayRetry()
        commentBottomSheet?.dismiss()
        commentBottomSheet = null
        commentArticleId = null
        // Reset so the next view re-applies the ViewModel's full state to its fresh adapter.
        interactionSnapshotRendered = false
        latestInteractionChange = null
        binding?.videoTabPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        // The player is released only here; pause and hide just pause it.
        currentPlayerView?.release()
        currentPlayerView = null
        binding = null
    }

    private fun loadInteractionStats(video: DiscoverBean?) {
        val articleId = video?.id ?: return
        // Non-numeric ids, including the empty id of an argument video without one, are skipped.
        if (!isValidArticleId(articleId)) return
        interactionViewModel.loadStats(articleId)
    }

    internal fun onLikeClick(video: DiscoverBean) {
        // Requires a numeric id first, then a login; either failure stops the tap before any state
        // changes.
        val articleId = requireArticleId(video) ?: return
        if (!ensureLogin()) return
        val key = "like:$articleId"
        // add returns false when the key is already pending, which drops the repeat tap.
        if (!pendingInteractions.add(key)) return
        val oldState = interactionStateOf(video)
        pendingInteractionStates[key] = oldState
        // Example: liked with 10 likes becomes not liked with 9; not liked with 0 becomes liked
        // with 1, and the floor of 0 guards the decrement.
        interactionStates[articleId] = oldState.copy(
            liked = !oldState.liked,
            likeCount = (oldState.likeCount + if (oldState.liked) -1 else 1).coerceAtLeast(0),
        )
        notifyInteractionChanged(articleId)
        // The ViewModel result is handled in renderOperationStates, which confirms or restores the
        // saved state.
        interactionViewModel.toggleLike(articleId)
    }

    internal fun onCollectClick(video: DiscoverBean) {
        val articleId = requireArticleId(video) ?: return
        if (!ensureLogin()) return
        val key = "collect:$articleId"
        if (!pendingInteractions.add(key)) return
        val oldState = interactionStateOf(video)
        pendingInteractionStates[key] = oldState
        // Same optimistic pattern as likes: the flag flips and the count moves by one, never below
        // 0.
        interactionStates[articleId] = oldState.copy(
            collected = !oldState.collected,
            collectCount = (oldState.collectCount + if (oldState.collected) -1 else 1).coerceAtLeast(0),
        )
        notifyInteractionChanged(articleId)
        interactionViewModel.toggleCollect(articleId)
    }

    internal fun onShareClick(video: DiscoverBean) {
        val articleId = requireArticleId(video) ?: return
        if (!ensureLogin()) return
        val key = "share:$articleId"
        if (!pendingInteractions.add(key)) return
        val oldState = interactionStateOf(video)
        pendingInteractionStates[key] = oldState
        // The count is raised before confirmation; the share dialog opens only after the ViewModel
        // reports success.
        interactionStates[articleId] = oldState.copy(shareCount = oldState.shareCount + 1)
        notifyInteractionChanged(articleId)
        interactionViewModel.share(articleId)
    }

    internal fun onAuthorClick(video: DiscoverBean) {
        // Ids of 0 or below, such as a missing argument, do not navigate.
        if (video.publisherId > 0) {
            HomeRouter.launchVideoPublisher(video.publisherId)
        }
    }

    private fun shareVideo(video: DiscoverBean) {
        val shareData = video.shareData
        // Nothing opens unless sharing is enabled and a scene id is present.
        if (!shareData.ifNeedShow || shareData.sceneId.isBlank()) return

        (ARouter.getInstance().build("/ecbase/commonShare")
            .withInt("sceneType", shareData.sceneType)
            .withString("sceneId", shareData.sceneId)
            .navigation() as? BaseBottomFragmentDialog)
            ?.show(parentFragmentManager)
    }

    internal fun showComments(video: DiscoverBean) {
        val articleId = requireArticleId(video) ?: return
        // Only one sheet exists at a time; opening another replaces the previous one.
        commentBottomSheet?.dismiss()

        commentArticleId = articleId
        commentBottomSheet = VideoCommentBottomSheet(
            context = requireContext(),
            layoutInflater = layoutInflater,
            currentUserId = UserManager.getInstance().userId?.toLongOrNull(),
            onLike = { comment ->
                if (ensureLogin()) {
                    interactionViewModel.likeComment(articleId, comment.id)
                }
            },
            onDelete = { comment ->
                if (ensureLogin()) {
                    interactionViewModel.deleteComment(articleId, comment.id)
                }
            },
            onLoadMore = {
                loadComments(video, false)
            },
            onDismiss = {
                commentArticleId = null
                commentBottomSheet = null
            },
        ).also {
            // Submits from the sheet are sent to submitComment for this article.
            it.show { request -> submitComment(articleId, request) }
        }
        // Comments already held by the ViewModel are shown at once, before the reset load replaces
        // them.
        renderCachedComments(articleId)
        loadComments(video, true)
    }

    private fun renderCachedComments(articleId: String) {
        // Returns with no output when no comments for this article have been loaded yet.
        val comments = interactionViewModel.uiState.value.comments[articleId] ?: return
        val video = adapter.getItemOrNull(adapter.indexOf(articleId))
        val commentCount = video?.let { interactionStateOf(it).commentCount } ?: 0L
        commentBottomSheet?.renderComments(comments, commentCount)
    }

    private fun loadComments(video: DiscoverBean, reset: Boolean) {
        val articleId = video.id ?: return
        if (!isValidArticleId(articleId)) return
        // reset true starts from the first page; false asks for the next page of
        // COMMENT_PAGE_SIZE.
        interactionViewModel.loadComments(articleId, reset, COMMENT_PAGE_SIZE)
    }

    private fun submitComment(articleId: String, request: VideoCommentSubmitRequest) {
        if (!ensureLogin()) {
            // Submit is re-enabled on each early return so the sheet is not left disabled.
            commentBottomSheet?.enableSubmit()
            return
        }
        if (!pendingCommentArticleIds.add(articleId)) {
            commentBottomSheet?.enableSubmit()
            return
        }
        // The sheet is completed or re-enabled later in renderOperationStates, once the
        // ADD_COMMENT result appears.
        interactionViewModel.addComment(
            articleId = articleId,
            content = request.content,
            parentId = request.parentId,
            replyUserId = request.replyUserId,
        )
    }

    private fun ensureLogin(): Boolean {
        if (UserManager.getInstance().isLogin) {
            return true
        }
        // Opens the login flow and reports false, so the caller drops the action.
        RouterUtil.navigateLogin()
        return false
    }

    private fun requireArticleId(video: DiscoverBean): String? {
        val articleId = video.id
        // Example: "42" passes; null, "", "  " or "abc" show a toast and return null.
        if (articleId.isNullOrBlank() || !isValidArticleId(articleId)) {
            ToastUtils.showShort(R.string.app_video_tab_interaction_unavailable)
            return null
        }
        return articleId
    }

    private fun isValidArticleId(articleId: String): Boolean {
        // Valid only if the whole string parses as a Long.
        return articleId.toLongOrNull() != null
    }

    internal fun interactionStateOf(video: DiscoverBean): VideoInteractionDisplayState {
        // Stored state wins; otherwise the bean's like fields are used and the comment, collect
        // and share counts start at 0 until stats arrive.
        return interactionStates[video.id]
            ?: VideoInteractionDisplayState(
                liked = video.hasLike,
                likeCount = video.likeNumber,
                commentCount = 0,
                collected = false,
                collectCount = 0,
                shareCount = 0,
            )
    }

    private fun interactionStateFrom(articleId: String, data: VideoInteractionStats): VideoInteractionDisplayState {
        val video = adapter.getItemOrNull(adapter.indexOf(articleId))
        // Articles not in the adapter start from an all-zero base.
        val base = video?.let(::interactionStateOf) ?: VideoInteractionDisplayState(
            liked = false,
            likeCount = 0,
            commentCount = 0,
            collected = false,
            collectCount = 0,
            shareCount = 0,
        )
        // Each stats field overrides only when non-null; example: a null likeCount keeps the base
        // 10 while collectCount 3 replaces 0.
        return base.copy(
            liked = data.liked ?: base.liked,
            likeCount = data.likeCount ?: base.likeCount,
            commentCount = data.commentCount ?: base.commentCount,
            collected = data.collected ?: base.collected,
            collectCount = data.collectCount ?: base.collectCount,
            shareCount = data.shareCount ?: base.shareCount,
        )
    }

    private fun notifyInteractionChanged(articleId: String) {
        val index = adapter.indexOf(articleId)
        if (index >= 0) {
            // The payload lets the adapter rebind only the interaction views instead of the whole
            // item.
            adapter.notifyItemChanged(index, "payload_interaction")
        }
    }

    internal fun renderInteractionState(uiState: com.mirero.jade.video.presentation.VideoInteractionUiState) {
        // Counts are updated before the comment sheet reads commentCount below.
        renderInteractionChanges(uiState)
        renderOperationStates(uiState)

        val articleId = commentArticleId ?: return
        val video = adapter.getItemOrNull(adapter.indexOf(articleId))
        val commentCount = video?.let { interactionStateOf(it).commentCount } ?: 0L
        val comments = uiState.comments[articleId]
        // A loaded list takes precedence; otherwise loading, then load error, decides what the
        // sheet shows.
        if (comments != null && commentBottomSheet != null) {
            commentBottomSheet?.renderComments(
                comments = comments,
                commentCount = commentCount,
                hasMore = uiState.commentHasMore[articleId] == true,
                loading = uiState.commentLoading[articleId] == true,
            )
            return
        }
        when {
            uiState.commentLoading[articleId] == true ->
                commentBottomSheet?.renderLoading(commentCount)
            uiState.commentLoadErrors.containsKey(articleId) ->
                commentBottomSheet?.renderLoadFailure(commentCount)
        }
    }

    private fun renderInteractionChanges(uiState: com.mirero.jade.video.presentation.VideoInteractionUiState) {
        // The first state after a view is created carries maps built up earlier; they are applied
        // once, then only single changes are read.
        if (!interactionSnapshotRendered) {
            uiState.interactionData.forEach { (articleId, data) ->
                updateInteractionState(articleId, interactionStateFrom(articleId, data))
            }
            uiState.shareCounts.forEach { (articleId, shareCount) ->
                adapter.getItemOrNull(adapter.indexOf(articleId))?.let { video ->
                    updateInteractionState(
                        articleId,
                        interactionStateOf(video).copy(shareCount = shareCount),
                    )
                }
            }
            interactionSnapshotRendered = true
        }

        val change = uiState.latestChange ?: return
        // A repeated emission of the same change object is ignored.
        if (change === latestInteractionChange) return
        latestInteractionChange = change

        when (change) {
            is com.mirero.jade.video.presentation.VideoInteractionStateChange.Stats -> {
                updateInteractionState(change.articleId, interactionStateFrom(change.articleId, change.stats))
            }
            is com.mirero.jade.video.presentation.VideoInteractionStateChange.Share -> {
                adapter.getItemOrNull(adapter.indexOf(change.articleId))?.let { video ->
                    updateInteractionState(
                        change.articleId,
                        interactionStateOf(video).copy(shareCount = change.shareCount),
                    )
                }
            }
            is com.mirero.jade.video.presentation.VideoInteractionStateChange.CommentCount -> {
                adapter.getItemOrNull(adapter.indexOf(change.articleId))?.let { video ->
                    updateInteractionState(
                        change.articleId,
                        interactionStateOf(video).copy(
                            commentCount = (interactionStateOf(video).commentCount + change.delta)
                                .coerceAtLeast(0),
                        ),
                    )
                }
            }
        }
    }

    private fun updateInteractionState(articleId: String, state: VideoInteractionDisplayState) {
        val index = adapter.indexOf(articleId)
        // Articles not in the adapter are ignored, so no state is stored for them.
        if (index < 0) return
        interactionStates[articleId] = state
        adapter.notifyItemChanged(index, "payload_interaction")
    }

    private fun renderOperationStates(uiState: VideoInteractionUiState) {
        // Iterates over a copy because entries are removed inside the loop.
        pendingInteractions.toList().forEach { key ->
            when (val state = uiState.operationStates[key.toOperationStateKey()]) {
                VideoInteractionOperationState.Succeeded -> {
                    clearPendingInteraction(key)
                    if (key.startsWith("share:")) {
                        // The share dialog opens only after the server confirms the share.
                        adapter.getItemOrNull(adapter.indexOf(key.substringAfter(':')))?.let(::shareVideo)
                    }
                    // Clearing the operation state keeps the same result from being handled again
                    // on the next emission.
                    interactionViewModel.clearOperationState(
                        key.actionFromPendingKey(),
                        key.substringAfter(':'),
                    )
                }
                is VideoInteractionOperationState.Failed -> {
                    // Restores the pre-tap state; the rollback goes through
                    // updateInteractionState, so it is skipped if the item has left the adapter.
                    val rollbackState = pendingInteractionStates.remove(key)
                    pendingInteractions.remove(key)
                    val articleId = key.substringAfter(':')
                    rollbackState?.let { updateInteractionState(articleId, it) }
                    // Shows the server message, or a generic failure text when it is empty.
                    ToastUtils.showShort(state.message.ifEmpty { string(R.string.app_video_tab_interaction_failed) })
                    interactionViewModel.clearOperationState(
                        key.actionFromPendingKey(),
                        articleId,
                    )
                }
                else -> Unit
            }
        }

        pendingCommentArticleIds.toList().forEach { articleId ->
            when (val state = uiState.operationStates["ADD_COMMENT:$articleId"]) {
                VideoInteractionOperationState.Succeeded -> {
                    pendingCommentArticleIds.remove(articleId)
                    if (commentArticleId == articleId) {
                        // The sheet is completed only if it still shows the same article.
                        commentBottomSheet?.completeSubmit()
                    }
                    ToastUtils.showShort(R.string.app_video_tab_comment_success)
                    interactionViewModel.clearOperationState(
                        com.mirero.jade.video.presentation.VideoInteractionAction.ADD_COMMENT,
                        articleId,
                    )
                }
                is VideoInteractionOperationState.Failed -> {
                    pendingCommentArticleIds.remove(articleId)
                    if (commentArticleId == articleId) {
                        commentBottomSheet?.enableSubmit()
                    }
                    ToastUtils.showShort(state.message.ifEmpty { string(R.string.app_video_tab_comment_failed) })
                    interactionViewModel.clearOperationState(
                        com.mirero.jade.video.presentation.VideoInteractionAction.ADD_COMMENT,
                        articleId,
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Any key not starting with "like:" or "collect:" maps to SHARE.
     */
    private fun String.actionFromPendingKey(): com.mirero.jade.video.presentation.VideoInteractionAction {
        return when {
            startsWith("like:") -> com.mirero.jade.video.presentation.VideoInteractionAction.LIKE
            startsWith("collect:") -> com.mirero.jade.video.presentation.VideoInteractionAction.COLLECT
            else -> com.mirero.jade.video.presentation.VideoInteractionAction.SHARE
        }
    }

    /**
     * Example: "like:42" becomes "LIKE:42"; a key with an unknown prefix is returned unchanged.
     */
    private fun String.toOperationStateKey(): String {
        return when {
            startsWith("like:") -> "LIKE:${substringAfter(':')}"
            startsWith("collect:") -> "COLLECT:${substringAfter(':')}"
            startsWith("share:") -> "SHARE:${substringAfter(':')}"
            startsWith("comment:") -> "ADD_COMMENT:${substringAfter(':')}"
            else -> this
        }
    }

    private fun clearPendingInteraction(key: String) {
        pendingInteractions.remove(key)
        pendingInteractionStates.remove(key)
    }

    internal fun formatInteractionCount(value: Long): String {
        return when {
            // Example: 12345 passes 1.2345f to the resource string and 1500 passes 1.5f; 999 is
            // shown as "999".
            value >= 10000 -> getString(R.string.app_video_tab_count_w, value / 10000f)
            value >= 1000 -> getString(R.string.app_video_tab_count_k, value / 1000f)
            else -> value.toString()
        }
    }

    private fun createInitialVideo(args: android.os.Bundle?): DiscoverBean? {
        val videoUrl = args?.getString(ARG_VIDEO_URL).orEmpty()
        // An empty or missing URL means there is no argument video.
        if (videoUrl.isEmpty()) {
            return null
        }

        return DiscoverBean(
            desc = args?.getString(ARG_VIDEO_DESC).orEmpty(),
            hasLike = false,
            headPhoto = args?.getString(ARG_AUTHOR_AVATAR).orEmpty(),
            id = args?.getString(ARG_ARTICLE_ID).orEmpty(),
            likeNumber = 0,
            mediaList = listOf(
                Media(
                    height = args?.getInt(ARG_VIDEO_HEIGHT) ?: 0,
                    url = videoUrl,
                    width = args?.getInt(ARG_VIDEO_WIDTH) ?: 0,
                    cover = args?.getString(ARG_COVER_URL).orEmpty(),
                )
            ),
            nickName = args?.getString(ARG_AUTHOR_NAME).orEmpty(),
            publishTime = "",
            publisherId = args?.getInt(ARG_PUBLISHER_ID) ?: 0,
            redirect = "",
            redirectUrl = "",
            title = args?.getString(ARG_VIDEO_TITLE).orEmpty(),
            type = DiscoverBean.VIDEO_DISCOVER,
            isFollow = false,
            shareData = ShareData(
                ifNeedShow = false,
                sceneId = "",
                sceneType = 0,
            ),
        )
    }

    private fun createInteractionPlaybackVideos(args: android.os.Bundle?): List<DiscoverBean> {
        // Returns an empty list when the argument is missing or blank.
        val videoListJson = args?.getString(ARG_VIDEO_LIST_JSON).orEmpty()
        if (videoListJson.isBlank()) {
            return emptyList()
        }
        return try {
            val jsonArray = JSONArray(videoListJson)
            buildList {
                for (index in 0 until jsonArray.length()) {
                    // Non-object entries are skipped, and so are objects without an articleId or
                    // videoUrl.
                    val item = jsonArray.optJSONObject(index) ?: continue
                    val articleId = item.optString("articleId")
                    val videoUrl = item.optString("videoUrl")
                    if (articleId.isBlank() || videoUrl.isBlank()) continue
                    add(
                        DiscoverBean(
                            desc = item.optString("description"),
                            hasLike = false,
                            headPhoto = item.optString("authorAvatar"),
                            id = articleId,
                            likeNumber = 0,
                            mediaList = listOf(
                                Media(
                                    height = item.optInt("videoHeight", 0),
                                    url = videoUrl,
                                    width = item.optInt("videoWidth", 0),
                                    cover = item.optString("coverUrl"),
                                ),
                            ),
                            nickName = item.optString("authorName"),
                            publishTime = item.optString("publishTime"),
                            publisherId = item.optInt("publisherId", 0),
                            redirect = "",
                            redirectUrl = "",
                            title = item.optString("title"),
                            type = DiscoverBean.VIDEO_DISCOVER,
                            isFollow = false,
                            shareData = ShareData(
                                ifNeedShow = item.optBoolean("canShare", false),
                                sceneId = item.optString("shareSceneId"),
                                sceneType = item.optInt("shareSceneType", 0),
                            ),
                        ),
                    )
                }
            }
        } catch (_: Exception) {
            // Malformed JSON yields an empty list; playback mode still applies and shows the empty
            // text.
            emptyList()
        }
    }

    /**
     * Depends on the raw argument, not the parsed list, so a malformed list still counts as
     * playback mode.
     */
    private fun isInteractionPlayback(): Boolean = !arguments?.getString(ARG_VIDEO_LIST_JSON).isNullOrBlank()

    /**
     * Pairs the merged list with the argument video's index, so a refresh can select it.
     */
    private data class InitialMergeResult(
        val videos: List<DiscoverBean>,
        val initialIndex: Int,
    )
}
