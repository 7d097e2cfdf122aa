/*
 * Shows delivery tracking for one gift, identified by giftNo. onCreateInit builds the views,
 * injects giftNo, wires the buttons and subscribes renderState to the view model's uiState.
 * onResume then loads the data whenever a logged-in user reaches the screen. renderState sets
 * every view from one state object plus the current login check.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import android.os.Bundle
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.EcbaseGiftActivityLogisticsBinding
import com.mirero.jade.ecbase.gift.presentation.adapter.GiftDeliveryAdapter
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftLogisticsUiState
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftLogisticsViewModel
import com.mirero.jade.ext.click
import com.mirero.jade.service.router.RouterUtil

class GiftLogisticsActivity : GiftActivity() {
    private lateinit var binding: EcbaseGiftActivityLogisticsBinding
    private lateinit var vm: GiftLogisticsViewModel
    private val adapter = GiftDeliveryAdapter()

    // Filled from the "giftNo" extra by GiftLogisticsActivity$$ARouter$$Autowired.
    @JvmField
    var giftNo: String? = null

    override fun onCreateInit(savedInstanceState: Bundle?) {
        binding = EcbaseGiftActivityLogisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableTransparentSystemBars(true)
        // Injection must come before any vm.load call, since every load reads giftNo. A null id is
        // sent as an empty string.
        ARouter.getInstance().inject(this)
        vm = ViewModelProvider(this).get(GiftLogisticsViewModel::class.java)
        binding.giftDeliverySteps.layoutManager = LinearLayoutManager(this)
        binding.giftDeliverySteps.adapter = adapter
        binding.giftState.giftRetry.click { vm.load(giftNo.orEmpty()) }
        binding.giftState.giftLogin.click { RouterUtil.navigateLogin() }
        binding.giftDeliveryCopy.click {
            // Reads the latest state at click time. A null or blank tracking number copies
            // nothing.
            vm.uiState.value.delivery?.number?.takeIf { it.isNotBlank() }?.let(ClipboardUtils::copyText)
        }
        observe(vm, vm.uiState, ::renderState)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after the first onCreateInit, so the first load and every refresh on
        // return happen here. Logged-out users are not loaded and get the login prompt instead.
        if (!isFinishing && loggedIn()) vm.load(giftNo.orEmpty())
    }

    private fun renderState(state: GiftLogisticsUiState) {
        // The login prompt shows if the local check fails or the state reports that login is
        // required.
        val loginVisible = !loggedIn() || state.loginRequired
        val delivery = state.delivery
        // The state panel hides only with data, no login prompt and no failure. While loading with
        // old delivery data present, the panel and its spinner stay hidden.
        binding.giftState.root.isGone = delivery != null && !loginVisible && !state.failed
        binding.giftState.giftLoading.isGone = !state.loading
        binding.giftState.giftMessage.setText(
            when {
                loginVisible -> R.string.ecbase_gift_login
                state.loading -> R.string.ecbase_gift_loading
                else -> R.string.ecbase_gift_logistics_unavailable
            },
        )
        binding.giftState.giftLogin.isGone = !loginVisible
        binding.giftState.giftRetry.isGone = loginVisible || state.loading
        binding.giftContent.isGone = delivery == null || loginVisible
        binding.giftDeliveryAddress.text = delivery?.deliveryAddress.orEmpty()
        binding.giftDeliveryAddress.isGone = delivery?.deliveryAddress.isNullOrBlank()
        binding.giftDeliveryProduct.text = delivery?.productName.orEmpty()
        binding.giftDeliveryStatus.text = delivery?.deliveryStatus
            ?.let(resources.getStringArray(R.array.ecbase_gift_delivery_status)::getOrNull)
            ?: getString(R.string.ecbase_gift_logistics_unavailable)
        binding.giftDeliveryNumber.text = getString(
            R.string.ecbase_gift_delivery_number,
            delivery?.expName.orEmpty(),
            delivery?.number.orEmpty(),
        )
        binding.giftDeliveryNumber.isGone = delivery?.number.isNullOrBlank()
        // The copy button is shown only when a tracking number is shown.
        binding.giftDeliveryCopy.isGone = binding.giftDeliveryNumber.isGone
        GlideUtil.loadImage(
            delivery?.productCover.orEmpty(),
            binding.giftDeliveryImage,
            com.mirero.jade.ui.R.drawable.ui_placeholder,
        )
        // A null step list becomes an empty mutable copy, which clears the adapter.
        adapter.setNewData(delivery?.list.orEmpty().toMutableList())
        // The empty-steps view shows when the list is null or empty.
        binding.giftDeliveryEmpty.isGone = delivery?.list.isNullOrEmpty().not()
    }
}
