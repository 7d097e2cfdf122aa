/*
 * Shows a two-option beauty mode picker and a level slider for the live pusher. It loads the
 * stored config from BeautyHelper, and each user change writes one field back into a freshly read
 * config. It then notifies PusherPlayDelegate through DelegateEventHelper with a BeautyEvent. mPos
 * remembers the option currently drawn as selected, so repeated taps do not redraw it.
 */
package com.mirero.jade.live.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.live.bean.BeautyConfig
import com.mirero.jade.live.databinding.LiveFragmentBeatyBinding
import com.mirero.jade.live.delegate.DelegateEventHelper
import com.mirero.jade.live.delegate.event.BeautyEvent
import com.mirero.jade.live.delegate.push.PusherPlayDelegate
import com.mirero.jade.live.logic.BeautyHelper

class BeautyFragment : BaseFragment() {
    private lateinit var binding: LiveFragmentBeatyBinding

    //选中类型 0:美颜 1:自然
    private var mPos = -1
    /**
     * Holds the last config read from BeautyHelper. Each handler reloads it before changing its
     * one field, so the other fields keep their stored values.
     */
    private lateinit var mConfig: BeautyConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LiveFragmentBeatyBinding.inflate(inflater)
        return binding.root
    }

    /**
     * initView touches binding, so it must run after onCreateView has inflated it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        mConfig = BeautyHelper.getBeautyConfig()
        // Since mPos starts at -1, this first call always paints the stored type when the type is
        // 0 or 1.
        setSelect(mConfig.type)
        // The progress is restored before the listener is attached, so restoring it triggers no
        // save or event.
        binding.seekBar.progress = mConfig.beautyLevel
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Saving happens only when the touch ends, so one drag produces a single save and a
            // single event rather than one per progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mConfig = BeautyHelper.getBeautyConfig()
                mConfig.beautyLevel = seekBar.progress
                BeautyHelper.saveBeautyConfig(mConfig)
                sendDelegateEvent()
            }

        })
        // Tapping an option changes the selection, writes the type into the stored config and
        // sends an event.
        binding.beauty.setOnClickListener {
            setSelect(0)
            mConfig = BeautyHelper.getBeautyConfig()
            mConfig.type = 0
            BeautyHelper.saveBeautyConfig(mConfig)
            sendDelegateEvent()
        }
        binding.nature.setOnClickListener {
            setSelect(1)
            mConfig = BeautyHelper.getBeautyConfig()
            mConfig.type = 1
            BeautyHelper.saveBeautyConfig(mConfig)
            sendDelegateEvent()
        }
    }

    private fun setSelect(pos: Int) {
        // Repeated taps on the same option skip the redraw, but the click handlers still save and
        // send an event each time.
        if (mPos == pos){
            return
        }
        mPos = pos
        // Any pos other than 0 is drawn as the second option.
        if (pos == 0) {
            binding.beauty.isSelected = true
            binding.nature.isSelected = false
            binding.textBeauty.setTextColor(Color.parseColor("#FF3340"))
            binding.textNature.setTextColor(Color.parseColor("#FFFFFF"))

        } else {
            binding.beauty.isSelected = false
            binding.nature.isSelected = true
            binding.textNature.setTextColor(Color.parseColor("#FF3340"))
            binding.textBeauty.setTextColor(Color.parseColor("#FFFFFF"))
        }

    }

    private fun sendDelegateEvent() {
        // The event carries a new read of the saved config rather than mConfig, so it reflects
        // exactly what saveBeautyConfig stored.
        DelegateEventHelper.sendDelegateEvent(PusherPlayDelegate::class.java, BeautyEvent(BeautyHelper.getBeautyConfig()))
    }

}
