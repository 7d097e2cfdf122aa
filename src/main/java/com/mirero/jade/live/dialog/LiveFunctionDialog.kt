/*
 * Shows a four-column bottom grid of live-room function buttons and turns each tap into an action.
 * initView picks one of two item lists, depending on whether LiveDataManager reports the user as
 * the pusher, and keeps references to the mirror and mute items so their state can be refreshed
 * later. initListener maps each tapped item's type code to one of three things: a camera call on
 * mFunctionDelegate, a delegate event for PublishAuctionDelegate, or a child dialog that is
 * created once and reused. Assigning mFunctionDelegate copies the camera's front-facing and mute
 * state into those two items.
 */
package com.mirero.jade.live.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.mirero.jade.live.R
import com.mirero.jade.live.adapter.FunctionAdapter
import com.mirero.jade.live.bean.FunctionItem
import com.mirero.jade.live.databinding.LiveDialogFunctionBinding
import com.mirero.jade.live.delegate.DelegateEventHelper
import com.mirero.jade.live.delegate.event.PublishAuctionEvent
import com.mirero.jade.live.delegate.pull.PublishAuctionDelegate
import com.mirero.jade.live.delegate.push.PusherFunctionDelegate
import com.mirero.jade.live.fragment.CouponCreateFragment
import com.mirero.jade.live.fragment.LiveShareFragment
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.ui.dialog.BaseBottomDialog

