/*
 * Shows one refund order's details, found by a refundNo that ARouter injects from the launch
 * intent. Creation injects that number, then builds the views, then starts the detail request. On
 * success, the stored bean fills status, amount, the progress steps, product, reason, voucher
 * images and action buttons, and a second request then decides whether the logistics row is shown.
 * A retry from the load-status view or a RefundRefresh event repeats the whole load, and onDestroy
 * ends the EventBus subscription.
 */
package com.mirero.jade.seller.refundorder.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.R
import com.mirero.jade.seller.databinding.SellerActivityRefundOrderDetailBinding
import com.mirero.jade.seller.order.adapter.OrderGoodAdapter
import com.mirero.jade.seller.order.bean.LogisticBean
import com.mirero.jade.seller.refundorder.model.RefundOrderBean
import com.mirero.jade.seller.refundorder.model.RefundRefresh
import com.mirero.jade.seller.refundorder.presenter.RefundOrderApi
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.mirero.jade.ui.recyclerview.MarginItemDecoration
import com.mirero.jade.ui.widget.viewstatus.LoadStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RefundOrderDetailActivity : BaseActivity() {

    /**
     * Public field so the injector can assign it directly; it stays "" when the intent carries no
     * refundNo.
     */
    @JvmField
    @Autowired(name = "refundNo")
    var mRefundNo = ""
    private val mApi = RetrofitManager.getInstance().create(RefundOrderApi::class.java)
    /**
     * Replaced on every successful load, even with null data; the logistics row click reads it.
     */
    private var mRefundOrderBean: RefundOrderBean? = null
    private lateinit var mAdapter: OrderGoodAdapter
    private lateinit var mBinding: SellerActivityRefundOrderDetailBinding
    private lateinit var mLoadStatus: LoadStatus
    /**
     * Collapsed state of the progress-step list. It starts collapsed, and reloads keep whatever
     * the user last toggled.
     */
    private var isGone = true
    override fun onCreateInit(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Must come before initData, which sends mRefundNo in the request.
        ARouter.getInstance().inject(this)
        mBinding = SellerActivityRefundOrderDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // initView runs first because the load callbacks use mLoadStatus and mAdapter, which are
        // lateinit.
        initView()
        initData()

    }

    private fun initView() {
        // Retrying from the load-status view shows progress again and repeats the request.
        mLoadStatus = LoadStatus(mBinding.root, true) {
            mLoadStatus.showState(ProgressCallback::class.java)
            initData()
        }
        mBinding.logisticView.setOnClickListener {
            // Opens the logistics URL of the most recently loaded order; this is null until a
            // response has carried data.
            YRouter.getInstance().openUrl(mRefundOrderBean?.refundLogisticsViewURL)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderGoodAdapter(true)
        mBinding.recyclerView.adapter =mAdapter
    }

    private fun initData(){
        // Each call sends a fresh request; it runs on create, on retry and on each RefundRefresh.
        HttpLauncher.execute(mApi.orderRefundDetailForApp(mRefundNo), object: HttpObserver<BaseBean<RefundOrderBean>>() {
            override fun onSuccess(response: BaseBean<RefundOrderBean>) {
                mRefundOrderBean = response.data
                mLoadStatus.showWithConvertor(response)
                // A successful response with null data leaves the detail view unfilled.
                response.data?.let { initDataView(it) }
                // The logistics query uses the refundNo returned by the server, not mRefundNo. It
                // still runs with null when data is null.
                initLogisticData(response.data?.refundNo)
            }

            override fun onFailure(error: BaseError) {
                // A failed load only shows a toast; the views keep what they showed before.
                ToastUtils.showShort(error.message)
            }

        })
    }

    private fun initLogisticData(refundNo: String?){
        HttpLauncher.execute(mApi.getRefundOrderLogistic(refundNo), object : HttpObserver<BaseBean<LogisticBean>>() {
            override fun onSuccess(response: BaseBean<LogisticBean>) {
                // Only showFlag 1 shows the row; 0, any other value or null data hides it.
                if(response.data?.showFlag == 1) {
                    mBinding.logisticView.visibility = View.VISIBLE
                    mBinding.logisticInfoTv.text = "物流信息：${response.data!!.processInfo}"
                }else{
                    mBinding.logisticView.visibility = View.GONE
                }
            }

            // A failed logistics query leaves the row's visibility as it was.
            override fun onFailure(error: BaseError) {

            }

        })
    }

    private fun initDataView(response : RefundOrderBean){
        mBinding.refundOrderStatus.text = RefundOrderStatusUtils.getRefundStatusContent(response.refundStatus)
        mBinding.refundType.text = RefundOrderStatusUtils.getRefundTypeContent(response.refundType)
        mBinding.refundAmount.text ="¥${response.refundAmount}"
        mBinding.refundNodeRecyclerView.layoutManager = LinearLayoutManager(this)
        // toMutableList hands the adapter a new list, so the adapter never changes the bean's own
        // node list.
        mBinding.refundNodeRecyclerView.adapter = RefundNodeAdapter(response.refundNodeList?.toMutableList())
        // Reapplies the saved collapse state, so a reload does not reopen or close the list.
        mBinding.refundNodeRecyclerView.visibility = if(isGone) View.GONE else View.VISIBLE
        // Each tap flips the flag and the list: collapsed, then expanded, then collapsed again.
        mBinding.refundStatusView.setOnClickListener {
            isGone = !isGone
            mBinding.refundNodeRecyclerView.visibility = if(isGone) View.GONE else View.VISIBLE
        }
        mAdapter.setNewData(mutableListOf(response.productInfo))
        mBinding.refundReason.text = response.refundReason
        // Voucher images are laid out five per row, so seven images take two rows.
        mBinding.refundPicRecyclerView.layoutManager = GridLayoutManager(this, 5)
        mBinding.refundPicRecyclerView.adapter = RefundPicAdapter(response.refundVouchers)
        mBinding.refundPicRecyclerView.addItemDecoration(MarginItemDecoration(4,4,4,4))
        mBinding.orderNoTv.text = "订单编号：${response.orderNo}"
        mBinding.orderTimeTv.text = "下单时间：${response.applyTime?.let { TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm:ss") }}"
        //按钮区域
        val buttonLinearLayout = mBinding.buttonLinearLayout
        // Every load rebuilds the strip, so old children are removed before the new buttons are
        // added.
        if (response.btns!=null && response.btns!!.size>0) {
            buttonLinearLayout.visibility = View.VISIBLE
            //先清空子view
            buttonLinearLayout.removeAllViews()
            for (i in response.btns!!.indices) {
                val childView: View = LayoutInflater.from(this).inflate(R.layout.seller_order_detail_button, null)
                val buttonTextView = childView.findViewById<TextView>(R.id.buttonTextView)
                buttonTextView.text = response.btns!![i].btnName
                // Zero width with equal weight 2.0 splits the row evenly; three buttons each get a
                // third, less 6dp of margin on each side, at a fixed 44dp height.
                val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f)
                params.height = SizeUtils.dp2px(44f)
                params.leftMargin = SizeUtils.dp2px(6f)
                params.rightMargin = SizeUtils.dp2px(6f)
                buttonTextView.layoutParams = params
                // A button entry without btnNo still shows its name, but orderButton is not called
                // for it.
                response.btns!![i].btnNo?.let { RefundOrderStatusUtils.orderButton(this, it, buttonTextView, response) }
                buttonLinearLayout.addView(childView)
            }
        } else {
            buttonLinearLayout.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread, so the reload and view updates can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: RefundRefresh){
        initData()
    }

    override fun setImmerseColor() = "#FFFFFF"

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when the earlier registration took effect.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }
}
