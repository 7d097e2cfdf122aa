/*
 * Loads a paged home feed from HomeApi, keeps only rows of style 1 to 14, and shows them through
 * NewHomeAdapter in a RecyclerView. onViewCreated builds the adapter and row spacing first, then
 * wires retry, pull-to-refresh, load-more, header tinting, product exposure tracking and video
 * release, and only then requests page 1. mPg is the shared page counter: refresh and retry reset
 * it to 1, load-more raises it, and getHomeData replaces the list for page 1 but appends for later
 * pages. Jzvd playback pauses when the fragment pauses or is hidden.
 */
package com.mirero.jade.home.ui

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.core.exposure.AbsExposeScroller
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.HomeApi
import com.mirero.jade.home.R
import com.mirero.jade.home.adapter.NewHomeAdapter
import com.mirero.jade.home.bean.BackBean
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.bean.ResultBack
import com.mirero.jade.home.databinding.HomeFragmentFixedBinding
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.mirero.jade.ui.recyclerview.DiscolorScrollListener
import com.mirero.jade.ui.widget.viewstatus.LoadStatus
import org.json.JSONException
import org.json.JSONObject

class HomeFixedFragment: BaseFragment() {
    private val mApi = RetrofitManager.getInstance().create(HomeApi::class.java)
    private lateinit var mBinding: HomeFragmentFixedBinding
    private lateinit var mAdapter: NewHomeAdapter
    /**
     * Last requested page; it starts at 1 and is not lowered again when a request fails.
     */
    private var mPg = 1
    private lateinit var mListener: DiscolorScrollListener
    private lateinit var mLoadStatus: LoadStatus

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        mBinding = HomeFragmentFixedBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initListener, because initListener reads mAdapter and a
        // lateinit read before assignment throws.
        initView()
        initListener()
        getHomeData(mPg)
    }

    private fun initListener() {
        // The retry callback shows a progress state and reloads from page 1; mLoadStatus must be
        // assigned before any getHomeData callback calls showSuccess or showFailureState.
        mLoadStatus = LoadStatus(mBinding.refreshLayout, true) {
            mLoadStatus.showState(ProgressCallback::class.java)
            mPg = 1
            getHomeData(mPg)
        }

        mBinding.refreshLayout.setOnRefreshListener {
            mPg = 1
            getHomeData(mPg)
        }

        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // Pre-increment: with mPg at 1, the first load-more requests page 2 and leaves mPg at
            // 2.
            getHomeData(++mPg)
        }
        mListener = DiscolorScrollListener(
            SizeUtils.dp2px(50f),
            0,
            Color.parseColor("#C82630"),
            listOf(mBinding.logoText, null)
        )
        // The logo text switches between black and white as the list scrolls, alongside the red
        // header tint set up above.
        mListener.setTextDiscolor(mBinding.logoText, Color.BLACK, Color.WHITE)
        mBinding.recycler.addOnScrollListener(mListener)
        mBinding.recycler.addOnScrollListener(object : AbsExposeScroller(mBinding.recycler) {
            override fun reportSomething(pos: Int, item: Any?) {
                if(item is HomeBean){
                    if(item.shopGoods != null && !CollectionUtils.isEmpty(item.shopGoods.prods)) {
                        // Only rows of style 4, 5, 6 or 9 with a non-empty product list send
                        // events, one per product; a JSON error skips just that product.
                        if(listOf(4, 5, 6, 9).contains(item.style)){
                            item.shopGoods?.prods?.forEach{prod ->
                                try{
                                    val props = JSONObject()
                                    props.put("product_id", prod.productNo)
                                    props.put("productPrice", prod.priceString)
                                    props.put("productNo", prod.productNo)
                                    props.put("productTitle", prod.title)
                                    props.put("productType", prod.type)
                                    SensorsDataAPI.sharedInstance().track("content_home_exposure_product", props)
                                }catch (e: JSONException){
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        })
        mBinding.recycler.addOnChildAttachStateChangeListener( object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val jzStandard = view.findViewById<Jzvd>(R.id.homeVideoView)
                // Release only when the detached row's player holds the URL that is currently
                // playing, so detaching other rows leaves the active video running.
                if (jzStandard != null && Jzvd.CURRENT_JZVD != null && jzStandard.jzDataSource.containsTheUrl(
                        Jzvd.CURRENT_JZVD!!.jzDataSource.currentUrl
                    )
                ) {
                    // Full-screen playback is left running.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD!!.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }

            }
        })
    }

    private fun initView(){
        // Paging goes through the adapter's load-more module, not the refresh layout's own
        // load-more.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mAdapter = NewHomeAdapter(requireActivity())
        mBinding.recycler.adapter = mAdapter

        mBinding.recycler.addItemDecoration(object: RecyclerView.ItemDecoration(){
            val dp6 = SizeUtils.dp2px(6f)
            val dp12 = SizeUtils.dp2px(12f)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                setPosition(parent.getChildAdapterPosition(view), outRect)
            }

            // Every row gets 12dp side margins; type 13 drops them and gets a 12dp bottom, type 4
            // gets a 6dp bottom, and others get a 12dp bottom plus 6dp on top when the row above
            // is type 4. For a type 4 row at position 3 followed by another type at 4, the gap
            // between them is 6dp + 6dp = 12dp.
            private fun setPosition(pos: Int, outRect: Rect) {
                outRect.left = dp12
                outRect.right = dp12

                // view type 13 spans the full width, view type 4 gets the smaller gap
                if(mAdapter.getItemViewType(pos) == 13){
                    outRect.left = 0
                    outRect.right = 0
                    outRect.bottom = dp12
                }else{
                    if(mAdapter.getItemViewType(pos) == 4){
                        outRect.bottom = dp6
                    }else{
                        // The bounds check also covers position 0 and RecyclerView.NO_POSITION
                        // (-1), since pos - 1 is then negative.
                        outRect.top = if(pos - 1 >= 0 && pos - 1 < mAdapter.data.size && mAdapter.getItemViewType(pos - 1) == 4) dp6 else 0
                        outRect.bottom = dp12
                    }
                }
            }
        })
    }

    private fun getHomeData(pg: Int){
        HttpLauncher.execute(mApi.requestHomeFixedData(pg), object: HttpObserver<BaseBean<ResultBack<HomeBean>>>(){
            override fun onSuccess(response: BaseBean<ResultBack<HomeBean>>) {
                mBinding.refreshLayout.finishRefresh()
                mLoadStatus.showSuccess()
                mAdapter.loadMoreModule?.loadMoreComplete()
                // A successful page with rows resets loading states and either replaces or
                // appends; a successful empty page after the first ends load-more, while an empty
                // first page leaves the current list in place.
                if(response.isSuccess && !CollectionUtils.isEmpty(response.data.data)){
                    // For rows with styles [2, 15, 9], only the rows of style 2 and 9 are kept.
                    val list = response.data.data.filter { it.style in 1..14 }.toMutableList()
                    if(pg == 1){
                        mAdapter.setNewData(list)
                        // The background image and logo color come only from page 1.
                        initBack(response.data.back)
                    }else{
                        mAdapter.addData(list)
                    }
                }else if(response.isSuccess && pg > 1){
                    mAdapter.loadMoreModule?.loadMoreEnd()
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                mBinding.refreshLayout.finishRefresh()
                // The failure state is posted to the root view's queue, so it is shown after this
                // callback returns.
                mBinding.root.post {
                    mLoadStatus.showFailureState(error)
                }
                // Failure also ends load-more, so further scrolling does not request more pages.
                mAdapter.loadMoreModule?.loadMoreEnd()
            }
        })
    }

    /**
     * Scrolls to the top and resets the header's scroll offset so its tint matches position 0,
     * then asks the refresh layout to refresh.
     */
    fun requestRefresh(){
        mBinding.recycler.scrollToPosition(0)
        mListener.setScrollYZero()
        mBinding.refreshLayout.requestRefresh()
    }

    private fun initBack(back: BackBean?) {
        if(back != null){
            GlideUtil.loadImage(back.backImage, mBinding.homeBg)
            // An unparsable textColor is ignored and the logo keeps its current color.
            if(!TextUtils.isEmpty(back.textColor)){
                try{
                    mBinding.logoText.setTextColor(Color.parseColor(back.textColor))
                }catch (e: Exception){}
            }
        }
    }

    override fun needReportViewDuration(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        JzvdStd.goOnPlayOnPause()
    }

    /**
     * Hiding through a fragment transaction does not call onPause, so playback is paused here as
     * well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden){
            JzvdStd.goOnPlayOnPause()
        }
    }
}
