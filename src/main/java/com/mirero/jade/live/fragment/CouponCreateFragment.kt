/*
 * Provides a bottom dialog form that creates a coupon for the current live room. onCreateView
 * binds the views and builds one CreateCouponRequest carrying the live and room ids from
 * LiveDataManager. The radio group then sets the request type. confirmAct validates the amount and
 * count, fills the request, posts it through LiveApi.sendCoupon, and dismisses the dialog only on
 * a successful response. The publish button stays unclickable while a request is in flight.
 */
package com.mirero.jade.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.live.R
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.CreateCouponRequest
import com.mirero.jade.live.databinding.LiveFragmentCouponCreateBinding
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog
import com.mirero.jade.ui.utils.FormatUtils

class CouponCreateFragment : BaseBottomFragmentDialog() {
    private lateinit var mBinding: LiveFragmentCouponCreateBinding
    private var mApi: LiveApi? = null
    private var mRequest: CreateCouponRequest? = null
    private var mLiveId = ""
    private var mRoomId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = LiveFragmentCouponCreateBinding.inflate(inflater)
        mBinding.pvClose.setOnClickListener {
            dismiss()
        }
        mBinding.couponPubTv.setOnClickListener {
            confirmAct()
        }
        // Prefixing with an empty string turns whatever the id getter returns into a String.
        mLiveId = "" + LiveDataManager.getInstance().getLiveId()
        mRoomId = "" + LiveDataManager.getInstance().getRoomId()
        // The request and the API are created once per fragment instance. The ids are rewritten on
        // every onCreateView, so a re-created view picks up the current room.
        if (mRequest == null) {
            mRequest = CreateCouponRequest()
        }
        mRequest?.liveId = mLiveId
        mRequest?.roomId = mRoomId
        if (mApi == null) {
            mApi = RetrofitManager.getInstance().create(LiveApi::class.java)
        }
        // The type is written only when the checked button changes. shareCouponRb maps to 5, and
        // every other checked id maps to 4.
        mBinding.radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.shareCouponRb) {
                mRequest?.type = 5
            } else {
                mRequest?.type = 4
            }
        }
        return mBinding.root
    }


    private fun confirmAct() {
        val amount: String = mBinding.couponAmountEt.text.toString().trim()
        // The amount is checked first, so when both fields are empty only the amount prompt
        // appears.
        if (StringUtils.isEmpty(amount)) {
            ToastUtils.showShort("请输入金额")
            return
        }
        val number: String = mBinding.couponNumberEt.text.toString().trim()
        if (StringUtils.isEmpty(number)) {
            ToastUtils.showShort("请输入券数量")
            return
        }
        // Non-numeric or out-of-range input is refused like an empty one.
        mRequest?.couponNum = number.toIntOrNull() ?: run {
            ToastUtils.showShort("请输入券数量")
            return
        }

        //优惠券金额是L
        mRequest?.couponAmount = FormatUtils.getStringToDouble(amount).toLong()
        // This blocks a second submit until onSuccess or onFailure makes the button clickable
        // again.
        mBinding.couponPubTv.isClickable = false
        HttpLauncher.execute(mApi?.sendCoupon(mRequest), object : HttpObserver<BaseBean<Boolean?>>() {
            override fun onSuccess(response: BaseBean<Boolean?>) {
                mBinding.couponPubTv.isClickable = true
                // A response that arrives but is not successful keeps the dialog open and shows
                // the server message. Only success hides the keyboard and dismisses the dialog.
                if (response.isSuccess) {
                    KeyboardUtils.hideSoftInput(mBinding.couponAmountEt)
                    dismiss()
                } else {
                    ToastUtils.showShort(response.getErrorMsg())
                }
            }

            override fun onFailure(error: BaseError) {
                mBinding.couponPubTv.isClickable = true
                ToastUtils.showShort(error.message)
            }
        })
    }

}
