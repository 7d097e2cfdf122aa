/*
 * Lets a seller enter or change the courier and tracking number for an order. Injection fills
 * mOrderNo and mLogisticInfo from the intent: a non-empty mLogisticInfo is JSON holding the
 * receiver details and leads to shopDelivery, while an empty one fetches the current logistics by
 * order number and leads to modifyLogisticsNo. The courier code comes from ExpressFragment or the
 * fetched data, and the tracking number comes from typing or from a scan handled in
 * onActivityResult. checkInputChange restyles the submit button after each such change, and
 * submitClickListener checks both values again before sending.
 */
package com.mirero.jade.seller.order

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.databinding.SellerActivityDeliverBinding
import com.mirero.jade.seller.order.bean.OrderLogistics
import com.mirero.jade.seller.order.fragment.ExpressFragment
import com.mirero.jade.seller.order.presenter.SellerOrderApi
import com.mirero.jade.seller.utils.ProfileBus
import com.mirero.jade.ui.R
import com.mirero.jade.ui.utils.SystemUtils
import com.mirero.jade.ui.widget.scan.CustomScannerActivity
import org.greenrobot.eventbus.EventBus

class DeliverActivity: BaseActivity() {
    private val mApi = RetrofitManager.getInstance().create(SellerOrderApi::class.java)
    /**
     * An empty string means no courier has been chosen; checkInputChange and submitClickListener
     * both treat it that way.
     */
    var mExpressCode: String = ""
    var mExpressFragment : ExpressFragment? = null
    @JvmField
    var mLogisticInfo = ""

    @JvmField
    var mOrderNo = ""

    lateinit var mBinding: SellerActivityDeliverBinding

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Has to run before initView, which branches on mLogisticInfo and uses mOrderNo to fetch
        // data.
        ARouter.getInstance().inject(this)
        mBinding = SellerActivityDeliverBinding.inflate(LayoutInflater.from(this@DeliverActivity))
        setContentView(mBinding.root)
        initView()

