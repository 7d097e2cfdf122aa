/*
 * Lets the seller assign a supplier to an order item and enter a supply price. On creation it
 * inflates the layout, fills the three id fields from route extras through ARouter injection and
 * sets up the price input. It then loads the supplier's shop name, category, phone and logo.
 * Confirming with a non-empty price posts the assignment. On success it opens the order detail,
 * posts a profile event and closes.
 */
package com.mirero.jade.seller.provider

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.databinding.SellerActivitySetProviderBinding
import com.mirero.jade.seller.productmanager.presenter.SellerApi
import com.mirero.jade.seller.provider.bean.SupplyBean
import com.mirero.jade.seller.utils.ProfileBus
import com.mirero.jade.ui.R
import com.mirero.jade.ui.utils.BgFactory
import com.mirero.jade.seller.utils.CashierInputFilter

import org.greenrobot.eventbus.EventBus

/**
 *  Desc 指派供应商
 */
class SetProviderActivity : BaseActivity() {

    /**
     * Set by the injector from the supplyId extra and left empty when the extra is absent. It is
     * sent to both getSupplyInfo and addSpecify.
     */
    @JvmField
    var mSupplyId: String = ""

    @JvmField
    var mProductId: String = ""

    @JvmField
    var mOrderId: String = ""

    private lateinit var mSellerApi: SellerApi

    override fun setImmerseColor(): String {
        return "#ffffff"
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // The binding must exist before initView and initData, because both read the lateinit
        // mBinding.
        mBinding = SellerActivitySetProviderBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // Injection must come before initData, since the supply info request reads mSupplyId at
        // once.
        ARouter.getInstance().inject(this)
        initView()
        initData()
    }

    private lateinit var mBinding: SellerActivitySetProviderBinding

    private fun initView() {
        mBinding.suggestPriceView.background =
            BgFactory.createSolidCornerDrawable(
                Color.parseColor("#08000000"), 2
            )
        mBinding.editText.isFocusable = true
        mBinding.editText.isFocusableInTouchMode = true
        mBinding.editText.postDelayed({ mBinding.editText.requestFocus() }, 300L)
        val inputFilter: InputFilter = CashierInputFilter()
        // Assigning the array replaces any filters set in the layout, so CashierInputFilter alone
        // limits what can be typed.
        mBinding.editText.filters = arrayOf(inputFilter)
        //输入变化--》输入框是否为空
        KeyboardUtils.registerSoftInputChangedListener(
            this
        ) { height -> if (height < 10) changeListener(false) }
        //提交供货价
        mBinding.confirmPubTv.setOnClickListener {
            // Passing true makes an empty price show a toast and grey the button. The request is
            // sent only when the trimmed text is non-empty.
            if (changeListener(true)) {
                submitChange()
            }
        }
    }

    /**
     * Checks the trimmed price and restyles the confirm button to match: grey when empty, red and
     * clickable when filled. The keyboard listener calls it with false once the reported keyboard
     * height falls below 10, so the toast appears only on a confirm click. Returns whether any
     * price was entered.
     */
    private fun changeListener(submit: Boolean): Boolean {
        val inputText = mBinding.editText.text.toString().trim()
        return if (StringUtils.isEmpty(inputText)) {
            if (submit) {
                ToastUtils.showShort("请输入供货价")
            }
            mBinding.confirmPubTv.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2)
            false
        } else {
            mBinding.confirmPubTv.setBackgroundResource(R.drawable.ui_bg_10_c82630_corner_2)
            mBinding.confirmPubTv.isClickable = true
            true
        }
    }

    /**
     * The API is created here, before the first request. submitChange reuses it later.
     */
    private fun initData() {
        mSellerApi = RetrofitManager.getInstance().create(
            SellerApi::class.java
        )
        HttpLauncher.execute(mSellerApi.getSupplyInfo(mSupplyId),
            object : HttpObserver<BaseBean<SupplyBean>>() {
                override fun onSuccess(supplyBeanBaseBean: BaseBean<SupplyBean>) {
                    // Fields are filled only when the call succeeded and carried data. Otherwise
                    // the server's errorMsg is shown as a toast.
                    if (supplyBeanBaseBean.isSuccess && supplyBeanBaseBean.data != null) {

                        val supplyBean = supplyBeanBaseBean.data
                        mBinding.goodNameTv.text = supplyBean.shopName
                        mBinding.categoryTv.text = supplyBean.categoryName
                        mBinding.phoneTv.text = supplyBean.phone
                        val image = supplyBean.image
                        val shopLogo = image.shopLogo
                        GlideUtil.loadImageRound(
                            shopLogo, mBinding.goodPicIv, 2, 0
                        )
                    } else {
                        ToastUtils.showShort(supplyBeanBaseBean.errorMsg)
                    }
                }

                // A failed request only shows a toast, so the screen stays open with empty
                // supplier details.
                override fun onFailure(error: BaseError) {
                    ToastUtils.showShort(error.message)
                }
            })
    }

    private fun submitChange() {
        // This value is always non-empty, because submitChange runs only after
        // changeListener(true) returns true.
        val quota = mBinding.editText.text.toString().trim()
        HttpLauncher.execute(mSellerApi.addSpecify(mOrderId, mProductId, mSupplyId, quota),
            object : HttpObserver<BaseBean<Any>>() {
                override fun onSuccess(response: BaseBean<Any>) {
                    if (response.isSuccess) {
                        // Order matters here: the detail screen for mOrderId is opened and the
                        // ProfileBus event built from 3 is posted on the default EventBus before
                        // this screen finishes.
                        ARouter.getInstance().build("/seller/shopOrderDetail")
                            .withString("orderNo", mOrderId)
                            .navigation()
                        EventBus.getDefault().post(ProfileBus.getInstance(3))
                        finish()
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                    }
                }

                // On failure the activity stays open with the entered price, so the seller can
                // confirm again.
                override fun onFailure(error: BaseError) {
                    ToastUtils.showShort(error.message)
                }
            })
    }
}
