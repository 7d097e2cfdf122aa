/*
 * Bottom sheet dialog fragment with two pages, beauty and filter settings, under a tab bar whose
 * custom title views are drawn in white. The pager and tabs are built each time the view is
 * created, and the screen behind the dialog is not dimmed.
 */
package com.mirero.jade.live.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.live.databinding.LiveDialogBeautyBinding
import com.mirero.jade.live.fragment.BeautyFragment
import com.mirero.jade.live.fragment.FilterFragment
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog
import com.mirero.jade.ui.utils.FragmentPagerStateAdapter
import com.mirero.jade.ui.widget.TabTitleManager

class BeautyDialog() : BaseBottomFragmentDialog() {

    // The system builds the dialog again with no arguments on restore; the context is not used.
    constructor(context: Context) : this()

    private lateinit var binding: LiveDialogBeautyBinding

    private lateinit var mAdapter: FragmentPagerStateAdapter
    private lateinit var mTabManager: TabTitleManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LiveDialogBeautyBinding.inflate(LayoutInflater.from(getContext()));
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Called from onViewCreated, so binding is already set; requireActivity throws if the fragment
     * is detached.
     */
    private fun initView() {
        //dialog透明
        dialog?.window?.setDimAmount(0f)
        // Page order is title order: BeautyFragment sits under the first title and FilterFragment
        // under the second.
        mAdapter = FragmentPagerStateAdapter(
            childFragmentManager,
            listOf<BaseFragment>(BeautyFragment(), FilterFragment())
        )
        // Saving is off, so a recreated view starts on the first page with fresh child fragments.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = mAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        mTabManager = TabTitleManager(requireActivity())
        mTabManager.createTitleTabViews(
            binding.tabLayout,
            listOf<String>("美颜", "滤镜"), 0
        )
        mTabManager.updateTitleSize(binding.tabLayout, 16)
        // Both tabs are styled once here because the listener below fires only on later changes.
        // Selected and unselected tabs get the same false flag and white colour, so selection does
        // not change their look through these calls.
        mTabManager.updateTabUI(binding.tabLayout.getTabAt(0), false, Color.WHITE)
        mTabManager.updateTabUI(binding.tabLayout.getTabAt(1), false, Color.WHITE)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mTabManager.updateTabUI(tab, false, Color.WHITE)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                mTabManager.updateTabUI(tab, false, Color.WHITE)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.beautyRefresh.setOnClickListener {

        }
    }
}
