/*
 * Shows a static screen: it inflates its view binding, sets the binding's root as the content
 * view, and uses white as its immerse color.
 */
package com.mirero.jade.seller.workbench.view

import android.os.Bundle
import android.view.LayoutInflater
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.seller.databinding.SellerActivityStorewxBinding

class StoreWeActivity:BaseActivity() {

    private lateinit var mBinding: SellerActivityStorewxBinding

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBinding = SellerActivityStorewxBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
    }

    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }
}