class LiveFunctionDialog(val mActivity: FragmentActivity) :
    BaseBottomDialog(mActivity) {
    private val mBinding = LiveDialogFunctionBinding.inflate(mActivity.layoutInflater)
    private lateinit var mAdapter: FunctionAdapter
    /**
     * The setter does its work before the field is stored. A non-null delegate disables the mirror
     * item unless the front camera is active, marks mute as selected when muted, and redraws the
     * grid. A null value only clears the field.
     */
    var mFunctionDelegate: PusherFunctionDelegate? = null
        set(value) {
            value?.let {
                mirrorItem.setDisable(!it.isFront())
                muteItem.setSelect(it.isMute())
                mAdapter.notifyDataSetChanged()
            }
            field = value
        }
    /**
     * These are kept outside the list so that camera and mute results can change these exact items
     * in place. Both are assigned only in the pusher branch of initView.
     */
    private lateinit var mirrorItem: FunctionItem
    private lateinit var muteItem: FunctionItem
    /**
     * The child dialogs below are built on first use and kept, so repeat taps show the same
     * instance.
     */
    var mAnnouncementDialog: AnnouncementDialog? = null
    var mBeautyDialog: BeautyDialog? = null
    var mCouponDialog: CouponCreateFragment? = null
    private var mLiveShareFragment: LiveShareFragment? = null

    var mRedpkgDialog: SendRedpkgDialog? = null

    init {
        setContentView(mBinding.root)
        // A dim amount of 0 leaves the content behind the sheet undimmed.
        window?.setDimAmount(0f)
        initView()
        initListener()
    }

    private fun initView() {
        mAdapter = FunctionAdapter()
        with(mBinding.recycler) {
            // The grid has four columns. The nine pusher items fill rows of 4, 4 and 1, and the
            // five other items fill rows of 4 and 1.
            layoutManager = GridLayoutManager(mActivity, 4)
            adapter = mAdapter
        }
        // The click handler switches on each item's type code, so a code must stay unique within a
        // list and match a branch there.
        val data = if (LiveDataManager.getInstance().isPusher()) {
            mirrorItem = FunctionItem(4, R.drawable.live_icon_mirror, "镜像")
            muteItem =
                FunctionItem(2, R.drawable.live_selector_mute, "静音")
            mutableListOf(
                FunctionItem(
                    7,
                    R.drawable.live_icon_beauty,
                    "美化"
                ),
                muteItem,
                FunctionItem(
                    3,
                    R.drawable.live_icon_switch,
                    "翻转"
                ),
                mirrorItem,
                FunctionItem(
                    1,
                    R.drawable.live_icon_announcement,
                    "公告"
                ),
                FunctionItem(
                    8,
                    R.drawable.live_icon_func_redpkg,
                    "红包"
                ),
                FunctionItem(
                    9,
                    R.drawable.live_icon_func_coupon,
                    "发券"
                ),
                FunctionItem(
                    10,
                    R.drawable.live_icon_func_share,
                    "分享"
                ),
                FunctionItem(
                    5,
                    R.drawable.live_icon_close_live,
                    "关播"
                )
            )
        } else {
            // In the non-pusher list, auction and seckill publishing replace the camera controls,
            // close and share.
            mutableListOf(
                FunctionItem(
                    0,
                    R.drawable.live_icon_auction,
                    "发拍"
                ),
                FunctionItem(
                    6,
                    R.drawable.live_icon_seckill_white,
                    "秒杀"
                ),
                FunctionItem(
                    1,
                    R.drawable.live_icon_announcement,
                    "公告"
                ),
                FunctionItem(
                    8,
                    R.drawable.live_icon_func_redpkg,
                    "红包"
                ),
                FunctionItem(
                    9,
                    R.drawable.live_icon_func_coupon,
                    "发券"
                )
            )
        }
        mAdapter.setNewData(data)
    }

    private fun initListener() {
        mBinding.close.setOnClickListener {
            dismiss()
        }
        // The sheet is dismissed before any action runs, so the dialog or confirmation opened next
        // is not covered by it. Codes with no branch therefore only close the sheet.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            // Item types match the ones assigned in initView
            when (mAdapter.getItem(position)!!.type) {
                3 -> { // switch camera
                    // switchCamera returns whether the front camera is now active. Mirroring is
                    // disabled for the rear camera, and notifyDataSetChanged redraws the changed
                    // item.
                    val isFront = mFunctionDelegate?.switchCamera()
                    mirrorItem.setDisable(!isFront!!)
                    mAdapter.notifyDataSetChanged()
                }
                4 -> { // mirror
                    mFunctionDelegate?.mirror()
                }
                2 -> { // mute
                    // mute returns the new mute state, which drives the selected look of the mute
                    // item.
                    val isMute = mFunctionDelegate?.mute()
                    muteItem.setSelect(isMute!!)
                    mAdapter.notifyDataSetChanged()
                }
                5 -> { // close live
                    mFunctionDelegate?.finishPushTip()
                }
                7 -> { // beauty
                    if (mBeautyDialog == null) {
                        mBeautyDialog = BeautyDialog(mActivity)
                    }
                    mBeautyDialog?.show(mActivity.supportFragmentManager)
                }
                1 -> { // announcement
                    if (mAnnouncementDialog == null) {
                        mAnnouncementDialog = AnnouncementDialog(mActivity)
                    }
                    mAnnouncementDialog?.show()
                    // getData is called after show on every tap, so each opening requests the
                    // announcement content again.
                    mAnnouncementDialog?.getData()
                }
                0 -> { // auction
                    // Auction and seckill are not handled here. Instead, a PublishAuctionEvent
                    // carrying the type is sent to PublishAuctionDelegate through
                    // DelegateEventHelper.
                    DelegateEventHelper.sendDelegateEvent(
                        PublishAuctionDelegate::class.java,
                        PublishAuctionEvent(
                            PublishAuctionDelegate.TYPE_AUCTION
                        )
                    )
                }
                6 -> { // seckill
                    DelegateEventHelper.sendDelegateEvent(
                        PublishAuctionDelegate::class.java,
                        PublishAuctionEvent(
                            PublishAuctionDelegate.TYPE_SECKILL
                        )
                    )
                }
                8 -> { // red packet
                    if (mRedpkgDialog == null) {
                        mRedpkgDialog = SendRedpkgDialog(mActivity)
                    }
                    mRedpkgDialog?.show()
                }
                9 -> { // coupon
                    if (mCouponDialog == null) {
                        mCouponDialog = CouponCreateFragment()
                    }
                    mCouponDialog?.show(mActivity.supportFragmentManager)
                }
                10 -> { // share
                    // The share fragment is bound to the live id read on the first tap, and later
                    // taps reuse it with that same id.
                    if (mLiveShareFragment == null) {
                        mLiveShareFragment =
                            LiveShareFragment.getInstance(LiveDataManager.getInstance().getLiveId().toString())
                    }
                    mLiveShareFragment?.show(mActivity.supportFragmentManager)
                }
                else -> {
                }
            }

        }
    }
}
