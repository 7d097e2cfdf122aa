/*
 * Shows paged search results for one search type and merges each page into a list. The fragment's
 * arguments set the keyword and type, which fill one shared request that first load,
 * pull-to-refresh, load-more and EventBus keyword events all reuse and send through the home API.
 * The request's currentPage at response time decides whether results replace or extend the
 * adapter's data. When the first page is short, a footer is added with an optional no-result line
 * and a hot-search list. The hot-search entries either switch the host activity's search or open a
 * link.
 */
package com.mirero.jade.home.ui.search

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.ext.orDef
import com.mirero.jade.home.HomeApi
import com.mirero.jade.home.databinding.HomeSearchFooterBinding
import com.mirero.jade.home.ui.search.adapter.HotSearchAdapter
import com.mirero.jade.home.ui.search.adapter.SearchAdapter
import com.mirero.jade.home.view.SearchKeyEvent
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.databinding.UiFragmentRefreshRecyclerBinding
import com.mirero.jade.ui.search.bean.SearchResultBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ResultFragment : BaseFragment() {
    /**
     * Created once per fragment; both the result search and the hot-search call go through it.
     */
    private val mApi: HomeApi = RetrofitManager.getInstance().create(HomeApi::class.java)
    private lateinit var mBinding: UiFragmentRefreshRecyclerBinding
    private lateinit var mAdapter: SearchAdapter
    /**
     * Single mutable request for every page; initData reads its currentPage when the answer
     * arrives, not when it was sent.
     */
    private var mRequest: SearchRequest = SearchRequest()
    private var searchType = ""
    private var searchKey = ""
    /**
     * Sent as the page size and also used as the short-page threshold: a first page of 7 items is
     * below 10, so a footer is added.
     */
    private val PAGE_SZIE = 10


    /**
     * Setup runs only when arguments exist; otherwise just the inflated layout is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = UiFragmentRefreshRecyclerBinding.inflate(inflater, container, false)
        // Paired with the isRegistered-guarded unregister in onDestroy.
        EventBus.getDefault().register(this)
        if (arguments != null) {
            // Falls back to the empty initial value when the argument is missing.
            searchKey = arguments?.getString("searchKey").orDef(searchKey) ?: searchKey
            searchType = arguments?.getString(SEARCH_TYPE).toString()
            mRequest.currentPage = 1
            mRequest.pageSize = PAGE_SZIE
            mRequest.searchType = searchType
            // The sent keyword may differ from searchKey, which keeps the passed value for the
            // footer message.
            mRequest.keyword = getSearchKeyMapper(searchKey)
            initView()
            initAdapter()
            initData()
        }
        return mBinding.root
    }

    /**
     * Exact string match; two fixed keys are swapped for other fixed keys, any other value, empty
     * included, passes through unchanged.
     */
    private fun getSearchKeyMapper(searchKey: String): String {
        return if (searchKey == "文玩") {
            "沉香"
        } else if (searchKey == "彩石") {
            "南红"
        } else {
            searchKey
        }
    }

    private fun initView() {
        // The layout's own load-more stays off; paging comes from the adapter's load-more module
        // instead.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.recycler.setNestedScrollingEnabled(true)
        mBinding.refreshLayout.setOnRefreshListener {
            refreshView()
        }
    }

    private fun initAdapter() {
        mAdapter = SearchAdapter()
        // Type "1" gets a two-column staggered grid; any other type gets a single-column list.
        val isGoods = "1" == searchType
        if (isGoods) {
            mBinding.recycler.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
        } else {
            mBinding.recycler.setLayoutManager(LinearLayoutManager(requireActivity()))
        }
        mBinding.recycler.setAdapter(mAdapter)
        // The decoration checks the layout manager on each call, so its spacing follows whichever
        // manager was set above.
        mBinding.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Pixel sizes are computed once in the init block below.
            val dp1: Int
            val dp3: Int
            val dp6: Int
            val dp12: Int
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                if (mBinding.recycler.getLayoutManager() is StaggeredGridLayoutManager) {
                    val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    val spanIndex = lp.spanIndex
                    when (childAdapterPosition) {
                        // Positions 0 and 1 are the grid's top row and get 12dp above; with one
                        // result, position 1 is the footer and gets 3dp instead.
                        0, 1 -> {
                            outRect.top = dp12
                            if (mAdapter.data.size == 1 && childAdapterPosition == 1) {
                                outRect.top = dp3
                            }
                        }
                    }
                    // The footer gets no side insets; with no results it sits at position 0, and
                    // its 12dp top from above drops to 1dp.
                    if (childAdapterPosition == mAdapter.footerViewPosition) {
                        outRect.left = 0
                        outRect.right = 0
                        if (mAdapter.data.size == 0) {
                            outRect.top = dp1
                        }
                    } else {
                        // Column 0 gets 12dp outside and 3dp inside, column 1 the mirror, so edges
                        // are 12dp and the gap between columns is 6dp.
                        if (spanIndex % 2 == 0) {
                            outRect.left = dp12
                            outRect.right = dp3
                        } else {
                            outRect.left = dp3
                            outRect.right = dp12
                        }
                    }
                    // Every grid child, footer included, gets 6dp below.
                    outRect.bottom = dp6
                } else {
                    // List rows get 12dp on left, right and bottom, plus 12dp on top for the
                    // first; the footer's side insets are cleared the same way as in the grid.
                    when (childAdapterPosition) {
                        0 -> {
                            outRect.top = dp12
                        }
                    }
                    outRect.bottom = dp12
                    outRect.right = dp12
                    outRect.left = dp12
                    if (childAdapterPosition == mAdapter.footerViewPosition) {
                        outRect.left = 0
                        outRect.right = 0
                        if (mAdapter.data.size == 0) {
                            outRect.top = dp1
                        }
                    }
                }
            }

            init {
                dp1 = SizeUtils.dp2px(1F)
                dp3 = SizeUtils.dp2px(3F)
                dp6 = SizeUtils.dp2px(6F)
                dp12 = SizeUtils.dp2px(12F)
            }
        })
        // The page is raised before the request; initData's failure paths lower it again.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            mRequest.currentPage = mRequest.currentPage + 1
            initData()
        }
    }

    /**
     * Delivered on the main thread; an empty keyword is ignored, and the new word is sent unmapped
     * while searchKey keeps its earlier value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: SearchKeyEvent) {
        if (!StringUtils.isEmpty(event.keyWord)) {
            mRequest.keyword = event.keyWord
            refreshView()
        }
    }

    /**
     * Shared by pull-to-refresh and keyword events.
     */
    private fun refreshView() {
        mRequest.currentPage = 1
        mBinding.recycler.scrollToPosition(0)
        // Removal is posted 50ms ahead; a new footer from the coming response is posted later, so
        // it lands after the removal.
        if (1 == mAdapter.footerLayoutCount) {
            mBinding.recycler.postDelayed({
                mAdapter.removeAllFooterView()
                mAdapter.notifyDataSetChanged()
            }, 50)
        }
        initData()
    }

    private fun initData() {
        HttpLauncher.execute(mApi.getHomeSearch(mRequest), object : HttpObserver<BaseBean<ResultList<SearchResultBean>>>() {
            override fun onSuccess(t: BaseBean<ResultList<SearchResultBean>>) {
                mBinding.refreshLayout.finishRefresh()
                if (t.isSuccess && t.data != null && t.data.data != null) {
                    // Page 1 replaces the list; any later page appends to it.
                    if (mRequest.currentPage == 1) {
                        mAdapter.setNewData(t.data.data)
                        val size: Int = t.data.data.size
                        // 0 results gives a footer with the not-found line, 4 gives a footer
                        // without it, 10 gives no footer.
                        if (size < PAGE_SZIE) {
                            mBinding.recycler.postDelayed({ addFooterView(size) }, 50)
                        }
                    } else {
                        mAdapter.addData(t.data.data);
                    }
                    // Equal to the server's page count ends load-more; otherwise the module is
                    // ready to ask for the next page.
                    if (mRequest.currentPage == t.data.totalPage) {
                        mAdapter.loadMoreModule?.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreModule?.loadMoreComplete();
                    }
                } else {
                    // A body without data still completes the load-more call so the spinner stops,
                    // and the raised page counter is rolled back so the same page is asked again.
                    if (mRequest.currentPage > 1) mRequest.currentPage = mRequest.currentPage - 1
                    mAdapter.loadMoreModule?.loadMoreComplete()
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                mBinding.refreshLayout.finishRefresh()
                // A failed later page rolls the counter back and shows the retry footer.
                if (mRequest.currentPage > 1) {
                    mRequest.currentPage = mRequest.currentPage - 1
                    mAdapter.loadMoreModule?.loadMoreFail()
                } else {
                    // A failed first page only stops the spinner.
                    mAdapter.loadMoreModule?.loadMoreComplete()
                }
                // Every failure shows the error message.
                ToastUtils.showShort(error.message);
            }
        })
    }

    /**
     * Builds a new footer each time it is called.
     */
    private fun addFooterView(size: Int) {
        val binding = HomeSearchFooterBinding.inflate(LayoutInflater.from(requireContext()))
        mAdapter.addFooterView(binding.root)
        if (size == 0) {
            binding.searchResultTv.visibility = View.VISIBLE
            // Type "2" picks one closing phrase; every other type picks the other.
            val text = if ("2" == searchType) "”相关店铺" else "”相关商品"
            // Fixed opening text, then searchKey in bold black, then the closing phrase.
            SpanUtils.with(binding.searchResultTv)
                    .append("没找到“")
                    .append(searchKey)
                    .setForegroundColor(Color.parseColor("#000000"))
                    .setBold()
                    .append(text)
                    .create()
        } else {
            binding.searchResultTv.visibility = View.GONE
        }
        binding.hotRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        val hotSearchAdapter = HotSearchAdapter()
        binding.hotRecyclerView.adapter = hotSearchAdapter

        // The hot list loads separately; on failure the footer stays with an empty list.
        HttpLauncher.execute(mApi.getHotSearch(), object : HttpObserver<BaseBean<List<HotSearchBean>>>() {
            override fun onSuccess(t: BaseBean<List<HotSearchBean>>) {
                if (t.isSuccess && t.data != null) {
                    hotSearchAdapter.setNewData(t.data.toMutableList())
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                ToastUtils.showShort(error.message)
            }
        })

        // An item without linkUrl restarts the search in the host activity; one with a link opens
        // it through the router; the keyboard is hidden either way, and any exception, such as a
        // host of another type, is dropped.
        hotSearchAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                if (activity != null) {
                    val searchBean = hotSearchAdapter.getItem(position)
                    if (StringUtils.isEmpty(searchBean.linkUrl)) {
                        val keyWord = searchBean.keyword
                        // Shadows the field of the same name only inside this listener.
                        val searchType = searchBean.searchType
                        (activity as SearchActivity).changeFragment(searchType, keyWord);
                    } else {
                        YRouter.getInstance().openUrl(searchBean.linkUrl)
                    }
                    KeyboardUtils.hideSoftInput(requireActivity())
                }
            } catch (ignore: Exception) {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment destroyed without arguments-driven setup or after a failed
        // registration.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    companion object {
        const val BACK_IDS = "backIds"
        const val SEARCH_TYPE = "searchType"

        /**
         * JvmOverloads lets Java callers omit ids; type is stored as text, so 1 becomes "1", the
         * value initAdapter compares.
         */
        @JvmOverloads
        fun getInstance(type: Int, searchKey: String?, ids: ArrayList<String> = ArrayList()): ResultFragment {
            val bundle = Bundle()
            val resultFragment = ResultFragment()
            val arguments = bundle.apply {
                putString("searchKey", searchKey)
                putString(SEARCH_TYPE, "$type")
                putStringArrayList(BACK_IDS, ids)
            }
            resultFragment.arguments = arguments
            return resultFragment
        }
    }
}
