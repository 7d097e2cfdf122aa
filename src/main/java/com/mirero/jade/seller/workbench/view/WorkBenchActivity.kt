/*
 * Loads a seller's workbench page from the network and fills the screen with shop details, order
 * counters and a grid of quick-entry tools. onCreateInit inflates the binding, registers for
 * EventBus and calls initData, whose successful response goes to onLoadSuccess to bind views and
 * install click listeners. The publish button and some tools first check for a return address and
 * otherwise open showAddressTip. A live-room tool with no room id runs applyStateAct, which may
 * lead to a dialog and then applyRoomAct. Both a successful room application and a ProfileBus
 * event of type 5 reload everything through initData.
 */
package com.mirero.jade.seller.workbench.view

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.databinding.SellerWorkbenchBinding
import com.mirero.jade.seller.provider.PubTypeFragment
import com.mirero.jade.seller.utils.ProfileBus
import com.mirero.jade.seller.utils.SellerRouteUtils
import com.mirero.jade.seller.workbench.model.QuickInBean
import com.mirero.jade.seller.workbench.model.RoomApplyBean
import com.mirero.jade.seller.workbench.model.WorkBenchBean
import com.mirero.jade.seller.workbench.presenter.WorkBenchApi
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.R
import com.mirero.jade.ui.dialog.TipDialog
import com.mirero.jade.ui.utils.BgFactory
import com.mirero.jade.ui.utils.SystemUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkBenchActivity : BaseActivity() {
    /**
     * Built once per activity instance and shared by the page, room-status and room-apply
     * requests.
     */
    private val mApi: WorkBenchApi = RetrofitManager.getInstance().create(
        WorkBenchApi::class.java
    )
    private lateinit var mBinding: SellerWorkbenchBinding
    /**
     * Created on the first publish click and reused after that, so it keeps the supply URL that
     * was current at that first click even if a later reload changes mSupplyUrl.
     */
    private var mPubTypeFragment: PubTypeFragment? = null
    /**
     * Set in onLoadSuccess from quickIn entries of type "1" and read when the publish picker is
     * first built; it stays "" if no such entry ever arrives.
     */
    private var mSupplyUrl: String? = ""

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // The binding has to exist before initData runs, because onLoadSuccess writes to views
        // through this lateinit field.
        mBinding = SellerWorkbenchBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // Registration pairs with the unregister in onDestroy, so onRefresh only receives events
        // while the activity is alive.
        EventBus.getDefault().register(this)
        initData()
    }

    private fun initData() {
        // Only a response flagged isSuccess reaches onLoadSuccess; an unsuccessful flag leaves the
        // screen unchanged with no message, while transport errors show a toast.
        HttpLauncher.execute(
            mApi.getWorkPage(),
            object : HttpObserver<BaseBean<WorkBenchBean>>() {
                override fun onSuccess(response: BaseBean<WorkBenchBean>) {
                    if (response.isSuccess) {
                        onLoadSuccess(response.data)
                    }
                }

                override fun onFailure(error: BaseError) {
                    ToastUtils.showShort(error.message)
                }

            })
    }

    /**
     * Runs on every load, so each call replaces the listeners and the adapter instead of adding to
     * them.
     */
    fun onLoadSuccess(result: WorkBenchBean) {
        mBinding.apply {
            val shopInfo = result.shopInfo
            GlideUtil.loadImageRound(
                shopInfo?.shopImage?.shopLogo,
                imgShopLogo,
                "min",
                2,
                R.drawable.ui_placeholder
            )
            tvShopName.text = shopInfo?.shopName
            tvShopFans.text = "店铺粉丝：" + shopInfo?.fansCount
            val orderInfo = result.orderInfo
            // The four counters share one rule: a positive count is shown as the badge text, and
            // zero or a negative value hides the badge. For example, deliver = 3 shows "3" and
            // deliver = 0 hides it.
            if (orderInfo.auction > 0) {
                waitPayTvTips.visibility = View.VISIBLE
                waitPayTvTips.text = orderInfo.auction.toString()
            } else {
                waitPayTvTips.visibility = View.GONE
            }
            if (orderInfo.deliver > 0) {
                waitSendTvTips.visibility = View.VISIBLE
                waitSendTvTips.text = orderInfo.deliver.toString()
            } else {
                waitSendTvTips.visibility = View.GONE
            }
            if (orderInfo.delivered > 0) {
                waitReceiveTvTips.visibility = View.VISIBLE
                waitReceiveTvTips.text = orderInfo.delivered.toString()
            } else {
                waitReceiveTvTips.visibility = View.GONE
            }
            if (orderInfo.saleBack > 0) {
                afterSaleTvTips.visibility = View.VISIBLE
                afterSaleTvTips.text = orderInfo.saleBack.toString()
            } else {
                afterSaleTvTips.visibility = View.GONE
            }
            vgShopInfo.setOnClickListener {
                // The target comes from the server's link map under the key "shopInfo", not from a
                // fixed route.
                YRouter.getInstance()
                    .openUrl(result.link["shopInfo"])
            }

            // The header row and the first counter both open the order list with search type 0,
            // the next two counters pass 1 and 2, and after-sale uses a YRouter path instead.
            vgOrderList.setOnClickListener {
                ARouter.getInstance().build("/seller/shopOrderList")
                    .withInt("orderSearchType", 0)
                    .navigation()
            }
            waitPayTv.setOnClickListener {
                ARouter.getInstance().build("/seller/shopOrderList")
                    .withInt("orderSearchType", 0)
                    .navigation()
            }

            waitSendTv.setOnClickListener {
                ARouter.getInstance().build("/seller/shopOrderList")
                    .withInt("orderSearchType", 1)
                    .navigation()
            }
            waitReceiveVg.setOnClickListener {
                ARouter.getInstance().build("/seller/shopOrderList")
                    .withInt("orderSearchType", 2)
                    .navigation()
            }
            afterSaleVg.setOnClickListener {
                YRouter.getInstance().openUrl("/seller/refundOrderList")
            }
            workImTv.background = BgFactory.createSolidCornerDrawable(Color.WHITE, 32)
            workImTv.setOnClickListener {
                YRouter.getInstance().openUrl(result.shopInfo?.serviceUrl)
            }

            // When several entries have type "1", the last one wins. The field is not cleared
            // first, so a reload with no such entry keeps the previous value.
            for (bean in result.quickIn) {
                if ("1" == bean.type) {
                    mSupplyUrl = bean.supplyUrl
                }
            }
            val toolsAdapter = ToolsAdapter(result.quickIn.toMutableList())
            // Inside mBinding.apply, `this` is the binding, so the activity is captured under its
            // own name for the listeners.
            val that = this@WorkBenchActivity
            btnPublish.setOnClickListener {

                // Publishing needs a non-empty return address; a null shopInfo or saleAddress
                // counts as missing and opens the tip with the server's "refund" link.
                val returnAddress = result.shopInfo?.saleAddress?.returnAddress
                if (returnAddress.isNullOrEmpty()) {
                    that.showAddressTip(result.link?.get("refund").toString())
                    return@setOnClickListener
                }
                // A startSupply of 1 opens the publish-type picker; any other value, or a null
                // shopInfo, goes straight to the goods publish route.
                if (result.shopInfo != null && 1 == result.shopInfo.startSupply) {
                    if (that.mPubTypeFragment == null) {
                        that.mPubTypeFragment = PubTypeFragment.getInstance(that.mSupplyUrl)
                    }
                    // This skips showing the fragment through the manager of an activity that is
                    // already destroyed.
                    if (!that.isDestroyed) {
                        that.mPubTypeFragment?.show(that.supportFragmentManager)
                    }
                } else {
                    ARouter.getInstance().build("/seller/goodPubInfo").navigation()
                }
            }

            // The quick-entry tools are laid out four per row.
            mBinding.recyclerView.layoutManager = GridLayoutManager(this@WorkBenchActivity, 4)
            mBinding.recyclerView.adapter = toolsAdapter

            toolsAdapter.setOnItemClickListener { adapter, _, position ->
                val toolsBean = adapter.data[position] as QuickInBean
                // Type "1" goes to product management, "2" handles the live room, and any other
                // type just opens its toolUrl.
                if ("1" == toolsBean.type) {
                    SellerRouteUtils.productManager(
                        that, result.shopInfo.startSupply,
                        toolsAdapter.data[position].supplyUrl
                    )
                } else if ("2" == toolsBean.type) {
                    // The query of toolUrl is parsed into a map. A missing roomid gives null, and
                    // Kotlin's toString turns that into "null", which is why the literal "null" is
                    // tested next to empty.
                    val url = SystemUtils.URLRequest(toolsBean.toolUrl)
                    val roomId: String = url["roomid"].toString()
                    if (StringUtils.isEmpty(roomId) || "null" == roomId) {
                        // 未申请直播权限
                        that.applyStateAct()
                    } else {
                        // The return-address check only applies once a room exists; without a room
                        // the application flow runs first.
                        val returnAddress = result.shopInfo?.saleAddress?.returnAddress
                        if (returnAddress.isNullOrEmpty()) {
                            that.showAddressTip(result.link?.get("refund").toString())
                            return@setOnItemClickListener
                        }
                        YRouter.getInstance().openUrl(toolsBean.toolUrl)
                    }
                } else {
                    YRouter.getInstance().openUrl(toolsBean.toolUrl)
                }
            }

            // SpanUtils styles the most recently appended segment, so only the trailing "咨询客服"
            // gets the blue colour, and create() writes the result into tvRights1.
            val addTipBuilder: SpanUtils =
                SpanUtils.with(tvRights1).append("如您有任何需要，请咨询客服")
                    .append("咨询客服")
            addTipBuilder.setForegroundColor(Color.parseColor("#417bee")).create()
        }


    }


    /**
     * 直播权限状态
     */
    private fun applyStateAct() {
        // Status 0 opens the status dialog, statuses 4 and 2 open the apply dialog with the
        // server's remarks, and any other status does nothing. A failed flag or null data shows
        // the server's errorMsg.
        HttpLauncher.execute(
            mApi.queryRoomApplyStatus(),
            object : HttpObserver<BaseBean<RoomApplyBean>>() {
                override fun onSuccess(response: BaseBean<RoomApplyBean>) {
                    if (response.isSuccess && response.data != null) {
                        val status = response.data.status
                        if (status == 0) {
                            showRejectDialog(status)
                        } else if (4 == status || 2 == status) {
                            showApplyDialog(response.data.remarks)
                        }
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                    }
                }

                override fun onFailure(error: BaseError) {
                    ToastUtils.showShort(error.message)
                }
            })
    }

    private fun showRejectDialog(status: Int) {
        // The highlighted label is chosen from status inside bold red HTML. The dialog has only a
        // confirm button, which just dismisses it.
        val confirmDialog = TipDialog(this)
        confirmDialog.setDesc(Html.fromHtml("您当前直播间的状态为" + "<strong>" + "<font color='#C82630' font-weight='bold'>" + (if (status == 0) "待审核" else "审核驳回") + "</font>" + "</strong>，您可以询问平台客服催促进度或了解原因"))
            .onlyConfirm()
            .setConfirmText("确定").setConfirmClickListener { confirmDialog.dismiss() }
        // Dialogs are not shown while the activity is finishing; the same check is used in the
        // other two dialogs.
        if (!isFinishing) {
            if (!confirmDialog.isShowing) {
                confirmDialog.show()
            }
        }
    }

    /**
     * 申请直播弹窗
     */
    private fun showApplyDialog(remark: String) {
        val tipDialog = TipDialog(this)
        // Cancel only closes the dialog; confirm closes it and then submits the room application.
        tipDialog.setDesc(remark).setCancelText("取消").setCancelClickListener { tipDialog.dismiss() }
            .setConfirmText("确定")
            .setConfirmClickListener {
                tipDialog.dismiss()
                applyRoomAct()
            }
        if (!isFinishing) {
            if (!tipDialog.isShowing) {
                tipDialog.show()
            }
        }
    }

    /**
     * 申请直播
     */
    private fun applyRoomAct() {
        // A successful application reloads the whole page, so the tools' URLs and room id are
        // fetched again.
        HttpLauncher.execute(mApi.applyRoom(), object : HttpObserver<BaseBean<Boolean>>() {
            override fun onSuccess(response: BaseBean<Boolean>) {
                if (response.isSuccess) {
                    initData()
                } else {
                    ToastUtils.showShort(response.errorMsg)
                }
            }

            override fun onFailure(error: BaseError) {
                ToastUtils.showShort(error.message)
            }
        })
    }

    //检查地址
    private fun showAddressTip(link: String) {
        // Confirming opens whatever link the caller passed, which here is the "refund" entry of
        // the page's link map.
        val tipDialog = TipDialog(this)
        tipDialog.setDesc("您需要填写售后地址才能使用该功能").setCancelText("取消")
            .setCancelClickListener { tipDialog.dismiss() }
            .setConfirmText("去填写")
            .setConfirmClickListener {
                tipDialog.dismiss()
                YRouter.getInstance().openUrl(link)
            }
        if (!isFinishing) {
            if (!tipDialog.isShowing) {
                tipDialog.show()
            }
        }
    }


    /**
     * White is the colour the base activity is given for the immersive bar.
     */
    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: ProfileBus) {
        // Other event types on the same bus are ignored; only type 5 reloads the page.
        if (event.eventType == 5) {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check keeps unregister from running for an instance that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
