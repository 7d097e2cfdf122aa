/*
 * Bottom sheet dialog fragment that pages through three order lists (auction, seckill and personal
 * orders) under a tab bar with custom title views. The pages are built in onViewCreated, so each
 * new view gets new child fragments. refreshData lets outside code reload whichever page is
 * visible.
 */
package com.mirero.jade.live.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.mirero.jade.live.adapter.OrderAdapter
import com.mirero.jade.live.databinding.LiveDialogAuctionRecordBinding
import com.mirero.jade.live.fragment.LiveAuctionListFragment
import com.mirero.jade.live.fragment.LiveOrderListFragment
import com.mirero.jade.ui.baseui.BaseRefreshFragment
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog
import com.mirero.jade.ui.utils.FragmentPagerStateAdapter
import com.mirero.jade.ui.widget.TabTitleManager

class AuctionRecordDialog() : BaseBottomFragmentDialog() {

    // The live id is kept in the arguments, so the dialog the system builds again on restore has it.
    constructor(context: Context, liveId: String) : this() {
        arguments = Bundle().apply { putString("liveId", liveId) }
    }

    /**
     * Read lazily from the arguments; it throws if there are no arguments or the key is missing,
     * so the dialog must be made through the two-argument constructor.
     */
    val liveId by lazy { requireArguments().getString("liveId")!! }

    private lateinit var binding: LiveDialogAuctionRecordBinding

    private lateinit var mAdapter: FragmentPagerStateAdapter
    private lateinit var mTabManager: TabTitleManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LiveDialogAuctionRecordBinding.inflate(LayoutInflater.from(getContext()));
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // List order is page order and must match the three titles given below: index 0 is
        // auction, 1 is seckill and 2 is personal orders.
        mAdapter = FragmentPagerStateAdapter(
            childFragmentManager,
            listOf(
                LiveAuctionListFragment(),
                LiveOrderListFragment.newInstance(OrderAdapter.TYPE_SECKILL),
                LiveOrderListFragment.newInstance(OrderAdapter.TYPE_PERSONAL_ORDER)
            )
        )
        // With saving off, the pager keeps no page position of its own across recreation, so a
        // rebuilt view starts on the first page.
        binding.orderViewPager.isSaveEnabled = false
        binding.orderViewPager.adapter = mAdapter
        // setupWithViewPager fills the tabs from the adapter, so the custom title views are
        // created only after it; in the other order they would be replaced.
        binding.tabLayout.setupWithViewPager(binding.orderViewPager)
        mTabManager = TabTitleManager(requireActivity())
        mTabManager.createTitleTabViews(
            binding.tabLayout, listOf<String>("拍卖订单", "秒杀订单", "私发订单"), 0
        )
        mTabManager.updateTitleSize(binding.tabLayout, 14)
        // Restyles tabs on each change, passing true for the newly selected tab and false for the
        // one left.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mTabManager.updateTabUI(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                mTabManager.updateTabUI(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Allows the dismissal even after the activity's state is saved, where a plain dismiss
        // would throw.
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Refreshes only the visible page, and only if it is a BaseRefreshFragment. Does nothing while
     * the dialog has no view (before it is first shown, or once dismissed): mAdapter is set in
     * initView, and each showing builds its pages afresh, which load then.
     */
    fun refreshData() {
        if (view == null) return
        val item = mAdapter.getItem(binding.orderViewPager.currentItem)
        if (item is BaseRefreshFragment<*>) {
            item.refreshData()
        }
    }


}
