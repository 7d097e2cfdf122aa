/*
 * Drives a swipeable card stack of products and shops fetched page by page from `HomeApi`, with a
 * filter dialog, a row of like avatars and login-gated like/unlike actions. `onViewCreated` wires
 * the views and listeners, then requests page 1 and the like icons. `getStrollData` is the single
 * loader: page 1 clears the adapter, while later pages are requested when the card callback
 * reports the stack is used up. Swipes and adapter like buttons both go through `doLikeAction`,
 * which posts the like and, on success, animates the card and extends the avatar row. Login and
 * logout events, the filter dialog and resuming after an empty result all reset `mPage` to 1 and
 * reload.
 */
package com.mirero.jade.home.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.core.event.LogOutEvent
import com.mirero.jade.core.event.LoginEvent
import com.mirero.jade.core.glide.BorderRoundTransformation
import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.core.util.GlideApp
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.HomeApi
import com.mirero.jade.home.R
import com.mirero.jade.home.adapter.LikeListener
import com.mirero.jade.home.adapter.StrollAdapter
import com.mirero.jade.home.bean.ResultStroll
import com.mirero.jade.home.bean.StrollBean
import com.mirero.jade.home.bean.StrollProd
import com.mirero.jade.home.bean.StrollShop
import com.mirero.jade.home.databinding.HomeFragmentStrollBinding
import com.mirero.jade.home.databinding.HomePopupwindowTextBinding
import com.mirero.jade.home.dialog.FiltrateDialog
import com.mirero.jade.home.dialog.FiltrateListener
import com.mirero.jade.home.view.cardswipe.CardConfig
import com.mirero.jade.home.view.cardswipe.CardItemTouchHelperCallback
import com.mirero.jade.home.view.cardswipe.CardLayoutManager
import com.mirero.jade.home.view.cardswipe.OnSwipeListener
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.service.ecbase.EcBaseRouter
import com.mirero.jade.service.router.RouterUtil
import com.mirero.jade.service.serviceinterface.LoginService
import com.mirero.jade.ui.loadsir.callback.Callback
import com.mirero.jade.ui.loadsir.callback.SuccessCallback
import com.mirero.jade.ui.recyclerview.MarginItemDecoration
import com.mirero.jade.ui.widget.viewstatus.LoadStatus
import com.mirero.jade.ui.widget.viewstatus.StrollEmptyCallBack
import kotlin.collections.LinkedHashSet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

class StrollFragment : BaseFragment() {

    /**
     * Created once per fragment and shared by every request here: stroll list, like icons, like
     * operation and shop-enter report.
     */
    private val mApi = RetrofitManager.getInstance().create(HomeApi::class.java)

    private var mLoginService: LoginService? = null
    private lateinit var mLoadStatus: LoadStatus

    lateinit var mBinding: HomeFragmentStrollBinding
    lateinit var mAdapter: StrollAdapter
    lateinit var mCardCallback: CardItemTouchHelperCallback<MultiItemEntity>

    /**
     * Catalog ids chosen in the filter dialog, sent as `catalogIds` only when non-empty; replaced
     * with a fresh empty set on logout.
     */
    lateinit var mCatalogsIds: MutableSet<String>
    /**
     * Set only when the last successful load returned no cards, so that `emptyReload` knows a
     * retry is worthwhile; cleared at the start of every load.
     */
    private var mEmptyStatus = false

    private var mFiltrateDialog: FiltrateDialog? = null

