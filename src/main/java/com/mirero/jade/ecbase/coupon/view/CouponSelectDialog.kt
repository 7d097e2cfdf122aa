/*
 * Shows a bottom sheet with two tabbed pages of coupons, both built from the same products and
 * preselected codes, and reports the chosen codes back to the caller. Fields set before the dialog
 * is shown feed both pages in onViewCreated. The close button only dismisses. The confirm button
 * reads the selected codes from the first page, passes them to couponSelectListener, then
 * dismisses. onStart sizes and anchors the window each time the dialog starts.
 */
package com.mirero.jade.ecbase.coupon.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.mirero.jade.ecbase.databinding.CouponSelectFragmentBinding
import com.mirero.jade.ecbase.order.model.ProductInfoBean
import com.mirero.jade.ui.R
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog
import com.mirero.jade.ui.utils.FragmentPagerAdapter
import com.mirero.jade.ui.widget.TabTitleManager
import org.json.JSONObject

class CouponSelectDialog  : BaseBottomFragmentDialog(), ScreenAutoTracker {
    lateinit var mBinding: CouponSelectFragmentBinding
    /**
     * This list and codeList must be set before the view is created. onViewCreated casts both to
     * ArrayList, so any other List implementation makes those casts throw ClassCastException.
     */
    var productInfoList: List<ProductInfoBean> = arrayListOf()
    var codeList: MutableList<String> = arrayListOf()
    var mTabManager: TabTitleManager? = null
    /**
     * Called once per confirm with the codes picked on the first page; closing or cancelling the
     * dialog never calls it.
     */
    var couponSelectListener: CouponSelectListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requested before the binding view is returned, because window features must be set
        // before the dialog's content is attached.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = CouponSelectFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.pvClose.setOnClickListener {
            dismiss()
        }
        mBinding.confirmBtn.setOnClickListener {
            // Only page 0, the type 1 list, is read, so codes toggled on the second page never
            // reach the listener.
            val codeList: MutableList<String> = (mBinding.viewPager.adapter as FragmentPagerAdapter).getItem(0).let {
                it as CouponSelectFrag
            }.getSelectCodeList()
            couponSelectListener?.onSelect(codeList)
            dismiss()
        }
        val titleList = listOf("可用优惠券", "不可用优惠券")
        // Both pages get the same products and starting codes and differ only in the type value;
        // their order matches titleList by index.
        val list = listOf(CouponSelectFrag.getInstance(1, productInfoList as ArrayList<ProductInfoBean>, codeList as ArrayList<String>),
                CouponSelectFrag.getInstance(2, productInfoList as ArrayList<ProductInfoBean>, codeList as ArrayList<String>))
        mBinding.viewPager.adapter = FragmentPagerAdapter(childFragmentManager, list)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // Created once and kept, so a recreated view reuses the same manager instead of building
        // another.
        if (mTabManager == null) {
            mTabManager = TabTitleManager(context)
        }
        mTabManager?.createTitleTabViews(mBinding.tabLayout, titleList, 0)
        // Keeps each tab's custom title view in step with the selection; reselecting an already
        // selected tab needs no change.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mTabManager?.updateTabUI(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                mTabManager?.updateTabUI(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun getTrackProperties(): JSONObject {
        val obj = JSONObject()
        obj.put("\$title", "选择优惠券")
        return obj
    }

    override fun getScreenUrl(): String {
        return ""
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.let { window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val params = window.attributes
                params.gravity = Gravity.BOTTOM
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Integer division runs before the multiply, so a 2342 px screen gives 2342 / 4 =
                // 585, then 1755 px, slightly under three quarters.
                params.height = ScreenUtils.getScreenHeight() / 4 * 3
                window.attributes = params
                window.setWindowAnimations(R.style.BottomInAndOutStyle)
            }
        }
    }

    /**
     * Implemented by the caller to receive the codes confirmed on the first page.
     */
    interface CouponSelectListener {
        fun onSelect(codeList: MutableList<String>)
    }
}
