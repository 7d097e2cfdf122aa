/*
 * Shows one publisher's video works in a three-column grid under a full-width header cell, and
 * pages them in through VideoPublisherViewModel. onCreateInit resolves the id, wires the grid and
 * the observers, then asks for page 1. After that, scrolling requests the next page once the last
 * visible cell comes within six of the end. The observers copy the view model's loading flag, page
 * number and results back into loading, page and totalPage, which the scroll listener and
 * loadPublisherInfo also read and write. Tapping a work opens the player with its first media
 * item, or falls back to the work's redirect URL.
 */
package com.mirero.jade.home.ui.discover

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.ext.dp
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.DiscoverAuthorBean
import com.mirero.jade.home.bean.DiscoverBean
import com.mirero.jade.home.databinding.HomeActivityVideoPublisherBinding
import com.mirero.jade.home.ui.discover.adapter.VideoPublisherWorksAdapter
import com.mirero.jade.home.ui.discover.viewmodel.VideoPublisherResult
import com.mirero.jade.home.ui.discover.viewmodel.VideoPublisherViewModel
import com.mirero.jade.service.router.RouterUtil
import com.mirero.jade.service.yrouter.YRouter

/**
 * 视频发布者详情页
 */
class VideoPublisherActivity : BaseActivity() {

    companion object {
        const val PUBLISHER_ID = "id"
        private const val SPAN_COUNT = 3
        /**
         * Distance from the end at which the next page is requested: with 20 items, reaching
         * position 14 triggers a load.
         */
        private const val LOAD_MORE_THRESHOLD = 6
    }

    private lateinit var binding: HomeActivityVideoPublisherBinding
    private lateinit var viewModel: VideoPublisherViewModel
    lateinit var worksAdapter: VideoPublisherWorksAdapter

    /**
     * Kept as a plain field so the injector can assign it directly; 0 means no id was supplied.
     */
    @JvmField
    var publisherId: Int = 0

