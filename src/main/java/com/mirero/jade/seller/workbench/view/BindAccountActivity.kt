/*
 * Lets the seller view and edit a payout account. On creation it inflates the view binding, wires
 * the save and agreement clicks, then fetches the current shop settings to prefill the name, ID
 * card and Alipay account fields. Saving checks the three trimmed fields and then the agreement
 * checkbox, stopping at the first failure with a toast. It then copies the values into the fetched
 * request object and submits it. A successful save posts a ProfileBus event and closes the screen,
 * while server errors and network failures show a short toast.
 */
package com.mirero.jade.seller.workbench.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.R
import com.mirero.jade.seller.databinding.SellerActivityBindAccountBinding
import com.mirero.jade.seller.utils.ProfileBus
import com.mirero.jade.seller.workbench.model.AccountRequest
import com.mirero.jade.seller.workbench.presenter.WorkBenchApi
import com.mirero.jade.service.yrouter.YRouter
import org.greenrobot.eventbus.EventBus

class BindAccountActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mBinding: SellerActivityBindAccountBinding
    private val mApi = RetrofitManager.getInstance().create(WorkBenchApi::class.java)

    /**
     * Starts empty so saving still works if the fetch fails or has not returned yet. A successful
     * fetch replaces it, so fields this screen never edits keep their fetched values when saved.
     */
    private var mRequest = AccountRequest()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBinding = SellerActivityBindAccountBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initView()
        mBinding.saveAccountTv.setOnClickListener(this)
        mBinding.jumpTv.setOnClickListener(this)
        // Runs after mBinding is assigned because its success callback writes into the binding's
        // text fields.
        initData()
    }

    private fun initView() {
        mBinding.titleBar.setTitle("绑定收款账号")
        mBinding.titleBar.setLeftClickListener { finish() }
    }

    private fun initData() {
        HttpLauncher.execute(mApi.getShopSetting(), object : HttpObserver<BaseBean<AccountRequest>>() {
            override fun onSuccess(response: BaseBean<AccountRequest>) {
                // A success flag with null data falls through to the else branch and shows
                // errorMsg instead of clearing the fields.
                if (response.isSuccess && response.data != null) {
                    mRequest = response.data
                    mBinding.accountNameEt.setText(response.data.realName)
                    mBinding.accountCardEt.setText(response.data.idCard)
                    mBinding.accountNoEt.setText(response.data.alipayAccount)
                } else {
                    ToastUtils.showShort(response.errorMsg)
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                ToastUtils.showShort(error.message)
            }
        })
    }

    /**
     * Dispatches on view id; clicks from any other view are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.saveAccountTv -> {
                saveAccountAct()
            }
            R.id.jumpTv -> {
                YRouter.getInstance().openUrl("https://cdn.shop.example/web-static-page/user_agreement.html")
            }
        }
    }

    private fun saveAccountAct() {
        val realName = mBinding.accountNameEt.text.toString().trim()
        val idCard = mBinding.accountCardEt.text.toString().trim()
        val alipayAccount = mBinding.accountNoEt.text.toString().trim()
        if (StringUtils.isEmpty(realName)) {
            ToastUtils.showLong("请输入姓名")
            return
        }
        if (StringUtils.isEmpty(idCard)) {
            ToastUtils.showLong("请输入身份证号")
            return
        }
        if (StringUtils.isEmpty(alipayAccount)) {
            ToastUtils.showLong("请输入支付宝账号")
            return
        }
        // The agreement is checked only after all three fields are non-empty, so a missing-field
        // toast takes priority over the agreement toast.
        if (!mBinding.checkBox.isChecked) {
            ToastUtils.showLong("请先勾选协议")
            return
        }
        // Mutates the shared mRequest, so after a failed submit these values stay in it and are
        // resent on retry.
        mRequest.realName = realName
        mRequest.idCard = idCard
        mRequest.alipayAccount = alipayAccount
        HttpLauncher.execute(mApi.editShopSetting(mRequest), object : HttpObserver<BaseBean<Boolean>>() {
            override fun onSuccess(response: BaseBean<Boolean>) {
                if (response.isSuccess) {
                    ToastUtils.showLong("绑定成功")
                    EventBus.getDefault().post(ProfileBus.getInstance(4))
                    finish()
                } else {
                    ToastUtils.showShort(response.errorMsg)
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                ToastUtils.showShort(error.message)
            }
        })
    }

    override fun setImmerseColor(): String = "#FFFFFF"
}
