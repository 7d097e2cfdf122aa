/*
 * Builds a home screen from a RecyclerView of header sections followed by one footer view, which
 * holds a notice row, a tip image and a ViewPager of category pages. onViewCreated first wires the
 * views and listeners, then requests the notice, the header data, the auction banner and the order
 * messages. Header responses pass through dataProcess, which records the tab bean, tiles, tip
 * image and countdown row before the adapter receives the filtered list. A Handler loop rotates
 * order messages in a ViewSwitcher, and an Rx interval refreshes the countdown row once per
 * second. EventBus events update the auction banner or reload the header, and scroll distance from
 * the outer list and the current pager list feeds one shared counter for the floating service
 * button.
 */
package com.mirero.jade.home.ui

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.shared.viewmodel.NoticeUiState
import com.example.shared.viewmodel.ProfileViewModel
import com.google.android.material.tabs.TabLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.core.bean.LiveMessage
import com.mirero.jade.core.event.LogOutEvent
import com.mirero.jade.core.event.LoginEvent
import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.SafeAreaUtils
import com.mirero.jade.home.HomeApi
import com.mirero.jade.home.R
import com.mirero.jade.home.adapter.HomeFragmentPagerAdapter
import com.mirero.jade.home.adapter.HomeHeaderAdapter
import com.mirero.jade.home.adapter.home.ViewPagerProvider
import com.mirero.jade.home.adapter.home.ZeroAuctionProvider
import com.mirero.jade.home.bean.AuctionStatusBean
import com.mirero.jade.home.bean.BackBean
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.bean.HomeCategory
import com.mirero.jade.home.bean.HomeOrderBean
import com.mirero.jade.home.bean.ResultBack
import com.mirero.jade.home.bean.TileBean
import com.mirero.jade.home.databinding.HomeFragmentHomeFooterBinding
import com.mirero.jade.home.databinding.HomeFragmentHomeV4Binding
import com.mirero.jade.home.databinding.HomeItemViewswitcherBinding
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.service.profile.OpenQiyuService
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.mirero.jade.ui.recyclerview.DiscolorScrollListener
import com.mirero.jade.ui.utils.BgFactory
import com.mirero.jade.ui.utils.animation.StableScrollHelper
import com.mirero.jade.ui.widget.viewstatus.LoadStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class HomeFragmentV4 : BaseFragment() {

    /**
     * Created along with the fragment instance, so it is available before any view exists.
     */
    private val mApi: HomeApi = RetrofitManager.getInstance().create(HomeApi::class.java)
    private lateinit var mBinding: HomeFragmentHomeV4Binding
    private lateinit var mFooterBinding: HomeFragmentHomeFooterBinding
    private lateinit var mLoadStatus: LoadStatus
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: HomeHeaderAdapter
    private lateinit var mPageAdapter: HomeFragmentPagerAdapter
    /**
     * Kept from onCreateView so the ViewSwitcher factory in initView can inflate its child views
     * later.
     */
    private lateinit var inflater: LayoutInflater
    /**
     * Reused by changeTabLayout on every scroll event instead of allocating a new Rect each time.
     */
    private val mRect: Rect = Rect()
    private lateinit var mListener: DiscolorScrollListener
    /**
     * Set by dataProcess to the last bean with style 6 in a response; initTabs reads its
     * categories.
     */
    private var mTabBean: HomeBean? = null
    /**
     * Order messages shown by the handler loop; mOrderIndex points into it and wraps modulo its
     * size.
     */
    private var mOrderList: MutableList<HomeOrderBean>? = null
    private var mIndicatorDrawable: Drawable? = null
    /**
     * Cleared when a pager page is selected and set back to true by resetChildrenRvPosition.
     */
    private var mRvReset: Boolean = true
    /**
     * Adapter position of the first style-8 row after tiles are inserted, or -1 before one is
     * found; startClock will not start while it is negative.
     */
    private var mZeroItemIndex: Int = -1
    /**
     * Chooses the order bubble style in initOrderView: true gives a translucent dark rounded
     * background with white text, false gives no background with grey text.
     */
    private var mTitleBarTransparent = true
    /**
     * Set by startClock, so at most one interval is created per fragment instance, even across
     * header reloads.
     */
    private var mStartClock: Boolean = false
    /**
     * getOrderList resets this to 0 before showing the first message, so the first handler tick
     * moves to index 1.
     */
    private var mOrderIndex: Int = 1
    private var isHomeServiceFloatHidden = false
    /**
     * Sum of the absolute dy values in the current scroll gesture; reset when the gesture starts
     * and when the list goes idle.
     */
    private var homeServiceScrollDistance = 0
    /**
     * True from the first scroll event or non-idle state of a gesture until the next idle state.
     */
    private var isHomeServiceScrollActive = false
    /**
     * The pager's child list that currently holds homeServiceChildScrollListener, kept so the
     * listener can be moved to another list or removed in onDestroyView.
     */
    private var observedHomeChildRecyclerView: RecyclerView? = null
    /**
     * Sends scrolling inside the current pager page to the same counter and state handling as the
     * outer list, so both lists count towards one gesture distance.
     */
    private val homeServiceChildScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            recordHomeServiceScroll(dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            handleHomeServiceScrollState(newState)
        }
    }

    /**
     * Stored in a field so a pending hide can be removed with the same instance before a new delay
     * is posted.
     */
    private val mHideAuctionMessage = Runnable { hideAuctionMessage() }

    /**
     * Image URL taken from the style-1 header bean; loadTip shows it in the footer tip image.
     */
    var tagBack: String? = null
    /**
     * Each message shows the next order and posts another empty message 3000 ms later, so one
     * message keeps the loop going until removeCallbacksAndMessages(null) clears the queue.
     * Returning false lets the Handler go on to handleMessage, which is empty on a plain Handler.
     */
    private val mHandler: Handler = Handler { msg: Message ->
        showNextMsg()
        msg.target.sendEmptyMessageDelayed(0, 3000)
        false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.inflater = inflater
        mBinding = HomeFragmentHomeV4Binding.inflate(inflater)
        // Inflated without a parent; initView attaches its root to the adapter as a footer.
        mFooterBinding = HomeFragmentHomeFooterBinding.inflate(inflater)
        return mBinding.getRoot()
    }

    internal val viewModel: ProfileViewModel by inject()

    var noticeContentStr: String = ""
    /**
     * initListener must run before getHomeHeaderData, because the response callbacks use
     * mLoadStatus and mListener, which initListener creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        viewModel.fetchNoticeContent()
        initListener()
        getHomeHeaderData()
        getAuctionMessage()
        getOrderList()
    }

    private fun observeViewModel() {
        // Collection is bound to the view lifecycle: it restarts each time the view reaches
        // STARTED and is cancelled when it stops, so no updates reach a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.noticeState
                    .collect { state ->
                        updateNoticeUI(state)
                    }
            }
        }
    }

    /**
     * A null noticeInfo or null content becomes an empty string, so both a missing notice and a
     * blank notice end up hiding the footer row.
     */
    internal fun updateNoticeUI(noticeState: NoticeUiState) {
        // 尝试从 noticeInfo 获取内容
        val newNoticeContent = noticeState.noticeInfo?.content?.trim().orEmpty()
        // 检查内容是否有实质变化
        if (noticeContentStr != newNoticeContent) {
            noticeContentStr = newNoticeContent
            Timber.d("公告内容已更新: $noticeContentStr")
        }
        // 无论内容是否变化，都尝试更新 View 状态，确保 View 一定被更新
        updateFooterNoticeView(noticeContentStr)
    }

    /**
     * Both branches change the footer height, so each one asks for the pager to be measured again
     * and reloads the tip image. Calls made before onCreateView only log a warning.
     */
    private fun updateFooterNoticeView(newNoticeContent: String) {
        // 检查 mFooterBinding 是否已初始化，避免在 View 尚未创建时访问导致崩溃
        if (this::mFooterBinding.isInitialized) {
            if (newNoticeContent.isNotBlank()) {
                // 如果公告内容有效，显示公告View
                mFooterBinding.homeNoticeText.setText(newNoticeContent)
                mFooterBinding.llNotice.visibility = View.VISIBLE
                StableScrollHelper.startSmoothScroll(
                    mFooterBinding.homeNoticeText,
                    newNoticeContent
                )
                Timber.d("公告View已显示，内容: $newNoticeContent")
            } else {
                // 如果公告内容无效（为空或仅含空白）：
                StableScrollHelper.stopSmoothScroll(mFooterBinding.homeNoticeText)
                mFooterBinding.homeNoticeText.setText("")
                mFooterBinding.llNotice.visibility = View.GONE
                Timber.d("公告View已隐藏，当前没有有效公告")
            }
            updateFooterPagerHeight() // 确保 ViewPager 高度适应内容变化
            loadTip()
        } else {
            Timber.w("mFooterBinding 未初始化，无法更新公告View")
        }
    }

    private fun initView() {
        // Guarded because registration is repeated each time the view is created, while
        // unregistering happens in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        SafeAreaUtils.applySafeTopPadding(mBinding.searchContainer)
        // The cast requires the layout to give the recycler a LinearLayoutManager; startClock uses
        // it to read the visible range.
        mLayoutManager = mBinding.recycler.layoutManager as LinearLayoutManager
        // Together with setChildRecyclerViewInterface below, this gives the root container both
        // the outer list and the inner page list.
        mBinding.viewRoot.setParentRv(mBinding.recycler)
        mBinding.refreshLayout.setEnableOverScrollBounce(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.recycler.setNestedScrollingEnabled(true)
        mAdapter = HomeHeaderAdapter()
        mBinding.recycler.setAdapter(mAdapter)
        mPageAdapter = HomeFragmentPagerAdapter(childFragmentManager)
        // The pager does not save or restore its own state; its page list is rebuilt from each
        // header response in initTabs.
        mFooterBinding.viewPager.setSaveEnabled(false)
        mFooterBinding.viewPager.adapter = mPageAdapter
        mFooterBinding.tableLayout.setupWithViewPager(mFooterBinding.viewPager)
        this.mIndicatorDrawable = mFooterBinding.tableLayout.getTabSelectedIndicator()
        // Stays hidden until updateFooterNoticeView receives non-blank text.
        mFooterBinding.llNotice.visibility = View.GONE
        // The footer comes after every header item, so the pager sits at the bottom of the outer
        // list.
        mAdapter.addFooterView(mFooterBinding.getRoot(), 0)
        // The factory builds both switcher children, and each one stores its binding as its tag so
        // initOrderView can get it back through view.tag.
        mBinding.viewSwitcher.setFactory {
            val binding: HomeItemViewswitcherBinding =
                HomeItemViewswitcherBinding.inflate(inflater)
            binding.getRoot().setTag(binding)
            binding.getRoot()
        }
        // Spacing is chosen by view type. For example, at density 3, dp12 is 36 px, so type 4 gets
        // 36 px on all four sides, type 3 gets it left and right, type 5 top and bottom, type 7
        // left, right and bottom, and every other type gets zero.
        mBinding.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val dp6: Int = SizeUtils.dp2px(6f)
            val dp12: Int = SizeUtils.dp2px(12f)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Skips positions outside the data list, such as the footer or a view with no
                // adapter position (-1).
                if (position < 0 || position >= mAdapter.data.size) return
                when (mAdapter.getItemViewType(position)) {
                    3 -> {
                        outRect.left = dp12
                        outRect.right = dp12
                    }

                    5 -> {
                        outRect.top = dp12
                        outRect.bottom = dp12
                    }

                    4 -> {
                        outRect.top = dp12
                        outRect.left = dp12
                        outRect.right = dp12
                        outRect.bottom = dp12
                    }

                    7 -> {
                        outRect.left = dp12
                        outRect.right = dp12
                        outRect.bottom = dp12
                    }

                    else -> {
                        outRect.top = 0
                        outRect.left = 0
                        outRect.right = 0
                        outRect.bottom = 0
                    }
                }
            }
        })
        // Evaluated each time the root asks, so it always returns the list of the page that is
        // current at that moment.
        mBinding.viewRoot.setChildRecyclerViewInterface {
            getRecyclerView(mFooterBinding.viewPager.currentItem)
        }
        // Runs once, on the first layout pass, when real sizes are known: it removes itself,
        // scrolls the outer list to the top and sizes the pager.
        mBinding.viewRoot.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.viewRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.recycler.scrollToPosition(0)
                updateFooterPagerHeight()
            }
        })
    }

    /**
     * Registers a one-shot layout listener on the footer root and then requests layout, so the
     * height is applied after the next layout pass. Returns at once if either binding has not been
     * created yet.
     */
    private fun updateFooterPagerHeight() {
        if (!this::mBinding.isInitialized || !this::mFooterBinding.isInitialized) {
            return
        }
        val pager = mFooterBinding.root
        pager.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                applyFooterPagerHeight()
            }
        })
        pager.requestLayout()
    }

    /**
     * Sets the pager's height to the fragment root's height. The layout params are replaced only
     * when the height differs, which avoids a new layout request on every call. Does nothing once
     * the view is gone.
     */
    internal fun applyFooterPagerHeight() {
        view ?: return

        val pagerHeight =
            mBinding.root.height.coerceAtLeast(0)
        if (mFooterBinding.viewPager.layoutParams.height != pagerHeight) {
            mFooterBinding.viewPager.layoutParams = mFooterBinding.viewPager.layoutParams.apply {
                height = pagerHeight
            }
        }
    }

    private fun initListener() {
        mBinding.searchTv.setOnClickListener { v: View? ->
            ARouter.getInstance().build("/home/search").navigation()
        }
        // Looks up the service by its interface through ARouter; a null result skips the call.
        mBinding.homeServiceFloat.setOnClickListener { _: View? ->
            val client = ARouter.getInstance().navigation(OpenQiyuService::class.java)
            client?.openService()
        }
        // The retry callback shows the progress state and reloads only the header data.
        mLoadStatus = LoadStatus(mBinding.refreshLayout, true) {
            mLoadStatus.showState(ProgressCallback::class.java)
            getHomeHeaderData()
        }
        // Pull-to-refresh reloads the header and the order messages; the auction banner is not
        // requested again.
        mBinding.refreshLayout.setOnRefreshListener {
            getHomeHeaderData()
            getOrderList()
        }
        // The listener restyles the status bar, search container and switcher as the outer list
        // scrolls. The search text colour is set between -0x1 (opaque white, 0xFFFFFFFF) and a
        // light grey.
        mListener = DiscolorScrollListener(
            SizeUtils.dp2px(50f), 0, -1, listOf(
                mBinding.statusBarView,
                mBinding.searchContainer,
                mBinding.viewSwitcher
            )
        )
        mListener.setTextDiscolor(mBinding.searchTv, -0x1, Color.parseColor("#cccccc"))
        mListener.setSearchTvDiscolor(mBinding.searchTv)
        mBinding.recycler.addOnScrollListener(mListener)
        mFooterBinding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        mFooterBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Selecting a page moves the child scroll listener onto the new page's list.
            override fun onPageSelected(position: Int) {
                mRvReset = false
                observeCurrentHomeChildRecyclerView()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // A second listener on the outer list restyles the tab layout and adds to the
        // service-button scroll distance.
        mBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                changeTabLayout()
                recordHomeServiceScroll(dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                handleHomeServiceScrollState(newState)
            }
        })
    }

    /**
     * Posted so it runs after the pager has updated its current item. It does nothing when that
     * page has no list yet or the list is already observed. For example, moving from page 0 to
     * page 1 removes the listener from page 0's list and adds it to page 1's list.
     */
    private fun observeCurrentHomeChildRecyclerView() {
        mFooterBinding.viewPager.post {
            val currentRecyclerView = getRecyclerView(mFooterBinding.viewPager.currentItem) ?: return@post
            if (observedHomeChildRecyclerView === currentRecyclerView) {
                return@post
            }
            observedHomeChildRecyclerView?.removeOnScrollListener(homeServiceChildScrollListener)
            observedHomeChildRecyclerView = currentRecyclerView
            currentRecyclerView.addOnScrollListener(homeServiceChildScrollListener)
        }
    }

    /**
     * The idle state ends the gesture, clears the distance and asks for the button to be shown.
     * Any other state starts a gesture only if none is active, so going from dragging to settling
     * keeps the distance built up so far.
     */
    private fun handleHomeServiceScrollState(newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                isHomeServiceScrollActive = false
                homeServiceScrollDistance = 0
                updateHomeServiceFloatVisibility(false)
            }

            else -> {
                if (!isHomeServiceScrollActive) {
                    isHomeServiceScrollActive = true
                    homeServiceScrollDistance = 0
                }
            }
        }
    }

    /**
     * A dy of 0 is ignored, and a gesture is started here if scroll events arrive before any state
     * change. Example: at density 3 the 24 dp threshold is 72 px, so three events of dy 30 give
     * 30, 60 and 90, and the hide request is made on the third event and on every later one.
     */
    private fun recordHomeServiceScroll(dy: Int) {
        if (dy == 0) {
            return
        }
        if (!isHomeServiceScrollActive) {
            isHomeServiceScrollActive = true
            homeServiceScrollDistance = 0
        }
        homeServiceScrollDistance += kotlin.math.abs(dy)
        if (homeServiceScrollDistance >= SizeUtils.dp2px(HOME_SERVICE_HIDE_THRESHOLD_DP)) {
            updateHomeServiceFloatVisibility(true)
        }
    }

    private fun updateHomeServiceFloatVisibility(hide: Boolean) {
        return
    }

    /**
     * getLocalVisibleRect gives a top of 0 while the tab layout's top edge is not clipped. In that
     * state the indicator is made transparent and the tab subtitles are shown; once the top is
     * clipped, the indicator gets a fixed red colour and the subtitles are hidden. The cached
     * state means the tabs are changed only when this result flips.
     */
    private fun changeTabLayout() {
        mFooterBinding.tableLayout.getLocalVisibleRect(mRect)
        Timber.i("%s%s", "rect = ", mRect)
        val indicatorVisibility = if (mRect.top != 0) View.VISIBLE else View.INVISIBLE
        if (indicatorVisibility == this.indicatorVisibility) {
            return
        }
        this.indicatorVisibility = indicatorVisibility
        if (indicatorVisibility != View.VISIBLE) {
            // tabLayout 贴边
            mFooterBinding.tableLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
            // tab 显示二级标题
            for (i in 0 until mFooterBinding.tableLayout.tabCount) {
                val tab: TabLayout.Tab? = mFooterBinding.tableLayout.getTabAt(i)
                if (tab != null) {
                    val customView = tab.customView
                    if (customView != null) {
                        val tabDesc = customView.findViewById<View?>(R.id.tabDesc)
                        tabDesc?.setVisibility(View.VISIBLE)
                    }
                }
            }
        } else {
            mFooterBinding.tableLayout.setSelectedTabIndicatorColor(Color.parseColor("#C82630"))
            // tab 隐藏二级标题
            for (i in 0 until mFooterBinding.tableLayout.tabCount) {
                val tab: TabLayout.Tab? = mFooterBinding.tableLayout.getTabAt(i)
                if (tab != null) {
                    val customView = tab.customView
                    if (customView != null) {
                        val tabDesc = customView.findViewById<View?>(R.id.tabDesc)
                        tabDesc?.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * -1 matches neither VISIBLE nor INVISIBLE, so the first call to changeTabLayout always
     * applies a state.
     */
    private var indicatorVisibility = -1

    // 获取首页数据
    private fun getHomeHeaderData() {
        // The notice is refreshed on every header load, including pull-to-refresh and login or
        // logout.
        viewModel.fetchNoticeContent()
        HttpLauncher.execute(
            mApi.requestHomeHeaderData(1),
            object : HttpObserver<BaseBean<ResultBack<HomeBean>>>() {
                // Stops the refresh and shows content first. The failure state with a JSON parse
                // error is then shown when the response fails, when its list is empty, or when
                // dataProcess keeps nothing.
                override fun onSuccess(response: BaseBean<ResultBack<HomeBean>>) {
                    mBinding.refreshLayout.finishRefresh()
                    mLoadStatus.showSuccess()
                    val loadMoreModule = mAdapter.loadMoreModule
                    loadMoreModule?.loadMoreComplete()
                    var isEmpty = true
                    if (response.isSuccess && !CollectionUtils.isEmpty(response.data.data)) {
                        val data = dataProcess(response.data.data)
                        // The notice is copied when the header loads; later notice updates reach
                        // only the footer, not this bean.
                        if (data.isNotEmpty()) data[0].noticeContent = noticeContentStr
                        isEmpty = CollectionUtils.isEmpty(data)
                        if (!isEmpty) {
                            // Tabs, background colour and the tab style are updated only when the
                            // processed list is non-empty.
                            mAdapter.setNewData(data)
                            initTabs(mTabBean)
                            initBack(response.data.back)
                            changeTabLayout()
                            mListener.resetView()
                        }
                    }
                    if (isEmpty) {
                        mLoadStatus.showFailureState(BaseError.jsonParseError())
                    }
                }

                override fun onFailure(error: BaseError) {
                    super.onFailure(error)
                    mBinding.refreshLayout.finishRefresh()
                    mLoadStatus.showFailureState(error)
                    val loadMoreModule = mAdapter.loadMoreModule
                    loadMoreModule?.loadMoreEnd()
                }
            })
    }

    /**
     * Walks the beans in order. Style 6 is kept as the tab bean and style 9 as the tile source,
     * and neither is added to the list. Style 8 and every other style from 1 to 9 are added, and
     * anything else is dropped. Example: styles [1, 6, 3, 9, 8, 12] give the list [1, 3, 8], with
     * the 6 in mTabBean and the tiles from the 9. A later bean of style 6 or 9 replaces an earlier
     * one.
     */
    private fun dataProcess(data: List<HomeBean>): MutableList<HomeBean> {
        val collection = ArrayList<HomeBean>()
        var tiles: List<TileBean>? = null
        var zeroLeftTime: Long? = null
        for (home in data) {
            var add = false
            if (home.style == 1) {
                tagBack = home.tagBack
            }
            when (home.style) {
                6 -> {
                    mTabBean = home
                }

                9 -> {
                    tiles = home.tiles
                }

                8 -> {
                    // Keeps the first product's leftTime, if any; the clock is started once
                    // mZeroItemIndex has been set below.
                    zeroLeftTime = home.zeroYuanProds.firstOrNull()?.leftTime
                    add = true
                }

                else -> {
                    if (home.style in 1..9) add = true
                }
            }
            if (add) collection.add(home)
        }
        val result = collection.toMutableList()
        // Called here because tagBack may have just been set from a style-1 bean.
        loadTip()
        transformTiles(result, tiles)
        val size = result.size
        // Searched after transformTiles so the index includes any inserted tile rows.
        for (i in 0 until size) {
            if (result[i].style == 8) {
                mZeroItemIndex = i
                break
            }
        }
        // Started only when some style-8 bean had a first product with a left time.
        zeroLeftTime?.let { startClock(it) }
        return result
    }

    private fun loadTip() {
        // Needs both a non-empty URL and a created footer. activity is null once the fragment is
        // detached, and in that case nothing is loaded.
        if (tagBack.isNullOrEmpty() || !this::mFooterBinding.isInitialized) return
        activity?.runOnUiThread {
            GlideUtil.loadImage(
                tagBack,
                mFooterBinding.tipImage,
                "max",
                0
            )
        }
    }

    /**
     * Each tile becomes a copy of list[0], made by a Gson round trip, with style set to 2 and the
     * tile attached. The copies are inserted right after the last bean whose icon header equals
     * the fixed header string. Example: a match at index 2 inserts the tiles from index 3; with no
     * match the index stays -1 and nothing is inserted. list must be non-empty whenever tiles are
     * present, because list[0] is the template.
     */
    private fun transformTiles(list: MutableList<HomeBean>, tiles: List<TileBean>?) {
        if (CollectionUtils.size(tiles) <= 0) return
        var index = -1
        list.forEachIndexed { i, bean ->
            if ("特惠专场" == bean.icon?.header) index = i + 1
        }
        val subList = ArrayList<HomeBean>()
        val json: String = GsonUtils.toJson(list[0])
        if (tiles != null) {
            for (tile in tiles) {
                val bean: HomeBean = GsonUtils.fromJson(json, HomeBean::class.java)
                bean.style = 2
                bean.tile = tile
                subList.add(bean)
            }
        }
        if (index >= 0) list.addAll(index, subList)
    }

    /**
     * Stores an absolute end time in ZeroAuctionProvider.sLeftTime; for example, leftTime 90000 at
     * time T stores T + 90000. Every second, on the main thread, the countdown row is notified
     * with the payload "time", but only while it lies within the visible range. The subscription
     * is disposed at the fragment's ON_DESTROY, not the view's.
     */
    private fun startClock(leftTime: Long) {
        if (mStartClock) return
        if (leftTime <= 0) return
        if (mZeroItemIndex < 0) return
        ZeroAuctionProvider.sLeftTime = System.currentTimeMillis() + leftTime
        mStartClock = true
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                val firstIndex: Int = mLayoutManager.findFirstVisibleItemPosition()
                val lastIndex: Int = mLayoutManager.findLastVisibleItemPosition()
                if (firstIndex <= mZeroItemIndex && mZeroItemIndex <= lastIndex) {
                    mAdapter.notifyItemChanged(mZeroItemIndex, "time")
                }
            }
    }

    /**
     * Picks the category with the fixed name, or the first one if none matches, so the pager
     * always gets exactly one page. The tab layout is hidden, the pager returns to page 0 without
     * animation, and the child scroll listener is attached again.
     */
    private fun initTabs(bean: HomeBean?) {
        if (bean == null) return
        val categories = bean.categories
        if (CollectionUtils.size(categories) <= 0) return
        val category = categories.firstOrNull { it.name == "热门精选" } ?: categories[0]
        val list: MutableList<HomeCategory> = ArrayList()
        list.add(category)
        mPageAdapter.setNewData(list)
        mFooterBinding.tableLayout.visibility = View.GONE
        mFooterBinding.viewPager.setCurrentItem(0, false)
        observeCurrentHomeChildRecyclerView()
    }

    /**
     * Scrolls the outer list to the top and then starts a refresh on the refresh layout.
     */
    fun requestRefresh() {
        mBinding.recycler.scrollToPosition(0)
        mBinding.refreshLayout.requestRefresh()
    }

    private fun initBack(back: BackBean?) {
        if (back == null) return
        // Stored in a static field of ViewPagerProvider, so it is shared rather than held by this
        // fragment.
        ViewPagerProvider.sBgColor = back.backColor
    }

    private fun getRecyclerView(position: Int): RecyclerView? {
        // Returns null for an out-of-range position and whenever the page entity has no list.
        if (position < 0 || position >= mPageAdapter.count) return null
        val entity = mPageAdapter.getItem(position)
        return entity.recyclerView
    }

    private fun resetChildrenRvPosition() {
        if (!mRvReset) mRvReset = true
    }

    private fun getAuctionMessage() {
        // Skipped while the fragment is hidden or the user is logged out; a failed request leaves
        // the banner as it is.
        if (isHidden) return
        if (!UserManager.getInstance().isLogin) return
        HttpLauncher.execute(
            mApi.getAuctionMessage(),
            object : HttpObserver<BaseBean<AuctionStatusBean>>() {
                override fun onSuccess(response: BaseBean<AuctionStatusBean>) {
                    if (response.isSuccess) initAuctionMessage(response.data)
                }
            })
    }

    private fun getOrderList() {
        // With a non-empty list, the index is reset, the loop restarts with a first delay of 3000
        // ms, and the first order goes into the current view. With an empty list, the stored list
        // is cleared, the loop stops and the current view is blanked.
        if (isHidden) return
        HttpLauncher.execute(
            mApi.getOrderList(),
            object : HttpObserver<BaseBean<List<HomeOrderBean>>>() {
                override fun onSuccess(response: BaseBean<List<HomeOrderBean>>) {
                    if (response.isSuccess) {
                        val list: List<HomeOrderBean>? = response.data
                        if (!CollectionUtils.isEmpty(list)) {
                            mOrderIndex = 0
                            mOrderList = list as MutableList<HomeOrderBean>?
                            mHandler.removeCallbacksAndMessages(null)
                            mHandler.sendEmptyMessageDelayed(0, 3000)
                            initOrderView(
                                mBinding.viewSwitcher.currentView,
                                if (mOrderList == null) null else mOrderList!![0]
                            )
                        } else {
                            if (mOrderList != null) {
                                mOrderList!!.clear()
                            }
                            mHandler.removeCallbacksAndMessages(null)
                            initOrderView(mBinding.viewSwitcher.currentView, null)
                        }
                    }
                }
            })
    }

    val isTest = true

    private fun initOrderView(view: View, bean: HomeOrderBean?) {
        // The tag is the binding stored by the ViewSwitcher factory in initView.
        val binding = view.tag as HomeItemViewswitcherBinding
        if (bean == null) {
            binding.userHead.setImageDrawable(null)
            binding.msgText.setText("")
            binding.container.setBackground(null)
        } else {
            GlideUtil.loadUserHead(bean.headImgUrl, binding.userHead)
            binding.msgText.setText(bean.text)
            if (mTitleBarTransparent) {
                binding.container.setBackground(
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#80000000"), 18)
                )
                binding.msgText.setTextColor(Color.WHITE)
            } else {
                binding.container.setBackground(null)
                binding.msgText.setTextColor(Color.parseColor("#777777"))
            }
        }
    }

    /**
     * Advances modulo the list size; for example, with 3 orders, index 2 goes to 0. The hidden
     * child is filled first and then shown, so the visible view is never rebound in place.
     */
    private fun showNextMsg() {
        if (CollectionUtils.isEmpty(mOrderList)) return
        mOrderIndex++
        mOrderIndex %= mOrderList!!.size
        val index: Int = mOrderIndex
        if (mOrderList == null) return
        val bean = mOrderList!![index]
        if (bean == null) return
        val view: View = mBinding.viewSwitcher.nextView
        initOrderView(view, bean)
        mBinding.viewSwitcher.showNext()
    }

    /**
     * Types 0 and 3 hide the banner. Type 1 shows it until data.endTime and hides it at once if
     * that time has passed; a click opens the link and hides the banner. Type 2 shows it with no
     * automatic hide, and a click only opens the link. Any other type is ignored.
     */
    private fun initAuctionMessage(data: AuctionStatusBean) {
        when (data.type) {
            0, 3 -> hideAuctionMessage()
            1 -> {
                // Example: an endTime 10 s after now gives 10000, so the hide is posted 10000 ms
                // later.
                val leftTime: Long = data.endTime - System.currentTimeMillis()
                if (leftTime <= 0) {
                    hideAuctionMessage()
                    return
                }
                // Removes any earlier pending hide so that only the latest end time applies.
                mBinding.root.removeCallbacks(mHideAuctionMessage)
                mBinding.root.postDelayed(mHideAuctionMessage, leftTime)
                mBinding.messageTipContainer.setVisibility(View.VISIBLE)
                mBinding.messageIcon.setAnimation("home_auction_behind.json")
                mBinding.messageIcon.playAnimation()
                mBinding.messageTitle.text = "出价被超越 !"
                mBinding.messageDesc.text =
                    "快去加一手抢回来"
                mBinding.messageTipContainer.setOnClickListener(View.OnClickListener {
                    YRouter.getInstance().openUrl(data.linkUrl)
                    hideAuctionMessage()
                })
            }

            2 -> {
                mBinding.messageTipContainer.setVisibility(View.VISIBLE)
                mBinding.messageIcon.setAnimation("home_wait_pay.json")
                mBinding.messageIcon.playAnimation()
                mBinding.messageTitle.text = "拍品已中拍"
                mBinding.messageDesc.text =
                    "快点去支付入手吧"
                mBinding.messageTipContainer.setOnClickListener(View.OnClickListener { v: View? ->
                    YRouter.getInstance().openUrl(data.linkUrl)
                })
            }

            else -> {
            }
        }
    }

    protected override fun needReportViewDuration(): Boolean {
        return true
    }

    private fun hideAuctionMessage() {
        mBinding.messageIcon.cancelAnimation()
        mBinding.messageTipContainer.setVisibility(View.GONE)
    }

    /**
     * Restarts notice scrolling paused in onPause.
     */
    override fun onResume() {
        super.onResume()
        StableScrollHelper.resumeAll()
    }

    override fun onPause() {
        super.onPause()
        StableScrollHelper.pauseAll()
    }

    /**
     * The child scroll listener is removed before super, and then the order loop is stopped,
     * EventBus is unregistered and the adapter and scroll helper are released.
     */
    override fun onDestroyView() {
        mBinding.homeServiceFloat.animate().cancel()
        observedHomeChildRecyclerView?.removeOnScrollListener(homeServiceChildScrollListener)
        observedHomeChildRecyclerView = null
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        mAdapter.release()
        StableScrollHelper.releaseAll()
    }

    /**
     * Delivered on the main thread; only messages of type 1201 are parsed as an auction status and
     * passed to the banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveMessage(message: LiveMessage<*>) {
        if (message.type == 1201) {
            val bean: AuctionStatusBean =
                GsonUtils.fromJson(message.msgContent, AuctionStatusBean::class.java)
            initAuctionMessage(bean)
        }
    }

    /**
     * Login and logout both reload the header and the notice; with no thread mode given, EventBus
     * calls these on the posting thread.
     */
    @Subscribe
    fun onLogin(event: LoginEvent) {
        getHomeHeaderData()
    }

    @Subscribe
    fun onLogout(event: LogOutEvent) {
        getHomeHeaderData()
    }

    private companion object {
        @Deprecated("")
        const val HOME_SERVICE_SCROLL_ANIMATION_ENABLED = false

        /**
         * Converted to pixels on every scroll event in recordHomeServiceScroll.
         */
        @Deprecated("")
        const val HOME_SERVICE_HIDE_THRESHOLD_DP = 24F

        @Deprecated("")
        const val HOME_SERVICE_VISIBLE_WIDTH_DP = 12F

        @Deprecated("")
        const val HOME_SERVICE_ANIMATION_DURATION_MS = 250L
    }
}