    private var titleText: String = ""
    private var publisherAvatar: String = ""
    var page: Int = 1
    var totalPage: Int = 1
    /**
     * Set here before each request and mirrored from the view model afterwards, so duplicate page
     * requests are blocked while one is in flight.
     */
    var loading: Boolean = false
    /**
     * Lets the error observer show the empty view only when a refresh fails.
     */
    private var isRefreshRequest: Boolean = false

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Must run before resolvePublisherId, which keeps any positive id the injector has already
        // read from the intent extra.
        ARouter.getInstance().inject(this)
        binding = HomeActivityVideoPublisherBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // 设置状态栏颜色为深红色
        window.statusBarColor = Color.parseColor("#8B0000")
        publisherId = resolvePublisherId()
        viewModel = ViewModelProvider(this).get(VideoPublisherViewModel::class.java)
        // initRecycler must come before initObservers and showEmptyIfNeed, because both use
        // worksAdapter.
        initView()
        initRecycler()
        initObservers()
        if (publisherId > 0) {
            loadPublisherInfo(true)
        } else {
            showEmptyIfNeed()
        }
    }

    /**
     * Checks, in order, the injected field, the int extra, the "id" query parameter and then
     * "publisherId". A non-numeric query value falls through to the next source. A numeric "id" is
     * returned even when it is zero or negative.
     */
    private fun resolvePublisherId(): Int {
        if (publisherId > 0) {
            return publisherId
        }
        val intent: Intent? = intent
        val idFromExtra = intent?.getIntExtra(PUBLISHER_ID, 0) ?: 0
        if (idFromExtra > 0) {
            return idFromExtra
        }
        val idFromData = intent?.data?.getQueryParameter(PUBLISHER_ID)?.toIntOrNull()
        if (idFromData != null) {
            return idFromData
        }
        return intent?.data?.getQueryParameter("publisherId")?.toIntOrNull() ?: 0
    }

    private fun initView() {
        binding.backIv.setOnClickListener { finish() }
        binding.backBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = BarUtils.getStatusBarHeight() + 10.dp
        }
        applyBottomSafePadding()
        titleText = getString(R.string.home_video_publisher_default_title)
    }

    private fun applyBottomSafePadding() {
        val basePadding = 16.dp
        // Padding is rebuilt from the base on every insets pass, so repeated dispatches do not
        // stack; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.worksRecyclerView) { view, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            view.updatePadding(bottom = basePadding + bottomInset)
            insets
        }
        // Forces a pass so the padding applies even if insets were already dispatched.
        ViewCompat.requestApplyInsets(binding.worksRecyclerView)
    }

    private fun initRecycler() {
        val layoutManager = GridLayoutManager(this, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 0 is the header and takes the whole row; every other cell takes one
                    // of the three columns.
                    return if (position == 0) SPAN_COUNT else 1
                }
            }
        }
        worksAdapter = VideoPublisherWorksAdapter { item ->
            openWork(item)
        }
        binding.worksRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = worksAdapter
            addItemDecoration(GridSpacingDecoration(SPAN_COUNT, 4.dp))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    // Stops while a request is running or once the last known page is loaded.
                    if (loading || page >= totalPage) {
                        return
                    }
                    if (lastVisible >= worksAdapter.itemCount - LOAD_MORE_THRESHOLD) {
                        loadPublisherInfo(false)
                    }
                }
            })
        }
    }

    private fun initObservers() {
        viewModel.loadingLiveData.observe(this) {
            // A null value counts as not loading.
            loading = it ?: false
        }
        viewModel.resultLiveData.observe(this) { result ->
            page = result.page
            handleLoadSuccess(result)
        }
        viewModel.loadErrorData.observe(this) { message ->
            if (!message.isNullOrBlank()) {
                ToastUtils.showShort(message)
            }
            // Only a failed refresh with nothing shown reveals the empty text; a failed later page
            // leaves the list untouched.
            if (isRefreshRequest && worksAdapter.isEmpty()) {
                showEmptyIfNeed()
            }
        }
    }

    private fun handleLoadSuccess(result: VideoPublisherResult) {
        val authorBean = result.author
        // Clamped so that a zero or negative count still means one page, which stops paging after
        // page 1.
        totalPage = authorBean.totalPage.coerceAtLeast(1)
        updateHeader(authorBean)
        // Keeps only video items whose first media has a non-blank URL, so a page can add nothing
        // even when the server returned items.
        val works = authorBean.data.orEmpty().filterVideoWorks()
        if (result.isRefresh) {
            worksAdapter.setNewData(works)
        } else {
            worksAdapter.addData(works)
        }
        showEmptyIfNeed()
    }

    fun loadPublisherInfo(refresh: Boolean) {
        if (loading) {
            return
        }
        // Load-more past the last page is ignored, whereas a refresh always goes ahead unless a
        // load is running.
        if (!refresh && page >= totalPage) {
            return
        }
        isRefreshRequest = refresh
        loading = true
        // On page 2 of 5, load-more requests page 3; page itself only advances when the result
        // observer copies result.page.
        val targetPage = if (refresh) 1 else page + 1
        if (refresh) {
            page = 1
            totalPage = 1
        }
        viewModel.loadPublisherInfo(publisherId, targetPage, DiscoverBean.VIDEO_DISCOVER, refresh)
    }

    private fun updateHeader(bean: DiscoverAuthorBean) {
        // Falls back to the default title when the name is null or blank.
        titleText = bean.publisherName.orEmpty().ifBlank {
            getString(R.string.home_video_publisher_default_title)
        }
        publisherAvatar = bean.avatar
        worksAdapter.updateHeader(bean)
    }

    private fun List<DiscoverBean>.filterVideoWorks(): List<DiscoverBean> {
        return this.filter { item ->
            item.type == DiscoverBean.VIDEO_DISCOVER &&
                item.mediaList.firstOrNull()?.url?.isNotBlank() == true
        }
    }

    /**
     * When the item lacks its own publisher id, avatar or nickname, the activity's values are used
     * instead. Without a playable URL, the redirect URL opens instead; if that is blank too,
     * nothing happens.
     */
    fun openWork(item: DiscoverBean) {
        // 直接打开视频
        val media = item.mediaList.firstOrNull()
        if (media != null && !media.url.isNullOrBlank()) {
            RouterUtil.navigateVideoPlayer(
                media.url!!,
                media.cover,
                media.width,
                media.height,
                true,
                item.publisherId?.takeIf { it > 0 } ?: publisherId,
                item.headPhoto.ifBlank { publisherAvatar },
                item.nickName.ifBlank { titleText },
                item.title,
                item.desc,
                item.id
            )
        } else if (item.redirectUrl.isNotBlank()) {
            YRouter.getInstance().openUrl(item.redirectUrl)
        }
    }

    private fun showEmptyIfNeed() {
        binding.emptyTv.isVisible = worksAdapter.isEmpty()
    }

    /**
     * Reflects the publisher name once the header has loaded.
     */
    override fun getScreenTitle(): String = titleText

    override fun isHideStatusBar(): Boolean = false



    /**
     * Gives the header no offset. Works get full spacing at the outer edges and half spacing on
     * each side between columns, so neighbouring cells are one full spacing apart.
     */
    private class GridSpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position, such as ones being removed, get no offset.
            if (position < 0) {
                return
            }
            if (position == 0) {
                outRect.set(0, 0, 0, 0)
                return
            }
            // Shifts past the header so that the first work lands in column 0: position 4 gives
            // index 3, column 0 and a full left spacing.
            val index = position - 1
            val column = index % spanCount
            val half = spacing / 2
            outRect.left = if (column == 0) spacing else half
            outRect.right = if (column == spanCount - 1) spacing else half
            outRect.top = spacing
            outRect.bottom = spacing
        }
    }
}
