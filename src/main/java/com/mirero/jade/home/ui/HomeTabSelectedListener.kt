/*
 * Restyles custom tab views as the selection changes: the selected tab gets a colored title and a
 * white description on a drawable background, and an unselected tab reverts to black and grey with
 * no background.
 */
package com.mirero.jade.home.ui

import android.graphics.Color
import com.google.android.material.tabs.TabLayout
import com.mirero.jade.home.databinding.HomeTabHomeBinding
import com.mirero.jade.ui.R

class HomeTabSelectedListener internal constructor() : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs without a custom view are skipped, since there is nothing to bind.
        val customView = tab.customView ?: return
        val binding = HomeTabHomeBinding.bind(customView)
        binding.tabTitle.setTextColor(Color.parseColor("#CB2E32"))
        binding.tabDesc.setTextColor(Color.WHITE)
        binding.tabDesc.setBackgroundResource(R.drawable.ui_bg_cb2e32_corner_9)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val customView = tab.customView ?: return
        val binding = HomeTabHomeBinding.bind(customView)
        binding.tabTitle.setTextColor(Color.BLACK)
        binding.tabDesc.setTextColor(Color.parseColor("#777777"))
        binding.tabDesc.background = null
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // ignore
    }
}