    /**
     * Page last requested; it is incremented by `onSwipedClear` and reset to 1 by every full
     * reload path.
     */
    var mPage = 1
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        mBinding = HomeFragmentStrollBinding.inflate(inflater)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        getStrollData(mPage, false)
        getLikeData()
    }

    private fun initView() {
        EventBus.getDefault().register(this)
        mBinding.statusBarView.layoutParams.height = BarUtils.getStatusBarHeight()
        mAdapter = StrollAdapter(requireActivity())
        // The callback is handed the adapter's own data list and the recycler, so it can remove
        // swiped cards and restore them for `recall`.
        mCardCallback = CardItemTouchHelperCallback(mBinding.recycler, mAdapter, mAdapter.data)
        val touchHelper = ItemTouchHelper(mCardCallback)
        // top margin keeps the cards below the status bar and the title bar
        var itemDecoration = MarginItemDecoration(
                12,
                SizeUtils.px2dp((BarUtils.getStatusBarHeight() + SizeUtils.dp2px(56f)).toFloat()),
                12,
                12
        )
        mBinding.recycler.layoutManager = CardLayoutManager(mBinding.recycler, touchHelper)
        mBinding.recycler.itemAnimator = DefaultItemAnimator()
        mBinding.recycler.addItemDecoration(itemDecoration)
        mBinding.recycler.adapter = mAdapter
        touchHelper.attachToRecyclerView(mBinding.recycler)
        mCatalogsIds = LinkedHashSet()

        // Seeds slot 0 with an empty url, which the image loader below draws as the red heart icon
        // instead of a user head.
        mBinding.avatarLayout.addData("", 0, null)
        mBinding.avatarLayout.setImageLoader { url, imageView ->
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.drawable.home_icon_like_red)
            } else loadUserHead(url, imageView)
        }
        // The like/unlike overlays stay invisible until a swipe drives their alpha in `onSwiping`.
        mBinding.like.alpha = 0f
        mBinding.unlike.alpha = 0f
        // Reloading from the failure/empty placeholder starts again from page 1 with the loading
        // overlay shown.
        mLoadStatus = LoadStatus(mBinding.emptyPlaceHolder, false, SuccessCallback::class.java, Callback.OnReloadListener {
                mPage = 1
                getStrollData(1, false)
        })
        mBinding.logoText.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun initListener() {
        mBinding.btnSelect.setOnClickListener {
            // Opening the filter requires a logged-in user with a bound phone; otherwise the check
            // routes to login or phone binding and nothing opens.
            if (!loginAndMobileBindCheck()) return@setOnClickListener
            if (mFiltrateDialog == null) {
                // The dialog is built lazily once and reused; its listener clears the cards and
                // reloads page 1 with the new catalog selection.
                mFiltrateDialog = FiltrateDialog(requireActivity()).apply {
                    setMFiltrateListener(object : FiltrateListener {
                        override fun onFiltrateChanged(ids: MutableSet<String>) {
                            mCatalogsIds = ids
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                            mPage = 1
                            getStrollData(mPage, false)
                        }
                    })
                }
            }
            // Catalog data is requested each time the dialog is shown, not only when it is first
            // created.
            mFiltrateDialog?.getCatalogsData()
            mFiltrateDialog?.show()
        }
        mBinding.avatarLayout.setOnClickListener {
            if (loginAndMobileBindCheck()) {
                ARouter.getInstance().build("/profile/like").navigation()
            }
        }

        mCardCallback.setOnSwipedListener(object : OnSwipeListener<MultiItemEntity> {
            // The overlay matching the drag direction fades in with the absolute swipe ratio, e.g.
            // a ratio of -0.4 to the left gives the unlike overlay alpha 0.4.
            override fun onSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int) {
                when (direction) {
                    ItemTouchHelper.LEFT -> mBinding.unlike.alpha = Math.abs(ratio)
                    ItemTouchHelper.RIGHT -> mBinding.like.alpha = Math.abs(ratio)
                    else -> {
                        mBinding.like.alpha = 0f
                        mBinding.unlike.alpha = 0f
                    }
                }

            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, item: MultiItemEntity, direction: Int) {
                // swiped direction codes reported by the card callback
                when (direction) {
                    // A swipe without login or bound phone is undone through `recall`, so the card
                    // comes back rather than being lost unrated.
                    CardConfig.SWIPED_LEFT -> if (loginAndMobileBindCheck()) {
                        // `needAnimator` is false because the card has already left the stack
                        // through the user's own swipe.
                        doLikeAction(false, item, false)
                    } else {
                        recall()
                    }
                    CardConfig.SWIPED_RIGHT -> if (loginAndMobileBindCheck()) {
                        doLikeAction(true, item, false)
                    } else {
                        recall()
                    }
                }
                mBinding.like.alpha = 0f
                mBinding.unlike.alpha = 0f

                // Shop cards drop the callback's stored return data after being swiped.
                if (item is StrollShop) {
                    mCardCallback.clearReturnData()
                }
            }

            // Fired when the stack runs out; the next page is requested, and `preload` is passed
            // through so a background preload skips the loading overlay.
            override fun onSwipedClear(preload: Boolean) {
                mPage++
                getStrollData(mPage, preload)
            }
        })

        // Like buttons inside a card reach the same path as swipes, but with `needAnimator` true
        // so that a successful request swipes the card away programmatically.
        mAdapter.mLikeListener = object : LikeListener {
            override fun action(like: Boolean, item: Any) {
                if (!loginAndMobileBindCheck()) return
                doLikeAction(like, item, true)
            }
        }

        // Products open goods or product detail by `type`, shops open the shop page and report the
        // visit; either case vibrates for 300 ms and sends a tracking event.
        mAdapter.setOnItemClickListener { _, _, position ->
            val multiItemEntity = mAdapter.getItem(position)
            if (multiItemEntity is StrollProd) {
                if (multiItemEntity.type == 1) {//商品
                    EcBaseRouter.launchGoodsDetailActivity(activity,
                            multiItemEntity.productNo)

                } else if (multiItemEntity.type == 2) {//产品
                    EcBaseRouter.launchProductDetailActivity(activity,
                            multiItemEntity.productNo)
                }
                VibrateUtils.vibrate(300)
                val jsonObject = JSONObject()
                jsonObject.put("product_id", multiItemEntity.productNo)
                jsonObject.put("shop_id", multiItemEntity.shopId)
                jsonObject.put("productType", multiItemEntity.type)
                jsonObject.put("productTitle", multiItemEntity.title)
                jsonObject.put("productSkuPrice", multiItemEntity.priceString)
                SensorsDataAPI.sharedInstance().track("content_stroll_click_product", jsonObject)
            } else if (multiItemEntity is StrollShop) {//铺子
                RouterUtil.navigateShop(multiItemEntity.shopId)
                VibrateUtils.vibrate(300)
                reportEnterShop(multiItemEntity.shopId)
                val jsonObject = JSONObject()
                jsonObject.put("shopName", multiItemEntity.shopName)
                jsonObject.put("shop_id", multiItemEntity.shopId)

                SensorsDataAPI.sharedInstance().track("content_stroll_click_shop", jsonObject)
            }
        }
    }

    /**
     * Fire-and-forget report that a shop was entered; the response is ignored.
     */
    private fun reportEnterShop(shopId: String) {
        HttpLauncher.execute(mApi.enterShop(shopId), object : HttpObserver<BaseBean<Boolean>>() {
            override fun onSuccess(response: BaseBean<Boolean>?) {
            }
        })
    }

    /**
     * Maps the card to the `loveOperate` request: `type` is 1 for like and 2 for unlike,
     * `targetType` is 2 for a product, 1 for a shop and 0 for anything else.
     */
    private fun doLikeAction(like: Boolean, item: Any, needAnimator: Boolean) {
        var targetType: Int
        var shopId = ""
        var productNo = ""
        var imgUrl = ""

        val type = if (like) 1 else 2
        when (item) {
            is StrollProd -> {
                productNo = item.productNo
                imgUrl = item.image
                shopId = item.shopId
                targetType = 2
                try {
                    val jsonObject = JSONObject()
                    // Tracking uses `type - 1`, so a like is sent as 0 and an unlike as 1.
                    jsonObject.put("type", type - 1)
                    jsonObject.put("product_id", productNo)
                    jsonObject.put("shop_id", shopId)
                    jsonObject.put("productSkuPrice", item.priceString)
                    jsonObject.put("productTitle", item.title)
                    jsonObject.put("productType", item.type)
                    SensorsDataAPI.sharedInstance().track("content_stroll_like_product", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            is StrollShop -> {
                shopId = item.shopId
                imgUrl = item.shopAvatar
                targetType = 1
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("type", type - 1)
                    jsonObject.put("shop_id", shopId)
                    jsonObject.put("shopName", item.shopName)
                    SensorsDataAPI.sharedInstance().track("content_stroll_like_shop", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            else -> {
                // An unknown item still sends the request, with `targetType` 0 and empty product
                // and shop ids.
                targetType = 0
            }
        }
        HttpLauncher.execute(mApi.loveOperate(targetType, type, productNo, shopId),
                object : HttpObserver<BaseBean<Boolean>>() {
                    override fun onSuccess(response: BaseBean<Boolean>) {
                        if (response.isSuccess) {
                            // Only button-driven actions animate: the card is swiped right for a
                            // like or left for an unlike, with 300 passed to `handleCardSwipe`.
                            if (needAnimator) {
                                val direction = if (like)
                                    ItemTouchHelper.RIGHT
                                else
                                    ItemTouchHelper.LEFT
                                mCardCallback.handleCardSwipe(direction, 300)
                            }
                            // Only likes add an avatar, using the product image or the shop
                            // avatar; the index passed is `childCount - 1`.
                            if (like) {
                                val index = mBinding.avatarLayout.childCount - 1
                                mBinding.avatarLayout.addData(imgUrl, index, null)
                            }
                        }
                    }
                })
    }

    private fun showLoading() {
        mBinding.loading.visibility = View.VISIBLE
        mBinding.lottieView.playAnimation()
    }

    private fun hideLoading() {
        mBinding.loading.visibility = View.GONE
        mBinding.lottieView.cancelAnimation()
    }

    /**
     * Resets the empty flag and placeholder before every request; `preload` only decides whether
     * the full-screen loading animation appears.
     */
    fun getStrollData(page: Int, preload: Boolean) {
        mEmptyStatus = false
        mLoadStatus.showSuccess()
        if (!preload) {
            showLoading()
        }
        val params = HashMap<String, Any?>()
        params["currentPage"] = page
        // Without a filter selection the request carries just `currentPage`.
        if (!CollectionUtils.isEmpty(mCatalogsIds)) {
            params["catalogIds"] = mCatalogsIds
        }
        HttpLauncher.execute(mApi.queryStrollList(HttpLauncher.getRequestBody(params)), object : HttpObserver<BaseBean<ResultStroll<StrollBean>>>() {
            override fun onSuccess(response: BaseBean<ResultStroll<StrollBean>>) {
                hideLoading()
                if (response.isSuccess) {
                    // Page 1 replaces the cards, so a reload (a login posts two LoginEvents)
                    // shows them once.
                    if (page == 1) {
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                    val empty = CollectionUtils.isEmpty(response.data.data)
                    if (!empty) {
                        // Each bean adds its product cards first and then its shop card, so a shop
                        // follows its own products in the stack.
                        for (strollBean in response.data.data) {
                            if (!CollectionUtils.isEmpty(strollBean.prods)) {
                                mAdapter.addData(strollBean.prods)
                            }
                            if (strollBean.shopInfo != null) {
                                // The shop's product list is padded before the card is added, so
                                // the shop card always has at least four entries when the list is
                                // non-empty.
                                fillProds(strollBean.shopInfo)
                                mAdapter.addData(strollBean.shopInfo)
                            }
                        }
                    } else {
                        mLoadStatus.showState(StrollEmptyCallBack::class.java)
                        mEmptyStatus = true
                    }
                    // The server's `reSearch` text, when present, is shown as a tip beside the
                    // filter button.
                    showResultTip(response.data.reSearch)
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                hideLoading()
                // Failures hide the loader and hand the error to the placeholder, whose reload
                // listener restarts from page 1.
                mLoadStatus.showFailureState(error)
            }

        })
    }

    private var mTipPopupWindow: PopupWindow? = null
    /**
     * Nothing is shown for empty text or while the fragment is hidden; an already-visible popup is
     * not shown twice.
     */
    private fun showResultTip(text: String?) {
        if (TextUtils.isEmpty(text)) return
        if (isHidden) return
        if (mTipPopupWindow == null) {
            val popupwindowTextBinding = HomePopupwindowTextBinding.inflate(requireActivity().layoutInflater)
            mTipPopupWindow = PopupWindow(popupwindowTextBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupwindowTextBinding.text.text = text
        }
        mTipPopupWindow?.apply {
            // A background drawable together with `isOutsideTouchable` lets a touch outside the
            // popup dismiss it.
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = true
            if (!isShowing) {
                // The -146dp x offset moves the popup to the left of the filter button it drops
                // below.
                showAsDropDown(mBinding.btnSelect, -SizeUtils.dp2px(146f), 0)
            }
        }
    }

    /**
     * Doubles the list in place until it reaches four items; e.g. 1 becomes 2 then 4, and 3
     * becomes 6; an empty list is left alone.
     */
    private fun fillProds(shopInfo: StrollShop) {
        while (shopInfo.prods.isNotEmpty() && shopInfo.prods.size < 4) {
            shopInfo.prods.addAll(shopInfo.prods)
        }
    }

    /**
     * The server list is prefixed with an empty url so the heart icon stays first in the avatar
     * row after `initData` replaces it.
     */
    private fun getLikeData() {
        HttpLauncher.execute(mApi.queryLikeIcons(), object : HttpObserver<BaseBean<List<String>>>() {
            override fun onSuccess(response: BaseBean<List<String>>) {
                if (response.isSuccess) {
                    val list = response.data.toMutableList()
                    list.add(0, "")
                    mBinding.avatarLayout.initData(list)
                }
            }
        })
    }

    /**
     * Returns true only for a logged-in user with a bound phone; otherwise it starts login or the
     * phone-binding flow and returns false, so callers abort.
     */
    private fun loginAndMobileBindCheck(): Boolean {
        return if (!UserManager.getInstance().isLogin) {
            RouterUtil.navigateLogin()
            false
        } else if (!UserManager.getInstance().isBindPhone) {
            if (mLoginService == null) {
                // The `LoginService` is looked up through ARouter on first need and cached for
                // later checks.
                mLoginService = ARouter.getInstance().navigation(LoginService::class.java)
            }
            mLoginService?.binPhone(object : LoginService.OnBindListener {
                override fun bindSuccess() {}
                override fun bindFail(message: String) {
                    // Only a failed binding gives feedback, as a short toast with the returned
                    // message.
                    toastShort(message)
                }
            })
            false
        } else {
            true
        }

    }

    private fun loadUserHead(url: String, view: ImageView) {
        // Loading is skipped when `GlideUtil.isAvailable` reports false for the view.
        if (!GlideUtil.isAvailable(view)) {
            return
        }
        val transformation = BorderRoundTransformation(view.context,
                SizeUtils.dp2px(14f),
                0,
                SizeUtils.dp2px(2f),
                Color.WHITE,
                BorderRoundTransformation.CORNER_ALL
        )

        // CenterCrop runs before the border transformation; the core default head drawable covers
        // both the loading and the error state.
        val options = RequestOptions.bitmapTransform(MultiTransformation<Bitmap>(CenterCrop(),
                transformation))
                .placeholder(com.mirero.jade.core.R.drawable.core_default_head)
                .error(com.mirero.jade.core.R.drawable.core_default_head)
        GlideApp.with(view.context)
                .load(url)
                .apply(options)
                .into(view)
    }

    /**
     * Restores the last swiped card only when the callback still holds returned data;
     * `handlerCardBack` is passed 0.
     */
    fun recall() {
        if (mCardCallback.returnSize > 0) {
            mCardCallback.handlerCardBack(0)
        }
    }

    /**
     * Reloads page 1 only after an empty result, so resuming over a populated stack keeps the
     * user's place.
     */
    private fun emptyReload() {
        if (!mEmptyStatus) return
        mPage = 1
        getStrollData(mPage, false)
    }

    override fun needReportViewDuration(): Boolean {
        return true
    }

    /**
     * Hiding dismisses the result tip; showing again retries an empty stack.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mTipPopupWindow?.dismiss()
        } else {
            emptyReload()
        }
    }

    override fun onResume() {
        super.onResume()
        emptyReload()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in `initView`, so the login and logout subscribers stop once
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun onLogin(event: LoginEvent) {
        getLikeData()
        mPage = 1
        getStrollData(1, false)
    }

    @Subscribe
    fun onLogOut(event: LogOutEvent) {
        mCatalogsIds = LinkedHashSet()
        mFiltrateDialog?.clearSelectData()
        mBinding.avatarLayout.initData(mutableListOf(""))
        mPage = 1
        getStrollData(1, false)
    }

}
