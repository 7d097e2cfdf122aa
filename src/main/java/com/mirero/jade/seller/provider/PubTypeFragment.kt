/*
 * Shows a bottom sheet that offers two ways to publish. One opens the product publish screen
 * through ARouter. The other opens a provider page whose address is supplied when the sheet is
 * created. Every option, cancel included, dismisses the sheet after acting.
 */
package com.mirero.jade.seller.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.mirero.jade.seller.databinding.SellerFragmentPubTypeBinding
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog

/**
 * Desc 发布商品类型 */
class PubTypeFragment : BaseBottomFragmentDialog() {

    companion object {
        private const val PROVIDER_URL = "providerUrl"

        /**
         * Keeps the given address in the fragment arguments rather than a field, so it is still
         * there if the fragment is recreated. A null type is stored as null.
         */
        fun getInstance(type: String?): PubTypeFragment {
            val fragment = PubTypeFragment()
            val bundle = Bundle()
            bundle.putString(PROVIDER_URL, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = SellerFragmentPubTypeBinding.inflate(layoutInflater)
        binding.productPubTv.setOnClickListener {
            ARouter.getInstance().build("/seller/goodPubInfo").navigation()
            dismiss()
        }
        binding.cancelTv.setOnClickListener {
            dismiss()
        }

        binding.providerTv.setOnClickListener {
            // toString turns an absent argument into the text "null", and that text is what
            // YRouter receives.
            val path = arguments?.get(PROVIDER_URL).toString()
            YRouter.getInstance().openUrl(path)
            dismiss()
        }
        return binding.root
    }
}
