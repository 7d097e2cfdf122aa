/*
 * Filter picker with a horizontal row of ten presets and an intensity seek bar, both backed by the
 * stored BeautyHelper config. On setup, the saved filterName selects the matching row and
 * filterLevel positions the seek bar. Picking a row saves filterName and filterRes, and releasing
 * the bar saves filterLevel. Each of these sends a FilterEvent carrying the whole config to
 * PusherPlayDelegate. Every change reloads the config before editing it, so the field not being
 * changed keeps its stored value.
 */
package com.mirero.jade.live.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.live.R
import com.mirero.jade.live.databinding.LiveFragmentFilterBinding
import com.mirero.jade.live.databinding.LiveItemFilterBinding
import com.mirero.jade.live.delegate.DelegateEventHelper
import com.mirero.jade.live.delegate.event.FilterEvent
import com.mirero.jade.live.delegate.push.PusherPlayDelegate
import com.mirero.jade.live.logic.BeautyHelper
import timber.log.Timber

class FilterFragment : BaseFragment() {

    private lateinit var binding: LiveFragmentFilterBinding

    /**
     * Index in the preset list of the highlighted row; it stays 0, the entry whose filterRes is 0,
     * when no saved name matches.
     */
    private var mSelectPos = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LiveFragmentFilterBinding.inflate(inflater)
        return binding.root
    }

    /**
     * initView runs here, after onCreateView, so binding is already inflated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()
    }

    private fun initView() {
        val list = listOf(
            FilterBean(R.drawable.live_filter_none, 0, "无"),
            FilterBean(R.drawable.live_img_icon_baixi, R.drawable.beauty_filter_baixi, "白皙"),
            FilterBean(R.drawable.live_img_icon_yunshang, R.drawable.beauty_filter_yunshang, "云裳"),
            FilterBean(R.drawable.live_img_icon_yuanqi, R.drawable.beauty_filter_yuanqi, "元气"),
            FilterBean(R.drawable.live_img_icon_chaotuo, R.drawable.beauty_filter_chaotuo, "超脱"),
            FilterBean(R.drawable.live_img_icon_meibai, R.drawable.beauty_filter_white, "美白"),
            FilterBean(R.drawable.live_img_icon_langman, R.drawable.beauty_filter_langman, "浪漫"),
            FilterBean(R.drawable.live_img_icon_qingxin, R.drawable.beauty_filter_qingxin, "清新"),
            FilterBean(R.drawable.live_img_icon_fennen, R.drawable.beauty_filter_fennen, "粉嫩"),
            FilterBean(R.drawable.live_img_icon_rixi, R.drawable.beauty_filter_rixi, "日系")
        )

        // 当前选择
        val beautyConfig = BeautyHelper.getBeautyConfig()
        // The loop does not stop at the first match, so if two rows shared a name the later index
        // would win.
        list.forEachIndexed { index, filter ->
            if (filter.filterName == beautyConfig.filterName) {
                mSelectPos = index
            }
        }
        // The bar is positioned before its listener is attached, and only onStopTrackingTouch acts
        // anyway, so restoring the level sends no event.
        binding.seekBar.progress = beautyConfig.filterLevel

        val adapter = object : BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.live_item_filter) {
            override fun convert(helper: BaseViewHolder, item: FilterBean) {
                val binding = LiveItemFilterBinding.bind(helper.itemView)
                binding.text.text = item.filterName
                binding.img.setImageResource(item.imgIconRes)

                // getItemPosition looks the item up by data class equality on all three fields,
                // which is unique across these ten rows.
                val itemPos = getItemPosition(item)
                // Selected rows get the selector background and red text, while the others clear
                // the background and use translucent white so recycled views lose stale styling.
                if (mSelectPos == itemPos) {
                    binding.img.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_selector)
                    binding.text.setTextColor(Color.parseColor("#FF3340"))
                } else {
                    binding.img.background = null
                    binding.text.setTextColor(Color.parseColor("#A6FFFFFF"))
                }
                Timber.i("bind item pos=$itemPos, select pos=$mSelectPos")
            }
        }

        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        adapter.addData(list)
        adapter.setOnItemClickListener { _, _, position ->
            if (position == mSelectPos) return@setOnItemClickListener
            mSelectPos = position
            // A full refresh is needed because both the old and the new selected rows must be
            // rebound.
            adapter.notifyDataSetChanged()

            // The config is read fresh so the stored filterLevel is kept alongside the new name
            // and resource.
            val config = BeautyHelper.getBeautyConfig()
            config.filterName = adapter.getItem(position).filterName
            config.filterRes = adapter.getItem(position).filterRes
            BeautyHelper.saveBeautyConfig(config)
            DelegateEventHelper.sendDelegateEvent(PusherPlayDelegate::class.java, FilterEvent(config))
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress changes while dragging are ignored, so one drag produces a single save and
            // event on release.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

                val config = BeautyHelper.getBeautyConfig()
                config.filterLevel = seekBar.progress
                BeautyHelper.saveBeautyConfig(config)
                DelegateEventHelper.sendDelegateEvent(PusherPlayDelegate::class.java, FilterEvent(config))
            }
        })
    }
}