        mBinding.deliverSubmitTv.setOnClickListener { submitClickListener() }
        mBinding.deliverShowView.setOnClickListener {
            // The picker is built once, on the first tap, and then reused, so its confirm callback
            // is attached only once.
            if (mExpressFragment == null){
                mExpressFragment = ExpressFragment()
                mExpressFragment?.let {
                    it.setOnSelectConfirmList{name, code ->
                        mExpressCode = code!!
                        mBinding.expressNameTv.text = name
                        mBinding.expressNameTv.setTextColor(resources.getColor(R.color.color_85_000000))
                        checkInputChange()
                    }
                }
            }
            mExpressFragment?.show(supportFragmentManager)
        }
    }

    private fun initView() {
        mBinding.deliverNoEditText.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.postDelayed({
                it.requestFocus()
            }, 300)
        }
        // An empty mLogisticInfo puts the screen in edit mode: the submit label changes and the
        // existing logistics are loaded from the server. Otherwise the receiver fields come from
        // the JSON, and a failed parse leaves them showing null text.
        if (StringUtils.isEmpty(mLogisticInfo)) {
            mBinding.deliverSubmitTv.text = "确认修改"
            initData()
        } else {
            val logisticResp = GsonUtils.fromJson(mLogisticInfo, OrderLogistics::class.java)
            mBinding.receiverNameTv.text = logisticResp?.consigneeName
            mBinding.receiverPhoneTv.text = logisticResp?.consigneeTelphone
            mBinding.receiverAddressTv.text = logisticResp?.consigneeAddress
        }
        // Sets the initial button background, which is the disabled-looking one because no courier
        // code is set yet.
        checkInputChange()
        mBinding.deliverNoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkInputChange()
            }
        })
        mBinding.copyReceiverTv.setOnClickListener {
            // Joins the three receiver fields, one per line, into the clipboard text.
            val copyContent = String.format("收件人： %s \n联系人：%s \n地址：%s",
                    mBinding.receiverNameTv.text.toString(),
                    mBinding.receiverPhoneTv.text.toString(),
                    mBinding.receiverAddressTv.text.toString())
                SystemUtils.copyToClipboard(copyContent, this@DeliverActivity)
        }
        mBinding.deliverScanIv.setOnClickListener {
            // Starts the custom scanner for any barcode type, with camera 0, a beep on success and
            // no saved barcode image; the result comes back through onActivityResult.
            IntentIntegrator(this@DeliverActivity).apply {
                setCaptureActivity(CustomScannerActivity::class.java)
                setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                setPrompt("请对准扫描区域") //底部的提示文字，设为""可以置空
                setCameraId(0) //前置或者后置摄像头
                setBeepEnabled(true)//扫描成功的「哔哔」声，默认开启
                setBarcodeImageEnabled(false)
            }.initiateScan()
        }
    }

    private fun initData() {
        // Loads the current logistics for mOrderNo; a failed response or a missing data object
        // only shows a toast.
        HttpLauncher.execute(mApi.logisticsInfo(mOrderNo), object : HttpObserver<BaseBean<OrderLogistics>>() {
            override fun onSuccess(response: BaseBean<OrderLogistics>) {
                if(response.isSuccess && response.data != null) {
                    mBinding.receiverNameTv.text = response.data?.consigneeName
                    mBinding.receiverPhoneTv.text = response.data?.consigneeTelphone
                    mBinding.receiverAddressTv.text = response.data?.consigneeAddress
                    mBinding.deliverNoEditText.setText(response.data?.deliveryNo)
                    mBinding.expressNameTv.text = response.data?.logisticsCorpName
                    // Storing the courier code lets the seller resubmit without picking a courier
                    // again.
                    mExpressCode = response.data.logisticsCorpType
                    // Puts the cursor after the loaded tracking number.
                    mBinding.deliverNoEditText.setSelection(response.data.deliveryNo.length)
                    mBinding.expressNameTv.setTextColor(resources.getColor(R.color.color_85_000000))
                } else {
                    ToastUtils.showShort(response.errorMsg)
                }
            }

            override fun onFailure(error: BaseError) {
                ToastUtils.showShort(error.message)
            }
        })
    }

    private fun submitClickListener() {
        // Checks the courier first, then the trimmed tracking number; each failure shows a toast
        // and sends nothing.
        if (StringUtils.isEmpty(mExpressCode)) {
            ToastUtils.showShort("请选择快递公司")
            return
        }
        val expressNo: String = mBinding.deliverNoEditText.text.toString().trim()
        if (StringUtils.isEmpty(expressNo)) {
            ToastUtils.showShort("请输入运单号")
            return
        }
        // Uses the same mLogisticInfo test as initView: empty means modify an existing shipment,
        // and non-empty means ship for the first time.
        val deliverApi = if (StringUtils.isEmpty(mLogisticInfo)) {
                mApi.modifyLogisticsNo(mOrderNo, mExpressCode, expressNo)
            } else{
                mApi.shopDelivery(mOrderNo, mExpressCode, expressNo)
            }
        HttpLauncher.execute(deliverApi, object : HttpObserver<BaseBean<*>>() {
                override fun onSuccess(response: BaseBean<*>) {
                    if (response.isSuccess) {
                        // Only a first shipment posts ProfileBus.getInstance(3) to EventBus.
                        if (!StringUtils.isEmpty(mLogisticInfo)) {
                            EventBus.getDefault().post(ProfileBus.getInstance(3))
                        }
                        // On success the toast shows the response's errorMsg text, and the screen
                        // closes.
                        ToastUtils.showShort(response.errorMsg)
                        finish()
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                    }
                }

                override fun onFailure(error: BaseError) {
                    ToastUtils.showShort(error.message)
                }
        })
    }

    /**
     * Shows the ui_bg_c82630_corner_2 background only when a courier code is set and the trimmed
     * tracking number is non-empty; every other case gets the grey ui_bg_25_000000_corner_2.
     */
    fun checkInputChange() {
        if (StringUtils.isEmpty(mExpressCode)) {
            mBinding.deliverSubmitTv.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2)
            return
        }
        val expressNo = mBinding.deliverNoEditText.text.toString().trim()
        if (StringUtils.isEmpty(expressNo)) {
            mBinding.deliverSubmitTv.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2)
        } else {
            mBinding.deliverSubmitTv.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
       super.onActivityResult(requestCode, resultCode, data)
        // A result code equal to REQUEST_CODE_PICK_IMAGE means a decoded image: its "result" extra
        // is used, or "" when there is no data. Any other result goes to ZXing, and if nothing was
        // scanned the method returns and leaves the field as it is.
        val content: String? = if (resultCode == CustomScannerActivity.REQUEST_CODE_PICK_IMAGE) {
            if (data != null) {
                // May be null, in which case the branch below clears the field.
                val result = data.getStringExtra("result")
                ToastUtils.showShort("解析成功")
                result
            }else {
                ""
            }
        }else{
            val scanResult: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            if (scanResult != null && scanResult.contents != null) {
                scanResult.contents.toString().trim()
            }else{
                return
            }
        }
       if (content != null) {
           var resultStr = content
           // Text longer than 50 characters is cut to its first 49. For example, 60 characters
           // become 49, while exactly 50 are kept.
           if(resultStr.length > 50) {
               resultStr = resultStr.take(49)
           }
           mBinding.deliverNoEditText.setText(resultStr)
           mBinding.deliverNoEditText.setSelection(resultStr.length)
       } else {
           mBinding.deliverNoEditText.setText("")
           mBinding.deliverNoEditText.setSelection(0)
       }
    }

    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }

    companion object {
        /**
         * Same key as the "logisticInfo" extra that the injector reads into mLogisticInfo.
         */
        const val LOGISTIC_INFO = "logisticInfo"
    }
}
